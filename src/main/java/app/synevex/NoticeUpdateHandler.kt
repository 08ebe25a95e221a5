/*
 * Handles notice field pushes: two specific type 2 notice keys are handled inside the matching
 * meeting, and everything else goes to the shared notice dispatcher. The meeting lookup runs on
 * the calling thread, while the local handling hops to the UI thread.
 */
package app.synevex

import android.text.TextUtils
import com.ss.android.vc.common.utils.ThreadUtils
import com.ss.android.vc.entity.VideoChatNoticeUpdate
import com.ss.android.vc.meeting.framework.manager.MeetingManager
import com.ss.android.vc.net.push.base.PushHandler
import com.ss.android.vc.usercomponent.UserComponentHelper
import notice.NoticeDispatcher
import meeting.MeetingSession

/**
 * 公告字段变化Push
 */
class NoticeUpdateHandler : PushHandler<VideoChatNoticeUpdate> {

    override fun onPushData(data: VideoChatNoticeUpdate) {
        // Pushes without a meetingId are ignored entirely, even by the dispatcher.
        if (TextUtils.isEmpty(data.meetingId)) {
            return
        }
        val session = MeetingManager.getInstance()
            .findMeeting(UserComponentHelper.getUserId(), data.meetingId) as? MeetingSession
        //隐藏会中录制livesheet
        //如果key=录制通知，调用hide
        if (session != null && data.type == 2
            && TextUtils.equals(data.key, "View_M_RecordingConsentTitle")
        ) {
            ThreadUtils.runOnUiThread {
                session.meetingData.setRecordingNotice(null)
                session.recordTipsControl?.hideRecordTips()
            }
        } else if (session != null && data.type == 2
            && TextUtils.equals(data.key, "View_G_AiSummaryOnStay_Title")
        ) {
            ThreadUtils.runOnUiThread {
                session.modules.myAiPresenter?.onPanelDismissed()
            }
        } else {
            // Also reached when no meeting matches, so type 2 pushes with those two keys are still
            // dispatched if the meeting is gone.
            NoticeDispatcher.dispatch(data)
        }
    }
}
