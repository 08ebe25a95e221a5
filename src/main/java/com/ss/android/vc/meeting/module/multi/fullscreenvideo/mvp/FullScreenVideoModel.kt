/*
 * The full-screen video module's control: reaches the meeting through its facade.
 */
package com.ss.android.vc.meeting.module.multi.fullscreenvideo.mvp

import com.ss.android.vc.meeting.module.mvp.MeetingControl
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade

class FullScreenVideoModel(meetingService: MeetingFacade, router: FullScreenVideoRouter) :
    MeetingControl<FullScreenVideoView.FullScreenVideoControl, FullScreenVideoRouter>(meetingService, router) {
    override fun getTAG(): String = "FullScreenVideoModel"

    override fun onPresenterCreate() {}
}
