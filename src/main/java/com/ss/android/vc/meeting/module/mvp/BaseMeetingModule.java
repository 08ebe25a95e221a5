/*
 * Base of a module that reaches the other modules through the root control only.
 */
package com.ss.android.vc.meeting.module.mvp;

import com.ss.android.vc.meeting.module.MeetingRootControl;

public class BaseMeetingModule {
    private final MeetingRootControl rootControl;

    public BaseMeetingModule(MeetingRootControl rootControl) {
        this.rootControl = rootControl;
    }

    public MeetingRootControl getRootControl() { return rootControl; }
}
