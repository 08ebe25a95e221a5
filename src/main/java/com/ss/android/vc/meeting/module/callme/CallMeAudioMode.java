/*
 * The audio mode of a call-me (phone) connection: none, calling, connected, or in a room.
 */
package com.ss.android.vc.meeting.module.callme;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CallMeAudioMode {
    int NONE = 0;
    int CALLING = 1;
    int CONNECTED = 2;
    int ROOM = 3;
}
