/*
 * Base of a presenter that works as a router: it reaches the meeting's controls through the root
 * control and its view components through the root view control.
 */
package com.ss.android.vc.meeting.module.mvp;

import com.ss.android.vc.meeting.module.MeetingRootControl;
import com.ss.android.vc.meeting.module.VcRootViewControl;

public class MeetingBasePresenter extends BaseMvpRouter {
    public MeetingBasePresenter(MeetingRootControl rootControl, VcRootViewControl rootViewControl) {
        super(rootControl, rootViewControl);
    }
}
