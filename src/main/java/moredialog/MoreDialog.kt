/*
 * The bottom bar's "more" dialog: one row for each meeting action that has no bar button of its own
 * (call-me audio, MyAI, subtitles, whiteboard, votes, security settings, labs), each calling it.
 */
package moredialog

import android.app.Activity
import com.ss.android.lark.resources.R
import com.ss.android.vc.meeting.basedialog.BaseMeetingDialog
import com.ss.android.vc.meeting.module.bottombar.BaseBottomBarViewControl
import com.ss.android.vc.meeting.module.bottombar.BottomBarControl2
import com.ss.android.vc.meeting.module.joinmeetingauth.SecuritySettingDialog
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity
import com.ss.android.vc.meeting.module.myai.mvp.MyAIPresenter
import com.ss.android.vc.meeting.module.vote.VotePresenter
import participant.ParticipantManagerControl

/**
 * Each getRows call builds the rows afresh from the meeting activity's root control and root view
 * control. Most rows look up their control, presenter or view only when tapped and do nothing if
 * it is missing. The security row acts only when the dependency, typed Any, is a participant
 * manager view dependency. The labs row always calls the bar's view control.
 */
class MoreDialog(private val activity: ByteRTCMeetingActivity, private val viewControl: BaseBottomBarViewControl, private val dependency: Any) :
    BaseMeetingDialog(activity) {
    override fun getTitle(): CharSequence = activity.getString(R.string.vc_bar_more)

    override fun getRows(): List<Row> {
        val root = activity.rootControl
        val views = activity.rootViewControl
        // Availability is read once, when the rows are built. When it is true, the label says
        // "off" and a tap calls setSubtitleOnOff(false, false), so a dialog that stays open can
        // act on a stale value.
        val subtitlesOn = root.realtimeSubtitleView?.isSubtitleAvailable == true
        return listOf(
            Row(activity.getString(R.string.vc_more_callme_audio)) {
                // The audio mode is read from the session's data source at tap time, not when the
                // rows are built.
                views.findControl(BottomBarControl2::class.java)?.showCallmeAudioSelectDialog(activity, root.session.dataSource.getAudioMode(), null)
            },
            Row(activity.getString(R.string.vc_more_myai)) { root.myAiView?.openMyAiPage("more") },
            Row(activity.getString(if (subtitlesOn) R.string.vc_more_subtitles_off else R.string.vc_more_subtitles_on)) {
                views.findPresenter(MyAIPresenter::class.java)?.setSubtitleOnOff(!subtitlesOn, false)
            },
            Row(activity.getString(R.string.vc_more_whiteboard)) { views.findControl(BottomBarControl2::class.java)?.handleWhiteboard() },
            Row(activity.getString(R.string.vc_more_votes)) { views.findPresenter(VotePresenter::class.java)?.openVoteList() },
            Row(activity.getString(R.string.vc_more_security)) {
                (dependency as? ParticipantManagerControl.ViewDependency)?.let { SecuritySettingDialog(activity, it, false).show() }
            },
            Row(activity.getString(R.string.vc_more_labs)) { viewControl.showLabsDialog(activity) }
        )
    }
}
