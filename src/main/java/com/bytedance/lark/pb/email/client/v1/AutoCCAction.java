/*
 * Whether mail sent is copied to the sender: never, cc or bcc.
 */
package com.bytedance.lark.pb.email.client.v1;

public enum AutoCCAction {
    AUTO_CC_NONE(0), CC(1), BCC(2);

    private final int value;

    AutoCCAction(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static AutoCCAction fromValue(int value) {
        for (AutoCCAction item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
