/*
 * Base of a module's control: holds the meeting facade and the module's router, and the one
 * listener (normally the presenter) that it calls back.
 */
package com.ss.android.vc.meeting.module.mvp;

import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade;
import com.ss.android.vc.statistics.event.MeetingEventRepo;

public abstract class MeetingControl<L, R> {
    private final MeetingFacade meetingService;
    private final R router;
    private L controlListener;

    public MeetingControl(MeetingFacade meetingService, R router) {
        this.meetingService = meetingService;
        this.router = router;
    }

    public abstract String getTAG();

    /** Called once the presenter that listens to this control exists. */
    public abstract void onPresenterCreate();

    public void initControlListener(L listener) {
        controlListener = listener;
    }

    public L _getControlListener() {
        return controlListener;
    }

    public MeetingFacade getMeetingService() {
        return meetingService;
    }

    public R getRouter() {
        return router;
    }

    public MeetingEventRepo getEventRepo() {
        return meetingService != null ? meetingService.getEventRepo() : null;
    }

    /** The meeting's display mode changed from src to dst. */
    public void onDisplayModeChange(com.ss.android.vc.meeting.framework.meeting.DisplayMode src, com.ss.android.vc.meeting.framework.meeting.DisplayMode dst) {
    }

    /** The screen's layout moved from src to dst for the given event. */
    public void onTransform(int src, int dst, int event) {
    }

    public void onDestroy() {
        controlListener = null;
    }
}
