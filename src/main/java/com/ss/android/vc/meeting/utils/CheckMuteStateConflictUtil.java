/*
 * Keeps the local mic and camera flags in step with the media SDK: when the SDK reports a mute
 * state that differs from the local one and no local change is pending, the SDK's state wins.
 */
package com.ss.android.vc.meeting.utils;

import com.ss.android.vc.entity.ParticipantSettings;

import meeting.MeetingSession;

public final class CheckMuteStateConflictUtil {
    private static volatile boolean audioPending;
    private static volatile boolean videoPending;

    private CheckMuteStateConflictUtil() {
    }

    public static void setAudioPending(boolean pending) { audioPending = pending; }
    public static void setVideoPending(boolean pending) { videoPending = pending; }
    public static boolean isAudioPending() { return audioPending; }
    public static boolean isVideoPending() { return videoPending; }

    public static void checkAudioConflict(MeetingSession session, boolean sdkMuted, boolean fromLocal) {
        ParticipantSettings settings = session.getParticipantSettings();
        if (settings != null && !audioPending && settings.isMicrophoneMuted() != sdkMuted) settings.setMicrophoneMuted(sdkMuted);
    }

    public static void checkVideoConflict(MeetingSession session, boolean sdkMuted, boolean fromLocal) {
        ParticipantSettings settings = session.getParticipantSettings();
        if (settings != null && !videoPending && settings.isCameraMuted() != sdkMuted) settings.setCameraMuted(sdkMuted);
    }
}
