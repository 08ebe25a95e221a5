/*
 * The meeting notes panel: whether it is open.
 */
package com.ss.android.vc.meeting.module.mvptemp;

public class NoteController {
    private boolean open;

    public boolean isOpen() { return open; }
    public void setOpen(boolean open) { this.open = open; }

    private boolean screenShared;

    /** Whether the notes are shared on the meeting's screen. */
    public boolean isScreenShared() { return screenShared; }
    public void setScreenShared(boolean shared) { this.screenShared = shared; }
}
