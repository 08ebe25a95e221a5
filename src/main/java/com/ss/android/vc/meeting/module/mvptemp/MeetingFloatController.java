/*
 * Breakout/floating state of the meeting as the facade hands it out: whether the local user's
 * share is running.
 */
package com.ss.android.vc.meeting.module.mvptemp;

public class MeetingFloatController {
    private final MeetingFacade facade;

    public MeetingFloatController(MeetingFacade facade) {
        this.facade = facade;
    }

    private boolean floatingWindowShown;

    /** Whether the meeting's floating window is shown over other screens. */
    public boolean isFloatingWindowShown() { return floatingWindowShown; }
    public void showFloatingWindow() { floatingWindowShown = true; }
    public void hideFloatingWindow() { floatingWindowShown = false; }

    /** True while the local user shares a screen or content. */
    public boolean isSharing() {
        return facade.getShareState() != null && facade.getShareState().isSharing();
    }
}
