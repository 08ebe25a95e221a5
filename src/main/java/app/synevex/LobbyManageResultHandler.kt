/*
 * Fans a lobby manage result out on the UI thread to the meeting matching the current user and
 * meetingId. It goes first to the lobby receiver control, then to the event callback, then to the
 * breakout room control, and each absent receiver is skipped on its own. If no MeetingSession
 * matches, the result is dropped.
 */
package app.synevex

import com.ss.android.vc.common.utils.ThreadUtils
import com.ss.android.vc.meeting.framework.manager.MeetingManager
import com.ss.android.vc.meeting.module.lobby.pb.VCManageResult
import com.ss.android.vc.net.push.base.PushHandler
import com.ss.android.vc.usercomponent.UserComponentHelper
import meeting.MeetingSession

class LobbyManageResultHandler : PushHandler<VCManageResult> {

    override fun onPushData(data: VCManageResult) {
        ThreadUtils.runOnUiThread {
            val session = MeetingManager.getInstance()
                .findMeeting(UserComponentHelper.getUserId(), data.meetingId) as? MeetingSession
            if (session != null) {
                session.receiveLobbyControl?.onManageResult(data)
                session.modules.eventCallback?.onManageResult(data)
                session.modules.breakoutRoomControl?.onManageResult(data)
            }
        }
    }
}
