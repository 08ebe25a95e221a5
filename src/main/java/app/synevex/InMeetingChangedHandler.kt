/*
 * Forwards in-meeting change info to the active meeting's data on the UI thread, dropping it when
 * there is no active MeetingSession or it has no meeting data.
 */
package app.synevex

import com.ss.android.vc.common.utils.ThreadUtils
import com.ss.android.vc.entity.InMeetingChangedInfo
import com.ss.android.vc.meeting.framework.manager.MeetingManager
import com.ss.android.vc.net.push.base.PushHandler
import meeting.MeetingSession

class InMeetingChangedHandler : PushHandler<InMeetingChangedInfo> {

    override fun onPushData(data: InMeetingChangedInfo) {
        //收到新的消息，需要共享到数据层
        ThreadUtils.runOnUiThread {
            val session = MeetingManager.getInstance().activeMeeting as? MeetingSession
            session?.meetingData?.onInMeetingChanged(data)
        }
    }
}
