/*
 * How flagged feeds are sorted.
 */
package com.bytedance.lark.pb.feed.v1;

public enum FlagSortingRule {
    DEFAULT(0), MESSAGE_TIME(1), FLAG_TIME(2);

    private final int value;

    FlagSortingRule(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the constant whose number matches. fromValue(2) gives FLAG_TIME, and 3 gives null.
     */
    public static FlagSortingRule fromValue(int value) {
        for (FlagSortingRule r : values()) {
            if (r.value == value) {
                return r;
            }
        }
        return null;
    }
}
