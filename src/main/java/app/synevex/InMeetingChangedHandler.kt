/*
 * Forwards in-meeting change info to the data of the meeting it names (by the current user id and
 * meetingId) on the UI thread, dropping it when there is no such MeetingSession or it has no meeting data.
 */
package app.synevex

import com.ss.android.vc.common.utils.ThreadUtils
import com.ss.android.vc.entity.InMeetingChangedInfo
import com.ss.android.vc.meeting.framework.manager.MeetingManager
import com.ss.android.vc.net.push.base.PushHandler
import com.ss.android.vc.usercomponent.UserComponentHelper
import meeting.MeetingSession

class InMeetingChangedHandler : PushHandler<InMeetingChangedInfo> {

    override fun onPushData(data: InMeetingChangedInfo) {
        //收到新的消息，需要共享到数据层
        ThreadUtils.runOnUiThread {
            val session = MeetingManager.getInstance().findMeeting(UserComponentHelper.getUserId(), data.meetingId) as? MeetingSession
            session?.meetingData?.onInMeetingChanged(data)
        }
    }
}
