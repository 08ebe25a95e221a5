/*
 * The local user's meeting audio as CallMeControl switches it: none, this device's (internet) audio,
 * phone audio (call-me / PSTN), or no audio connected.
 */
package com.ss.android.vc.meeting.module.callme;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CallMeAudioMode {
    int NONE = 0;
    int DEVICE = 1;
    int PHONE = 2;
    int DISCONNECTED = 3;
}
