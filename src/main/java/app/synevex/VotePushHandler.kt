/*
 * Applies a pushed meeting vote on the UI thread: the current meeting screen's vote control
 * publishes it. Having no current meeting or screen makes the push a no-op.
 */
package app.synevex

import com.ss.android.vc.common.utils.ThreadUtils
import com.ss.android.vc.entity.vote.MeetingVoteInfo
import com.ss.android.vc.meeting.framework.manager.MeetingManager
import com.ss.android.vc.meeting.module.vote.VoteControl
import com.ss.android.vc.net.push.base.PushHandler
import meeting.MeetingSession

class VotePushHandler : PushHandler<MeetingVoteInfo> {
    override fun onPushData(data: MeetingVoteInfo) {
        ThreadUtils.runOnUiThread {
            val session = MeetingManager.getInstance().currentMeeting as? MeetingSession
            session?.rootControl?.find(VoteControl::class.java)?.publishVote(data)
        }
    }
}
