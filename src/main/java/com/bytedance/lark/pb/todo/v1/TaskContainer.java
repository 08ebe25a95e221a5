/*
 * A task container (task list, view or section) as the todo backend describes it.
 */
package com.bytedance.lark.pb.todo.v1;

public final class TaskContainer {
    public final String guid;
    public final String key;
    public final Category category;
    /**
     * A primitive long, so unlike the other fields it can never be null. The constructor stores it
     * exactly as given.
     */
    public final long archived_milli_time;

    public TaskContainer(String guid, String key, Category category, long archivedMilliTime) {
        this.guid = guid;
        this.key = key;
        this.category = category;
        this.archived_milli_time = archivedMilliTime;
    }

    public enum Category {
        /**
         * UNKNOWN is a constant for 0, which is different from the null that fromValue returns for
         * numbers above 3 or below 0.
         */
        UNKNOWN(0), TASK_LIST(1), VIEW(2), SECTION(3);

        public final int value;

        Category(int value) {
            this.value = value;
        }

        /**
         * A linear scan by number. For example, fromValue(3) returns SECTION.
         */
        public static Category fromValue(int value) {
            for (Category c : values()) {
                if (c.value == value) {
                    return c;
                }
            }
            return null;
        }
    }
}
