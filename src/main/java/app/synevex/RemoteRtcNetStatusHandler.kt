/*
 * Passes remote RTC network status to the current meeting's connection state control on the UI
 * thread, doing nothing when there is no current meeting or control.
 */
package app.synevex

import com.ss.android.vc.common.utils.ThreadUtils
import com.ss.android.vc.entity.rtcnetstatus.PushVCRemoteRtcNetStatus
import com.ss.android.vc.meeting.framework.manager.MeetingManager
import com.ss.android.vc.net.push.base.PushHandler
import meeting.MeetingSession

class RemoteRtcNetStatusHandler : PushHandler<PushVCRemoteRtcNetStatus> {

    override fun onPushData(data: PushVCRemoteRtcNetStatus) {
        ThreadUtils.runOnUiThread {
            val session = MeetingManager.getInstance().currentMeeting as MeetingSession?
            session?.modules?.connectStateControl?.onRemoteRtcNetStatus(data)
        }
    }
}
