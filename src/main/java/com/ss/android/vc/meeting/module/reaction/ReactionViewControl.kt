/*
 * The meeting's reaction view (MeetingModules.reactionView): sends, listeners and the panel go through
 * ReactionPresenter, pushes, settings and the hands-up state through its ReactionMeetingControl.
 */
package com.ss.android.vc.meeting.module.reaction

import android.view.View
import callback.ResultCallback
import com.ss.android.lark.saxdz51.R
import com.ss.android.vc.common.utils.ToastUtils
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.lark.setting.VideoChatSetting
import com.ss.android.vc.meeting.module.reaction.view.reaction.ReactionPosition
import interaction.InteractionMessage
import reactionlistener.AudiencePermissionListener
import reactionlistener.ReactionListener

class ReactionViewControl(private val presenter: ReactionPresenter) : ReactionView {
    private val control: ReactionMeetingControl get() = presenter.control
    private val messageKeys = ArrayList<String>()
    private var reactionKey = ""
    private var role: ParticipantMeetingRole? = null
    private var hidden = false
    private var sketchOn = false

    override fun addControlListener(listener: AudiencePermissionListener) = presenter.addControlListener(listener)
    override fun removeControlListener(listener: AudiencePermissionListener) = presenter.removeControlListener(listener)
    override fun addReactionListener(listener: ReactionListener) = presenter.addReactionListener(listener)
    override fun removeReactionListener(listener: ReactionListener) = presenter.removeReactionListener(listener)
    override fun applySetting(videoChatSetting: VideoChatSetting) = control.applySetting(videoChatSetting)
    override fun setReactionMsgCount(reactionMsgCount: Int) = control.setReactionMsgCount(reactionMsgCount)

    /** Shows the pushed reactions of the meeting through the control, and keeps the ids of those of this meeting. */
    override fun showMessages(messageList: MutableList<InteractionMessage>?, currMeetingId: String) {
        control.showMessages(messageList, currMeetingId)
        if (currMeetingId == getMeetingId()) messageList?.mapNotNullTo(messageKeys) { it.id }
    }

    override fun getMessageKeys(): MutableList<String> = messageKeys
    override fun getMeetingId(): String = presenter.meetingId ?: ""

    /** Sends the reaction through the presenter and keeps its key as the one chosen. */
    override fun sendReaction(reactionKey: String, firstLineOrDetailPanel: Boolean, location: String) {
        this.reactionKey = reactionKey
        presenter.sendReaction(reactionKey, firstLineOrDetailPanel, location)
    }

    override fun setEmojiKey(str: String) {
        reactionKey = str
    }

    override fun getReactionKey(): String = reactionKey
    override fun getReactionCount(): Int = presenter.getReactionCount()
    override fun clearReactions() = presenter.clearReactions()

    override fun clearReactionState() {
        presenter.clearReactionState()
        messageKeys.clear()
    }

    /** Clears the reactions shown and the message ids kept, and hides the panel. */
    override fun reset() {
        clearReactionState()
        presenter.hidePanel()
    }

    override fun updateHandsUp(isHandsUp: Boolean, isStepUp: Boolean, handsUpEmojiKey: String?, isHandsUpKeyChanged: Boolean, callback: ResultCallback<String>?) =
        control.updateHandsUp(isHandsUp, isStepUp, handsUpEmojiKey, isHandsUpKeyChanged, callback)

    override fun isHandsUp(): Boolean = control.isHandsUp

    /** The host lowered the local user's hand. */
    override fun onHostHandsDownYou() {
        updateHandsUp(false, false, null, false, null)
        presenter.hideHandsUp()
    }

    override fun showHandsUpTip() {
        if (isHandsUp()) ToastUtils.showToast(R.string.vc_reaction_hand_raised)
    }

    override fun updateRole(role: ParticipantMeetingRole) {
        this.role = role
    }

    /** A webinar attendee may react only while the meeting setting allows it (the control's rule). */
    override fun isRoleAllowed(role: ParticipantMeetingRole): Boolean = control.isRoleAllowed(role)

    override fun isReactionEnabled(): Boolean = isRoleAllowed(role ?: presenter.meetingService?.meetingRole ?: ParticipantMeetingRole.PARTICIPANT)
    override fun isWebinarMode(): Boolean = presenter.meetingService?.session?.streamControl?.isWebinar == true
    override fun isReactionShowing(): Boolean = !hidden && !sketchOn && presenter.getShowingState() == true
    override fun isPanelExpanded(): Boolean = presenter.viewControl?.isPanelVisible == true
    override fun setPanelVisible(show: Boolean) = presenter.setPanelVisible(show)
    override fun hidePanel() = presenter.hidePanel()
    override fun showFloatingPanel() = showReactionAt(ReactionPosition.FLOAT, false)
    override fun showReactionMenu(anchorView: View?) = presenter.showAnchoredMenu(anchorView)

    /** Moves the reactions to the position and shows them there; with judgeNeedShow, not while they are hidden or a sketch is on. */
    override fun showReactionAt(position: ReactionPosition, judgeNeedShow: Boolean) {
        presenter.setFloatMode(position == ReactionPosition.FLOAT)
        if (!judgeNeedShow || (!hidden && !sketchOn)) presenter.setPanelVisible(true)
    }

    override fun setReactionHidden(hideReaction: Boolean) {
        hidden = hideReaction
        refreshReactionView()
    }

    override fun onSketchLoadFinished() {
        sketchOn = true
        refreshReactionView()
    }

    override fun onSketchClosed() {
        sketchOn = false
        refreshReactionView()
    }

    /** Fades the reactions out while they are hidden or a sketch is on, and lays them out again. */
    override fun refreshReactionView() {
        presenter.setAlpha(if (hidden || sketchOn) 0f else 1f)
        presenter.refreshLayout()
    }

    override fun refreshLayout() = presenter.refreshLayout()
    override fun setAlpha(alpha: Float) = presenter.setAlpha(alpha)
    override fun setFloatMode(isFloatMode: Boolean) = presenter.setFloatMode(isFloatMode)
    override fun setFullScreen(isFullScreenPage: Boolean) = presenter.setFullScreen(isFullScreenPage)
    override fun setShowingShare(showingSharePage: Boolean) = presenter.setShowingShare(showingSharePage)
    override fun setMemoryText(memoryText: String) = presenter.setMemoryText(memoryText)
    override fun onKeyboardChanged(keyboardHeight: Int, isLandscape: Boolean) = presenter.onKeyboardChanged(keyboardHeight, isLandscape)
    override fun onResume() = presenter.onResume()
    override fun onStop() = presenter.onStop()
}
