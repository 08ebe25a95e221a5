/*
 * Base of a module's presenter: holds its control, view control and router, takes the meeting
 * facade from the control, and makes itself the control's listener.
 */
package com.ss.android.vc.meeting.module.mvp;

import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade;

@SuppressWarnings("unchecked")
public abstract class BaseMeetingPresenter<C, V, R> {
    private final C control;
    private final V viewControl;
    private final R router;
    /** Protected so a presenter that overrides getMeetingService can read it without calling itself. */
    protected final MeetingFacade meetingService;

    public BaseMeetingPresenter(C control, V viewControl, R router) {
        this.control = control;
        this.viewControl = viewControl;
        this.router = router;
        if (control instanceof MeetingControl) {
            MeetingControl<Object, ?> meetingControl = (MeetingControl<Object, ?>) control;
            meetingService = meetingControl.getMeetingService();
            meetingControl.initControlListener(this);
            meetingControl.onPresenterCreate();
        } else {
            meetingService = null;
        }
        if (viewControl instanceof MeetingView) ((MeetingView<?>) viewControl).attachPresenter(this);
    }

    public abstract String getTAG();

    public C getControl() { return control; }
    public V getViewControl() { return viewControl; }
    public R getRouter() { return router; }
    public MeetingFacade getMeetingService() { return meetingService; }

    public String getMeetingId() {
        return meetingService != null ? meetingService.getMeetingId() : null;
    }

    public void onDestroy() {
        if (control instanceof MeetingControl) ((MeetingControl<?, ?>) control).onDestroy();
    }
}
