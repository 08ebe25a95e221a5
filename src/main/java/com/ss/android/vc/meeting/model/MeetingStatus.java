/*
 * The local user's device state in the meeting: microphone and camera muted.
 */
package com.ss.android.vc.meeting.model;

/**
 * Holds the local user's mic and camera mute flags plus audio-disconnected and mic-forbidden
 * flags; setters store values as given, with no link between the flags.
 */
public class MeetingStatus {
    /**
     * Mic and camera start muted until a setter says otherwise; the other two flags start false.
     */
    private boolean micMuted = true;
    private boolean cameraMuted = true;

    private boolean audioDisconnected;
    private boolean micForbidden;

    public boolean isAudioDisconnected() { return audioDisconnected; }
    public void setAudioDisconnected(boolean disconnected) { this.audioDisconnected = disconnected; }
    public boolean isMicForbidden() { return micForbidden; }
    public void setMicForbidden(boolean forbidden) { this.micForbidden = forbidden; }
    public boolean isMicMuted() { return micMuted; }
    public void setMicMuted(boolean muted) { this.micMuted = muted; }
    public boolean isCameraMuted() { return cameraMuted; }
    public void setCameraMuted(boolean muted) { this.cameraMuted = muted; }
}
