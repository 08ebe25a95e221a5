/*
 * Base of a per-meeting sub-service that MeetingService.getService makes lazily, one per class,
 * through its public (MeetingSession) constructor.
 */
package com.ss.android.vc.meeting.module.mvptemp;

import meeting.MeetingSession;

public abstract class MeetingSubService implements IConstructionConfig {
    private final MeetingSession session;

    public MeetingSubService(MeetingSession session) {
        this.session = session;
    }

    public MeetingSession getSession() { return session; }

    public void onCreateService() {
    }

    public void onDestroyService() {
    }
}
