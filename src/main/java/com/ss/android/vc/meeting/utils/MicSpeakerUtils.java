/*
 * Whether the microphone is taken by a phone call right now.
 */
package com.ss.android.vc.meeting.utils;

import android.content.Context;
import android.media.AudioManager;

import com.ss.android.lark.utils.LarkContext;

public final class MicSpeakerUtils {
    private MicSpeakerUtils() {
    }

    /** The mic and speaker can't be used by the meeting: a phone call holds them. */
    public static boolean isMicSpeakerForbidden() {
        return isInUse();
    }

    public static boolean isInUse() {
        AudioManager am = (AudioManager) LarkContext.getApplication().getSystemService(Context.AUDIO_SERVICE);
        return am != null && am.getMode() == AudioManager.MODE_IN_CALL;
    }
}
