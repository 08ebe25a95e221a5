/*
 * Commands of the SDK pass-through channel; here the one that scans the user groups a user may see.
 */
package com.ss.android.lark.pb.improto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum Command implements WireEnum {
    UNKNOWN_COMMAND(0),
    SCAN_USER_VISIBLE_GROUP(5311);

    public static final ProtoAdapter<Command> ADAPTER = ProtoAdapter.newEnumAdapter(Command.class);

    private final int value;

    Command(int value) {
        this.value = value;
    }

    public static Command fromValue(int value) {
        for (Command e : values()) {
            if (e.value == value) return e;
        }
        return null;
    }

    @Override
    public int getValue() {
        return value;
    }
}
