/*
 * Where data is read from: the local store, the server, or the local store then the server.
 */
package com.bytedance.lark.pb.basic.v1;

public enum SyncDataStrategy {
    LOCAL(0), FORCE_SERVER(1), TRY_LOCAL(2);

    private final int value;

    SyncDataStrategy(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static SyncDataStrategy fromValue(int value) {
        for (SyncDataStrategy item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
