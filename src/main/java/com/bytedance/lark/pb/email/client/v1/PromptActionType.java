/*
 * What started a mail AI task: a quick action or the user's own prompt.
 */
package com.bytedance.lark.pb.email.client.v1;

public enum PromptActionType {
    QUICK_ACTION(0), USER_PROMPT(1);

    private final int value;

    PromptActionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static PromptActionType fromValue(int value) {
        for (PromptActionType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
