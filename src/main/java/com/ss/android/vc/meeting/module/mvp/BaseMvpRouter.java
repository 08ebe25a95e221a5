/*
 * Base of a module's router: reaches the other modules through the root control and the root
 * view control.
 */
package com.ss.android.vc.meeting.module.mvp;

import com.ss.android.vc.meeting.module.MeetingRootControl;
import com.ss.android.vc.meeting.module.VcRootViewControl;

public class BaseMvpRouter {
    private final MeetingRootControl rootControl;
    private final VcRootViewControl rootViewControl;

    public BaseMvpRouter(MeetingRootControl rootControl, VcRootViewControl rootViewControl) {
        this.rootControl = rootControl;
        this.rootViewControl = rootViewControl;
    }

    public MeetingRootControl getRootControl() { return rootControl; }
    public VcRootViewControl getRootViewControl() { return rootViewControl; }
}
