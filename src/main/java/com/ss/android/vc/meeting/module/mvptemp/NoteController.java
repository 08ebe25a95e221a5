/*
 * The meeting notes panel: whether it is open.
 */
package com.ss.android.vc.meeting.module.mvptemp;

public class NoteController {
    private boolean open;

    public boolean isOpen() { return open; }
    public void setOpen(boolean open) { this.open = open; }
}
