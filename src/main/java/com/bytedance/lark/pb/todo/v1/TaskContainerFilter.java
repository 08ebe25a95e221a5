/*
 * Filters of the task-container list; TabFilter picks containers by the tab's category.
 */
package com.bytedance.lark.pb.todo.v1;

public final class TaskContainerFilter {
    /**
     * The private constructor means no instance can be made; the class only groups TabFilter.
     */
    private TaskContainerFilter() {
    }

    public static final class TabFilter {
        private TabFilter() {
        }

        public enum TaskContainerTabCategory {
            /**
             * Numbering starts at 1, so no constant has the value 0.
             */
            TASK_CONTAINER_CREATED_BY_ME(1), TASK_CONTAINER_COLLABORATED_WITH_ME(2),
            TASK_CONTAINER_FROM_DOC(3), TASK_CONTAINER_FROM_CHAT(4);

            public final int value;

            TaskContainerTabCategory(int value) {
                this.value = value;
            }

            /**
             * Because no constant has 0, fromValue(0) returns null, as does any number above 4.
             * fromValue(4) returns TASK_CONTAINER_FROM_CHAT.
             */
            public static TaskContainerTabCategory fromValue(int value) {
                for (TaskContainerTabCategory c : values()) {
                    if (c.value == value) {
                        return c;
                    }
                }
                return null;
            }
        }
    }
}
