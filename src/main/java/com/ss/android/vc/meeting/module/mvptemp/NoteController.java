/*
 * The meeting notes panel: whether it is open.
 */
package com.ss.android.vc.meeting.module.mvptemp;

public class NoteController {
    private boolean open;

    public boolean isOpen() { return open; }
    public void setOpen(boolean open) { this.open = open; }

    private boolean liveFeatureEnabled;
    private boolean pcDisplayEnabled;

    /** Whether the notes can be followed live by the meeting. */
    public boolean isLiveFeatureEnabled() { return liveFeatureEnabled; }
    public void setLiveFeatureEnabled(boolean enabled) { this.liveFeatureEnabled = enabled; }
    /** Whether the notes can be shown on a room's PC display. */
    public boolean isPcDisplayEnabled() { return pcDisplayEnabled; }
    public void setPcDisplayEnabled(boolean enabled) { this.pcDisplayEnabled = enabled; }

    private boolean screenShared;

    /** Whether the notes are shared on the meeting's screen. */
    public boolean isScreenShared() { return screenShared; }
    public void setScreenShared(boolean shared) { this.screenShared = shared; }
}
