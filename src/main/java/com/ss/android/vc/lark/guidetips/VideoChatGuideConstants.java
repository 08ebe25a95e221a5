/*
 * The in-meeting guide tips a user can be shown once.
 */
package com.ss.android.vc.lark.guidetips;

public final class VideoChatGuideConstants {
    private VideoChatGuideConstants() {
    }

    public enum GuideType { LOCK, RECORDING, TRANSCRIBE, MINUTES, INTERPRETATION, SUBTITLE, MY_AI }
}
