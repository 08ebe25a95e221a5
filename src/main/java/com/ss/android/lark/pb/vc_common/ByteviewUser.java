/*
 * Message: a meeting user by user id, device id and user type value.
 */
package com.ss.android.lark.pb.vc_common;

public final class ByteviewUser {
    public final String muser_id;
    public final String mdevice_id;
    public final Integer muser_type;

    public ByteviewUser(String muser_id, String mdevice_id, Integer muser_type) {
        this.muser_id = muser_id;
        this.mdevice_id = mdevice_id;
        this.muser_type = muser_type;
    }
}
