/*
 * One user setting the server keeps under a key, here as a boolean value.
 */
package com.bytedance.lark.pb.basic.v1;

public final class UniversalUserSetting {
    public final String key;
    public final Boolean bool_value;

    public UniversalUserSetting(String key, Boolean bool_value) {
        this.key = key;
        this.bool_value = bool_value;
    }
}
