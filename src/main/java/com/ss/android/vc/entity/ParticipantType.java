/*
 * The kind of account a meeting participant joins with.
 */
package com.ss.android.vc.entity;

/**
 * Each constant's number is what getValue returns and what fromValue matches on, so renumbering a
 * constant changes how incoming numbers map to types.
 */
public enum ParticipantType {
    UNKNOWN(0), LARK_USER(1), ROOM(2), DOCS_USER(3), NEO_USER(4), NEO_GUEST_USER(5), PSTN_USER(6), SIP_USER(7);

    private final int value;

    ParticipantType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * NEO_USER (4) is not counted here, only NEO_GUEST_USER (5) and DOCS_USER (3).
     */
    public boolean isNewType() {
        return this == NEO_GUEST_USER || this == DOCS_USER;
    }

    public boolean isUnknownType() {
        return this == UNKNOWN;
    }

    /**
     * Scans every constant in declaration order and returns the first whose number matches; any
     * number with no constant, such as 8 or -1, yields UNKNOWN rather than null or an exception.
     */
    public static ParticipantType fromValue(int value) {
        for (ParticipantType t : values()) {
            if (t.value == value) return t;
        }
        return UNKNOWN;
    }
}
