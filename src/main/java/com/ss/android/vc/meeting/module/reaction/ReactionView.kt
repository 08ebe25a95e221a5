/*
 * Declares the view side of the in-meeting reaction feature. A host implements it to manage
 * reaction and audience-permission listeners, show and hide the reaction panel and menu, send
 * reactions, show interaction messages and track the hands-up state. It also takes layout signals
 * such as the keyboard height, float mode, full screen and share mode, plus the onResume and
 * onStop lifecycle calls. Listener add and remove methods come in pairs, and a listener should be
 * removed with the same call family that added it.
 */
package com.ss.android.vc.meeting.module.reaction

import android.view.View
import callback.ResultCallback
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.lark.setting.VideoChatSetting
import com.ss.android.vc.meeting.module.reaction.view.reaction.ReactionPosition
import com.ss.android.vc.mvpBase.MvpView
import interaction.InteractionMessage
import reactionlistener.AudiencePermissionListener
import reactionlistener.ReactionListener

interface ReactionView : MvpView {
    fun addControlListener(listener: AudiencePermissionListener)
    fun addReactionListener(listener: ReactionListener)
    fun applySetting(videoChatSetting: VideoChatSetting)
    fun clearReactionState()
    fun clearReactions()
    fun getMeetingId(): String
    fun getMessageKeys(): MutableList<String>
    fun getReactionCount(): Int
    fun getReactionKey(): String
    fun hidePanel()
    fun isHandsUp(): Boolean
    fun isPanelExpanded(): Boolean
    fun isReactionEnabled(): Boolean
    fun isReactionShowing(): Boolean
    fun isRoleAllowed(role: ParticipantMeetingRole): Boolean
    fun isWebinarMode(): Boolean
    fun onHostHandsDownYou()
    fun onKeyboardChanged(keyboardHeight: Int, isLandscape: Boolean)
    fun onResume()
    fun onSketchClosed()
    fun onSketchLoadFinished()
    fun onStop()
    fun refreshLayout()
    fun refreshReactionView()
    fun removeControlListener(listener: AudiencePermissionListener)
    fun removeReactionListener(listener: ReactionListener)
    fun reset()
    /**
     * Uses the same parameters as ReactionControl.sendReaction and sendReactionKey, so a view can
     * pass them straight through.
     */
    fun sendReaction(reactionKey: String, firstLineOrDetailPanel: Boolean, location: String)
    fun setAlpha(alpha: Float)
    fun setEmojiKey(str: String)
    fun setFloatMode(isFloatMode: Boolean)
    fun setFullScreen(isFullScreenPage: Boolean)
    fun setMemoryText(memoryText: String)
    fun setPanelVisible(show: Boolean)
    fun setReactionHidden(hideReaction: Boolean)
    fun setReactionMsgCount(reactionMsgCount: Int)
    fun setShowingShare(showingSharePage: Boolean)
    fun showFloatingPanel()
    fun showHandsUpTip()
    /**
     * A null list is allowed. currMeetingId identifies the meeting that the messages belong to.
     */
    fun showMessages(messageList: MutableList<InteractionMessage>?, currMeetingId: String)
    fun showReactionAt(position: ReactionPosition, judgeNeedShow: Boolean)
    fun showReactionMenu(anchorView: View?)
    /**
     * The callback is nullable. ReactionPresenter passes null when it forwards updateHandsUpState
     * to its meeting control.
     */
    fun updateHandsUp(
        isHandsUp: Boolean,
        isStepUp: Boolean,
        handsUpEmojiKey: String?,
        isHandsUpKeyChanged: Boolean,
        callback: ResultCallback<String>?
    )

    fun updateRole(role: ParticipantMeetingRole)
}
