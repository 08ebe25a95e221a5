/*
 * Per-meeting service for the meeting's state, made once per meeting by MeetingService.getService.
 */
package com.ss.android.vc.meeting.module.mvptemp;

import meeting.MeetingSession;

public class MeetingStateService extends MeetingSubService {
    public MeetingStateService(MeetingSession session) {
        super(session);
    }
}
