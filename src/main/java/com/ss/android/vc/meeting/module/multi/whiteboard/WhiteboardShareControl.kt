/*
 * The meeting's whiteboard share as other modules ask of it: the whiteboard info the server's
 * in-meeting info carries, whether it is shared, whether the meeting content shows it, and its board on screen,
 * which follows each in-meeting info push.
 */
package com.ss.android.vc.meeting.module.multi.whiteboard

import android.view.View
import com.ss.android.vc.entity.whiteboard.WhiteboardInfo
import com.ss.android.vc.meeting.module.MeetingRootControl
import meeting.MeetingSession

class WhiteboardShareControl(private val session: MeetingSession, private val view: WhiteboardViewControl) :
    MeetingRootControl.WhiteboardControl, MeetingRootControl.WhiteboardView {
    override fun getWhiteboardInfo(): WhiteboardInfo? = session.infoHolder.followModel.inMeetingInfo?.whiteboardInfo

    override fun isSharingWhiteboard(): Boolean = getWhiteboardInfo() != null

    override fun isWhiteboardShowing(): Boolean = session.isWhiteboardShowing() == true

    override fun isShow(): Boolean = view.getWhiteboardView().visibility == View.VISIBLE

    /** The shown share follows the server's whiteboard (a shared one becomes the share, none ends a whiteboard share), and the board with it. */
    override fun refreshShareState() {
        session.updateWhiteboardInfo(getWhiteboardInfo())
        view.setWhiteboardVisible(isWhiteboardShowing())
    }

    /** The whiteboard button: the shared whiteboard is put on screen. */
    override fun handleWhiteboard() {
        if (isSharingWhiteboard()) session.shareContentState.contentVisible = true
        refreshShareState()
    }
}
