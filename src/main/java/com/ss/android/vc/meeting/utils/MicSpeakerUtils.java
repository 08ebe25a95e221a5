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

    public static boolean isInUse() {
        AudioManager am = (AudioManager) LarkContext.getApplication().getSystemService(Context.AUDIO_SERVICE);
        return am != null && am.getMode() == AudioManager.MODE_IN_CALL;
    }
}
