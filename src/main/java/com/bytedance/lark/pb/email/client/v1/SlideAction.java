/*
 * What a swipe on a mail list row does.
 */
package com.bytedance.lark.pb.email.client.v1;

public enum SlideAction {
    NONE(0), ARCHIVE(1), TRASH(2), READ(3), SPAM(4);

    private final int value;

    SlideAction(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans the constants in declaration order. fromValue(4) gives SPAM, while 5 or -1 gives null.
     */
    public static SlideAction fromValue(int value) {
        for (SlideAction item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
