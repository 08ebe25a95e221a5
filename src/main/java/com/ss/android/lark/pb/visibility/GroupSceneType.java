/*
 * The scene user groups are picked in.
 */
package com.ss.android.lark.pb.visibility;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Wire enum of the scenes user groups are picked in, each constant carrying its proto number.
 */
public enum GroupSceneType implements WireEnum {
    UNKNOWN_SCENE(0), PICKER(1), SEARCH(2), VISIBILITY(3);

    /**
     * Enum adapter used by the request message to write and read this field by its number.
     */
    public static final ProtoAdapter<GroupSceneType> ADAPTER = ProtoAdapter.newEnumAdapter(GroupSceneType.class);

    private final int value;

    GroupSceneType(int value) {
        this.value = value;
    }

    /**
     * Linear scan over the constants; a number with no constant, such as 4, yields null.
     */
    public static GroupSceneType fromValue(int value) {
        for (GroupSceneType e : values()) {
            if (e.value == value) return e;
        }
        return null;
    }

    @Override
    public int getValue() {
        return value;
    }
}
