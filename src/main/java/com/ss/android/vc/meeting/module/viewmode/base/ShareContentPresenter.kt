/*
 * The meeting's share content module: the view-mode share base over the meeting session, its control
 * over the meeting facade, and the view control that puts the shown share's content view on screen.
 */
package com.ss.android.vc.meeting.module.viewmode.base

import android.view.ViewGroup
import com.ss.android.vc.meeting.module.mvp.MeetingControl
import com.ss.android.vc.meeting.module.mvp.MeetingView
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import meeting.MeetingSession

class ShareContentControl(meetingService: MeetingFacade?, router: MeetingSession?) :
    MeetingControl<ViewModeContentView, MeetingSession>(meetingService, router) {
    override fun getTAG() = "ShareContentControl"

    override fun onPresenterCreate() {}
}

class ShareContentViewControl(container: ViewGroup) : MeetingView<ViewModeContentView>(container, null) {
    /** Puts the content view of the given share in the container, in place of the one shown before. */
    fun showShare(shareType: ViewModeControl.ShareType) {
        val view = viewDependency?.getShareContentView(shareType) ?: return
        if (view.parent === container) return
        container.removeAllViews()
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
    }
}

class ShareContentPresenter(control: ShareContentControl, viewControl: ShareContentViewControl, router: MeetingSession) :
    InMeetingContentBasePresenter<ShareContentControl, ShareContentViewControl, MeetingSession>(control, viewControl, router)
