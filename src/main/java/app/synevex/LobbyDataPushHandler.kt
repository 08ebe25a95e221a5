/*
 * Applies lobby pushes to the matching meeting on the UI thread. The meeting is looked up by the
 * current user id and the push's meetingId, and the push is dropped when no meeting or lobby data
 * exists.
 */
package app.synevex

import com.ss.android.vc.common.utils.ThreadUtils
import com.ss.android.vc.meeting.framework.manager.MeetingManager
import com.ss.android.vc.net.push.base.PushHandler
import com.ss.android.vc.usercomponent.UserComponentHelper
import lobby.LobbyPushData
import meeting.MeetingSession

class LobbyDataPushHandler : PushHandler<LobbyPushData> {

    override fun onPushData(data: LobbyPushData) {
        ThreadUtils.runOnUiThread {
            val session = MeetingManager.getInstance()
                .findMeeting(UserComponentHelper.getUserId(), data.meetingId) as MeetingSession?
                ?: return@runOnUiThread
            val lobbyData = session.meetingData?.lobbyData ?: return@runOnUiThread
            lobbyData.updateLobby(data)
        }
    }
}
