/*
 * The full-screen video of one participant over the meeting content: shown for a participant,
 * hidden again. The tile's label, camera state and stream come from the participant delegate,
 * and it follows the participant's network status. As the FullScreenVideoView other modules
 * find, it passes requests on to its presenter.
 */
package com.ss.android.vc.meeting.module.multi.fullscreenvideo.mvp

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.participant.ParticipantStateListener
import app.participant.ParticipantViewDelegate
import com.ss.android.vc.entity.Participant
import com.ss.android.lark.vc.R
import com.ss.android.vc.entity.VideoChatInMeetingInfo
import com.ss.android.vc.meeting.module.connection.connectstate.ConnectStateListener
import com.ss.android.vc.meeting.module.connection.connectstate.WeakNetworkStrategy
import com.ss.android.vc.meeting.utils.ParticipantUtil

class FullScreenVideoViewControl(private val container: ViewGroup?) : FullScreenVideoView {
    /** The presenter over this view, set when the root creates the module. */
    var presenter: FullScreenVideoPresenter? = null

    private var overlay: FrameLayout? = null
    private var nameView: TextView? = null
    /** The view the participant's full-screen stream renders into; hidden while their camera is off. */
    var renderView: View? = null
        private set
    private var state: ParticipantViewDelegate? = null
    private val networkListener = ConnectStateListener { refreshView() }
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
            renderView = View(parent.context).also { o.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) }
            nameView = TextView(parent.context).also { o.addView(it) }
            parent.addView(o, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            o.setOnClickListener { onRequestFullScreen() }
            overlay = o
        }
        participant = target
        rtcJoinId = target.rtcJoinId
        view.visibility = View.VISIBLE
        presenter?.addConnectStateListener(networkListener)
        refreshView()
    }

    fun hide() {
        overlay?.visibility = View.GONE
        presenter?.removeConnectStateListener(networkListener)
    }

    /** The label is the delegate's name parts (the participant id until the user's name is known), with the network status when it is not good; the stream binds through the delegate. */
    fun refreshView() {
        val delegate = state ?: run {
            nameView?.text = participant?.id
            return
        }
        val name = delegate.getDisplayNameParts().filterNotNull().joinToString(" ").trim().ifEmpty { participant?.id ?: "" }
        val network = presenter?.getWeakNetworkStrategy()
        nameView?.text = if (network == null || network == WeakNetworkStrategy.NetworkStatus.GOOD) name
            else name + "\n" + nameView!!.context.getString(R.string.vc_full_screen_weak_network)
        val cameraOff = delegate.isCameraOff()
        renderView?.visibility = if (cameraOff) View.INVISIBLE else View.VISIBLE
        renderView?.let { delegate.bindFullScreenView(it, delegate.isLocalUser(), true) }
    }

    override fun setHideMe(isHideMe: Boolean) { this.isHideMe = isHideMe }

    /** Shows the participant and makes them the tile state's participant. */
    fun showParticipantDetail(target: Participant?, state: ParticipantViewDelegate, listener: ParticipantStateListener?) {
        if (target == null) return
        state.setParticipant(target)
        this.state = state
        show(target)
        state.fetchUserInfo { if (state.getParticipant() === target) refreshView() }
    }

    fun updateInMeetingInfo(data: VideoChatInMeetingInfo?, state: ParticipantViewDelegate) {
        inMeetingInfo = data
        this.state = state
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
    override fun isVideoStarted() = isViewVisible && state?.isCameraOff() == false

    /** The controls hide by themselves while a video is shown full screen. */
    override val isAutoHide: Boolean
        get() = isViewVisible

    /** One page, the shown participant, while visible. */
    override val pageCount: Int
        get() = if (isViewVisible) 1 else 0
}
