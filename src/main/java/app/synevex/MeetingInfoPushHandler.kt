/*
 * Applies meeting info pushes to the info model of the meeting that matches the current user and
 * the push's meetingId, on the UI thread. Any missing link in that chain makes the push a no-op.
 */
package app.synevex

import com.ss.android.vc.common.utils.ThreadUtils
import com.ss.android.vc.entity.MeetingInfoPushData
import com.ss.android.vc.meeting.framework.manager.MeetingManager
import com.ss.android.vc.net.push.base.PushHandler
import com.ss.android.vc.usercomponent.UserComponentHelper
import meeting.MeetingSession

/**
 * 主动更新的会议Info消息
 */
class MeetingInfoPushHandler : PushHandler<MeetingInfoPushData> {

    override fun onPushData(data: MeetingInfoPushData) {
        ThreadUtils.runOnUiThread {
            val session = MeetingManager.getInstance()
                .findMeeting(UserComponentHelper.getUserId(), data.meetingId) as MeetingSession?
            val model = session?.meetingData?.meetingInfoModel
            model?.updateMeetingInfo(data)
        }
    }
}
