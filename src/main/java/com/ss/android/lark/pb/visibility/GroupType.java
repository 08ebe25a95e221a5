/*
 * The kind of a user group.
 */
package com.ss.android.lark.pb.visibility;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Wire enum of group kinds, each constant carrying its proto number.
 */
public enum GroupType implements WireEnum {
    UNKNOWN_TYPE(0), NORMAL(1), DYNAMIC(2);

    /**
     * Enum adapter that VisibleGroup uses to write and read its type field.
     */
    public static final ProtoAdapter<GroupType> ADAPTER = ProtoAdapter.newEnumAdapter(GroupType.class);

    private final int value;

    GroupType(int value) {
        this.value = value;
    }

    /**
     * Linear scan over the constants; an unmatched number such as 5 yields null.
     */
    public static GroupType fromValue(int value) {
        for (GroupType e : values()) {
            if (e.value == value) return e;
        }
        return null;
    }

    @Override
    public int getValue() {
        return value;
    }
}
