/*
 * Why an audio-mode change is posted: the user picked a mode, or cancelled the call-me call.
 */
package com.ss.android.vc.meeting.module.callme;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ChangeAudioReason {
    int SELECT = 0;
    int CANCEL = 1;
}
