/*
 * Filter value on a task's completion status.
 */
package com.bytedance.lark.pb.todo.v1;

public final class TaskCompleteStatusFieldFilterValue {
    /**
     * The private constructor means no instance can be made; the class only groups the enum.
     */
    private TaskCompleteStatusFieldFilterValue() {
    }

    public enum TaskCompleteStatus {
        ALL(0), UNCOMPLETED(1), COMPLETED(2);

        /**
         * The wire number is exposed as a public field rather than through a getter.
         */
        public final int value;

        TaskCompleteStatus(int value) {
            this.value = value;
        }

        /**
         * fromValue(1) gives UNCOMPLETED, and numbers outside 0 to 2 give null.
         */
        public static TaskCompleteStatus fromValue(int value) {
            for (TaskCompleteStatus s : values()) {
                if (s.value == value) {
                    return s;
                }
            }
            return null;
        }
    }
}
