/*
 * How far back a third-party mailbox is synced.
 */
package com.bytedance.lark.pb.email.client.v1;

public enum SyncRange {
    ALL(0), ONE_MONTH(1), THREE_MONTHS(2);

    private final int value;

    SyncRange(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Linear scan over the three constants. fromValue(2) gives THREE_MONTHS, and any other number
     * outside 0 to 2 gives null.
     */
    public static SyncRange fromValue(int value) {
        for (SyncRange item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
