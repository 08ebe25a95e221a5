/*
 * The full-screen video of one participant over the meeting content: shown for a participant,
 * hidden again, with the participant's RTC stream id and name kept for the tile. As the
 * FullScreenVideoView other modules find, it passes requests on to its presenter.
 */
package com.ss.android.vc.meeting.module.multi.fullscreenvideo.mvp

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.participant.ParticipantStateListener
import app.participant.ParticipantViewDelegate
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.VideoChatInMeetingInfo
import com.ss.android.vc.meeting.utils.ParticipantUtil

class FullScreenVideoViewControl(private val container: ViewGroup?) : FullScreenVideoView {
    /** The presenter over this view, set when the root creates the module. */
    var presenter: FullScreenVideoPresenter? = null

    private var overlay: FrameLayout? = null
    private var nameView: TextView? = null
    var participant: Participant? = null
        private set
    var rtcJoinId: String? = null
        private set
    var isHideMe = false
        private set
    var inMeetingInfo: VideoChatInMeetingInfo? = null
        private set

    override val isViewVisible: Boolean
        get() = overlay?.visibility == View.VISIBLE

    /** Shows the participant full screen over the container; a tap on it goes back to the grid. */
    fun show(target: Participant) {
        val parent = container ?: return
        val view = overlay ?: FrameLayout(parent.context).also { o ->
            nameView = TextView(parent.context).also { o.addView(it) }
            parent.addView(o, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            o.setOnClickListener { onRequestFullScreen() }
            overlay = o
        }
        participant = target
        rtcJoinId = target.rtcJoinId
        view.visibility = View.VISIBLE
        refreshView()
    }

    fun hide() { overlay?.visibility = View.GONE }

    fun refreshView() { nameView?.text = participant?.getParticipantSettings()?.getInMeetingName() ?: participant?.id }

    override fun setHideMe(isHideMe: Boolean) { this.isHideMe = isHideMe }

    /** Shows the participant and makes them the tile state's participant. */
    fun showParticipantDetail(target: Participant?, state: ParticipantViewDelegate, listener: ParticipantStateListener?) {
        if (target == null) return
        state.setParticipant(target)
        show(target)
    }

    fun updateInMeetingInfo(data: VideoChatInMeetingInfo?, state: ParticipantViewDelegate) {
        inMeetingInfo = data
        refreshView()
    }

    override fun updateRtcId(rtc: String?) { rtcJoinId = rtc }

    /** Leaves the full-screen video through the presenter (the grid's onEnterGridView lands here). */
    override fun onRequestFullScreen() {
        presenter?.onRequestFullScreen()
    }

    override fun isParticipantInView(participant: Participant?) = isViewVisible && ParticipantUtil.isSameParticipant(this.participant, participant)

    override fun showParticipantDetail(targetP: Participant?, listener: ParticipantStateListener?) {
        presenter?.showParticipantDetail(targetP, listener)
    }

    /** The shown participant's camera is on. */
    override fun isVideoStarted() = isViewVisible && participant?.getParticipantSettings()?.isCameraMuted == false

    /** The controls hide by themselves while a video is shown full screen. */
    override val isAutoHide: Boolean
        get() = isViewVisible

    /** One page, the shown participant, while visible. */
    override val pageCount: Int
        get() = if (isViewVisible) 1 else 0
}
