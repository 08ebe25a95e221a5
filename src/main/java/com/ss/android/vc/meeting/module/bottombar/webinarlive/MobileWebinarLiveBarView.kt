/*
 * The webinar-live bottom bar on a phone: a row of mic, camera, participants, chat, share,
 * reaction and more buttons placed in the meeting container; taps go to the presenter.
 */
package com.ss.android.vc.meeting.module.bottombar.webinarlive

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.lark.R
import com.ss.android.vc.meeting.module.audio.AudioRouteViewControl
import com.ss.android.vc.meeting.module.bottombar.BottomBarContract
import com.ss.android.vc.meeting.module.bottombar.UnreadCount
import com.ss.android.vc.meeting.module.bottombar.base.MeetingBottomBar
import com.ss.android.vc.meeting.module.bottombar.function.FunctionItem
import com.ss.android.vc.module.inmeeting.controlpanel.base.ControlType
import com.ss.android.vc.module.inmeeting.controlpanel.repo.ReceiverType

/**
 * Builds its button row in onInit, adds it to the container and removes it in release. State
 * setters store a flag and call refreshTexts to relabel the buttons. Taps and initial state go
 * through the dependency, so with a null dependency taps do nothing and the bar starts muted with
 * zero participants.
 */
open class MobileWebinarLiveBarView(
    protected val container: ViewGroup,
    protected val activity: Activity?,
    protected val viewControl: WebinarLiveBottomBarViewControl,
    private val audioRouteViewControl: AudioRouteViewControl?,
    private val dependency: BottomBarContract.ViewDependency?
) : MeetingBottomBar {
    /**
     * Null before onInit and after release; isBottomBarShowing and setBottomBarVisible rely on
     * this.
     */
    protected var bar: LinearLayout? = null
    /**
     * A LinkedHashMap keeps insertion order, so getFunctionItems lists the buttons in row order.
     */
    private val buttons = LinkedHashMap<FunctionItem.FunctionType, TextView>()
    /**
     * The defaults hold until onInit reads the real values from the dependency.
     */
    private var micMuted = true
    private var cameraMuted = true
    private var micForbidden = false
    private var sharing = false
    private var handsUp = false
    private var participantCount = 0

    /** The chat badge: the unread count, hidden at 0. */
    var chatBadge: TextView? = null
        private set

    /** The vote badge beside "more" (where the votes open): the votes not voted in yet, hidden at 0. */
    var voteBadge: TextView? = null
        private set

    /**
     * This phone bar never reports a host control area.
     */
    override val isHostControlAreaShown: Boolean get() = false

    override fun onInit() {
        val context = container.context
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        // The order here is the order of the buttons in the row and in getFunctionItems.
        for (type in listOf(FunctionItem.FunctionType.MIC, FunctionItem.FunctionType.CAMERA, FunctionItem.FunctionType.PARTICIPANTS,
                FunctionItem.FunctionType.CHAT, FunctionItem.FunctionType.SHARE, FunctionItem.FunctionType.REACTION, FunctionItem.FunctionType.MORE)) {
            val button = TextView(context)
            // Each tap passes its own type, captured per loop iteration, to the dependency.
            button.setOnClickListener { dependency?.onBarItemClicked(type) }
            buttons[type] = button
            row.addView(button)
        }
        // Both badges start hidden and sit after MORE at the end of the row; setUnreadCount shows
        // them.
        chatBadge = TextView(context).apply { visibility = View.GONE }
        row.addView(chatBadge)
        voteBadge = TextView(context).apply { visibility = View.GONE }
        row.addView(voteBadge)
        container.addView(row)
        bar = row
        // Reads the starting mic, camera and participant state before the first labelling.
        dependency?.let { micMuted = it.isMicMuted(); cameraMuted = it.isCameraMuted(); participantCount = it.getParticipantCount() }
        refreshTexts()
    }

    private fun refreshTexts() {
        val res = container.resources
        // Forbidden outranks muted. Example: micForbidden=true with micMuted=false still shows the
        // forbidden label.
        buttons[FunctionItem.FunctionType.MIC]?.setText(if (micForbidden) R.string.vc_bar_mic_forbidden else if (micMuted) R.string.vc_bar_unmute else R.string.vc_bar_mute)
        buttons[FunctionItem.FunctionType.CAMERA]?.setText(if (cameraMuted) R.string.vc_bar_start_video else R.string.vc_bar_stop_video)
        // The count fills the string's format argument.
        buttons[FunctionItem.FunctionType.PARTICIPANTS]?.text = res.getString(R.string.vc_bar_participants, participantCount)
        buttons[FunctionItem.FunctionType.CHAT]?.setText(R.string.vc_bar_chat)
        buttons[FunctionItem.FunctionType.SHARE]?.setText(if (sharing) R.string.vc_bar_stop_share else R.string.vc_bar_share)
        // While the hand is up, the reaction button offers to lower it.
        buttons[FunctionItem.FunctionType.REACTION]?.setText(if (handsUp) R.string.vc_bar_hand_down else R.string.vc_bar_reaction)
        buttons[FunctionItem.FunctionType.MORE]?.setText(R.string.vc_bar_more)
    }

    /** The button of a function, or null before onInit. */
    fun getButton(type: FunctionItem.FunctionType): TextView? = buttons[type]

    override fun onStart() {}
    override fun onFinishFirstFrame() {}
    override fun onStop() {}

    override fun onDestroy() {
        release()
    }

    /**
     * Clearing the map makes getButton return null, makes getFunctionItems empty and turns
     * refreshTexts into a no-op after release.
     */
    override fun release() {
        bar?.let { container.removeView(it) }
        bar = null
        buttons.clear()
    }

    /**
     * Like the other one-line overrides here, this routes to a shared setter so every path
     * relabels the same way.
     */
    override fun setMicState(muted: Boolean) = setMicMuted(muted)

    override fun setMicMuted(isMuted: Boolean) {
        micMuted = isMuted
        refreshTexts()
    }

    override fun setMicMuteUi(isMuted: Boolean) = setMicMuted(isMuted)

    override fun updateAudioState(isMuted: Boolean, isDisconnected: Boolean, isForbidden: Boolean) {
        micForbidden = isForbidden
        // A disconnected mic is shown as muted. Example: isMuted=false with isDisconnected=true
        // shows the unmute label.
        setMicMuted(isMuted || isDisconnected)
    }

    override fun setMicForbidden(isForbidden: Boolean) {
        micForbidden = isForbidden
        refreshTexts()
    }

    override fun setForbidden(isForbidden: Boolean) = setMicForbidden(isForbidden)

    override fun setCameraMuted(isMuted: Boolean) {
        cameraMuted = isMuted
        refreshTexts()
    }

    override fun setVideoMuteUi(isMuted: Boolean) = setCameraMuted(isMuted)

    /**
     * Sets both flags, then relabels once.
     */
    override fun muteMicAndVideo() {
        micMuted = true
        cameraMuted = true
        refreshTexts()
    }

    /**
     * Speaker mute goes only to the audio route control, not to the bar's labels.
     */
    override fun setSpeakerMuted(isMute: Boolean) {
        audioRouteViewControl?.updateMuteState(isMute)
    }

    override fun setHandsUpState(isHandsUp: Boolean) {
        handsUp = isHandsUp
        refreshTexts()
    }

    override fun setSharing(sharing: Boolean) {
        this.sharing = sharing
        refreshTexts()
    }

    override fun setParticipantCount(count: Int) {
        participantCount = count
        refreshTexts()
    }

    override fun setUnreadCount(unreadCount: UnreadCount) {
        val count = unreadCount.chatCount
        chatBadge?.text = count.toString()
        // The count is written even when it is 0; visibility alone decides whether the badge
        // shows.
        chatBadge?.visibility = if (count > 0) View.VISIBLE else View.GONE
        voteBadge?.text = unreadCount.voteCount.toString()
        voteBadge?.visibility = if (unreadCount.voteCount > 0) View.VISIBLE else View.GONE
    }

    override fun updateReceiverState(mute: Boolean?, enabled: Boolean?, type: ReceiverType?, mode: Int) {
        // Only a non-null mute is used; enabled, type and mode are ignored here.
        if (mute != null) audioRouteViewControl?.updateMuteState(mute)
    }

    override fun updateCallMeState(mode: Int, mute: Boolean, isMobileCallingBusy: Boolean) {
        // While mobile calling is busy, the call-me mute state is not applied to the mic label.
        if (!isMobileCallingBusy) setMicMuted(mute)
    }

    /** The bar's buttons, each visible while the bar shows. */
    override fun getFunctionItems(): List<FunctionItem> = buttons.map { FunctionItem(it.key, it.value.visibility == View.VISIBLE && isBottomBarShowing()) }
    /**
     * Both resets only relabel the buttons from the stored flags.
     */
    override fun resetView() = refreshTexts()
    override fun refreshLayout() = refreshTexts()
    override fun hidePanel() {
        audioRouteViewControl?.dismiss()
    }

    /** The bar's tab dialog over this screen closes. */
    override fun dismissPopups() {
        // Dismisses the current tab dialog only if its host activity is this bar's activity, so a
        // dialog on another screen stays open.
        WebinarLiveTabDialog.current?.takeIf { it.getHostActivity() === activity }?.dismiss()
    }
    override fun isPopupShowing(): Boolean = audioRouteViewControl?.isShowing() == true
    override fun showPanel() {
        audioRouteViewControl?.show(activity)
    }

    /**
     * The type is ignored: callers get the row, or the container before onInit and after release.
     */
    override fun getControlView(type: ControlType): View = bar ?: container
    override fun isAudioEnabled(): Boolean = !micForbidden
    /**
     * The mic counts as enabled only when it is neither forbidden nor muted.
     */
    override fun isMicEnabled(): Boolean = !micForbidden && !micMuted
    override fun isRecording(): Boolean = dependency?.isRecording() == true
    override fun isOverlayShowing(): Boolean = dependency?.isOverlayShowing() == true
    override fun postTask(task: Runnable?) {
        // A null task is dropped. A non-null task runs later on the UI thread through the
        // container's post.
        if (task != null) container.post(task)
    }

    /**
     * A null bar, before onInit or after release, reads as not showing, which also makes every
     * getFunctionItems entry invisible.
     */
    override fun isBottomBarShowing(): Boolean = bar?.visibility == View.VISIBLE

    override fun setBottomBarVisible(show: Boolean) {
        bar?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
