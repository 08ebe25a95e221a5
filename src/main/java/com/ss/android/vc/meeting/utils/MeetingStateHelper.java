/*
 * Updates the meeting's in-meeting (on the call) state from a module.
 */
package com.ss.android.vc.meeting.utils;

import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade;

public final class MeetingStateHelper {
    private MeetingStateHelper() {
    }

    public static void updateInMeetingState(boolean isInMeeting, MeetingFacade facade) {
        if (facade != null && facade.getSession() != null) facade.getSession().setOnTheCall(isInMeeting);
    }
}
