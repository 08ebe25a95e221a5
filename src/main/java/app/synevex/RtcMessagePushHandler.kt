/*
 * Hands RTC messages to the current meeting's RTC message control directly on the calling thread;
 * with no current meeting or control, the message is dropped.
 */
package app.synevex

import com.ss.android.vc.entity.RtcMessagePushData
import com.ss.android.vc.meeting.framework.manager.MeetingManager
import com.ss.android.vc.net.push.base.PushHandler
import meeting.MeetingSession

class RtcMessagePushHandler : PushHandler<RtcMessagePushData> {

    override fun onPushData(data: RtcMessagePushData) {
        val session = MeetingManager.getInstance().currentMeeting as MeetingSession? ?: return
        session.modules?.rtcMessageControl?.onRtcMessage(data)
    }
}
