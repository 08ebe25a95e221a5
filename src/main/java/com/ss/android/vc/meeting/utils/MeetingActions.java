/*
 * Opens the meeting's menus and dialogs through the meeting router.
 */
package com.ss.android.vc.meeting.utils;

import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade;

public final class MeetingActions {
    private MeetingActions() {
    }

    /**
     * Does nothing when the facade or its router is null, so each show method is then a no-op.
     */
    private static void open(MeetingFacade facade, String route) {
        if (facade != null && facade.getMeetingRouter() != null) facade.getMeetingRouter().open(route);
    }

    /**
     * Each show method passes one fixed route string; what that route opens is left to the router.
     */
    public static void showDetailsMenu(MeetingFacade facade) { open(facade, "details_menu"); }
    public static void showMeetingSettings(MeetingFacade facade) { open(facade, "meeting_settings"); }
    public static void showInviteDialog(MeetingFacade facade) { open(facade, "invite"); }
    public static void showShareDialog(MeetingFacade facade) { open(facade, "share"); }
}
