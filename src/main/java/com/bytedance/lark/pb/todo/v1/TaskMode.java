/*
 * How a task counts as completed: when every assignee completes it, or when any user does.
 */
package com.bytedance.lark.pb.todo.v1;

public enum TaskMode {
    UNKNOWN(0), TASK_COMPLETE(1), USER_COMPLETE(2);

    public final int value;

    TaskMode(int value) {
        this.value = value;
    }

    public static TaskMode fromValue(int value) {
        for (TaskMode m : values()) {
            if (m.value == value) {
                return m;
            }
        }
        return null;
    }
}
