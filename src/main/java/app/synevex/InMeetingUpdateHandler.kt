/*
 * Routes in-meeting update messages on the UI thread to the meeting found by the current user id
 * and meetingId. A missing meeting, a result that is not a MeetingSession, or absent meeting data
 * silently drops the message.
 */
package app.synevex

import com.ss.android.vc.common.utils.ThreadUtils
import com.ss.android.vc.entity.InMeetingUpdateMessage
import com.ss.android.vc.meeting.framework.manager.MeetingManager
import com.ss.android.vc.net.push.base.PushHandler
import com.ss.android.vc.usercomponent.UserComponentHelper
import meeting.MeetingSession

class InMeetingUpdateHandler : PushHandler<InMeetingUpdateMessage> {

    override fun onPushData(data: InMeetingUpdateMessage) {
        ThreadUtils.runOnUiThread {
            val session = MeetingManager.getInstance()
                .findMeeting(UserComponentHelper.getUserId(), data.meetingId) as? MeetingSession
            session?.meetingData?.onInMeetingUpdate(data)
        }
    }
}
