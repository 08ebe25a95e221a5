/*
 * The meeting's share content module: the view-mode share base over the meeting session, its control
 * over the meeting facade, and the view control that puts the shown share's content view on screen: on each
 * in-meeting info push the share base takes the server's followed document, whiteboard and screen share, and the shown share follows.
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

class ShareContentViewControl(container: ViewGroup) : MeetingView<ShareContentPresenter>(container, null) {
    private var shown = ViewModeControl.ShareType.NONE

    /** The server's share changed: the share base takes it, the content view of a share no longer shown goes, and the shown share's goes on screen. */
    fun onShareChanged() {
        val presenter = viewDependency ?: return
        presenter.updateFollowInfo()
        presenter.updateWhiteboardInfo()
        presenter.updateScreenSharedData()
        val type = presenter.getShareSource()?.shareContentState?.shareType ?: ViewModeControl.ShareType.NONE
        if (type == shown) return
        presenter.destroyShareContentView(shown)
        shown = type
        if (type != ViewModeControl.ShareType.NONE) showShare(type)
    }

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
    InMeetingContentBasePresenter<ShareContentControl, ShareContentViewControl, MeetingSession>(control, viewControl, router) {
    /** The document the meeting follows goes to the share base (a running magic share keeps its view while another share shows). */
    fun updateFollowInfo() {
        router?.updateFollowInfo(meetingService?.getFollowModel()?.getFollowInfo())
    }
}
