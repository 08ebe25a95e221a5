/*
 * The local user's device state in the meeting: microphone and camera muted.
 */
package com.ss.android.vc.meeting.model;

public class MeetingStatus {
    private boolean micMuted = true;
    private boolean cameraMuted = true;

    public boolean isMicMuted() { return micMuted; }
    public void setMicMuted(boolean muted) { this.micMuted = muted; }
    public boolean isCameraMuted() { return cameraMuted; }
    public void setCameraMuted(boolean muted) { this.cameraMuted = muted; }
}
