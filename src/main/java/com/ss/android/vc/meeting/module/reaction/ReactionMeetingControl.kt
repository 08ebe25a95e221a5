/*
 * The meeting side of reactions: sends the local user's reactions to the server, takes the pushed
 * reaction messages and count, and the webinar attendee permission from the meeting setting.
 */
package com.ss.android.vc.meeting.module.reaction

import callback.ResultCallback
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.lark.setting.VideoChatSetting
import com.ss.android.vc.meeting.module.mvp.MeetingControl
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade
import com.ss.android.vc.meeting.module.reaction.entity.InteractionMessageType
import com.ss.android.vc.meeting.utils.ParticipantUtil
import com.ss.android.vc.sdk.VcSdk
import interaction.InteractionMessage
import meeting.MeetingModules
import reactionlistener.AudiencePermissionListener
import reactionmodel.ReactionItem
import java.util.concurrent.CopyOnWriteArrayList

class ReactionMeetingControl(meetingService: MeetingFacade?, router: ReactionRouter?) :
    MeetingControl<ReactionPresenter, ReactionRouter>(meetingService, router), MeetingModules.ReactionControl {
    private val permissionListeners = CopyOnWriteArrayList<AudiencePermissionListener>()
    private var displayNum = DEFAULT_DISPLAY_NUM
    var isReactionAllowed = true
        private set
    var reactionMsgCount = 0
        private set
    var lastReactionKey: String? = null
        private set
    var handsUpEmojiKey: String? = null
        private set
    var isHandsUp = false
        private set

    override fun getTAG() = "ReactionMeetingControl"

    override fun onPresenterCreate() {}

    fun getMaxReactionNum() = displayNum

    fun setDisplayNum(num: Int) {
        displayNum = num
    }

    fun isHostRole(): Boolean = ParticipantUtil.isHostRole(meetingService?.session?.localParticipant)

    fun addControlListener(listener: AudiencePermissionListener) {
        permissionListeners.addIfAbsent(listener)
    }

    fun removeControlListener(listener: AudiencePermissionListener) {
        permissionListeners.remove(listener)
    }

    /** A webinar attendee may react only while the meeting setting allows it. */
    fun isRoleAllowed(role: ParticipantMeetingRole?): Boolean = role != ParticipantMeetingRole.WEBINAR_ATTENDEE || isReactionAllowed

    /** Sends the local user's reaction to the server; a webinar attendee sends nothing while reactions are not allowed. */
    fun sendReaction(reactionKey: String, firstLineOrDetailPanel: Boolean, location: String) {
        val session = meetingService?.session ?: return
        if (!isRoleAllowed(session.meetingRole)) return
        VcSdk.get().sendReaction(session.meetingId, session.localParticipant?.id, reactionKey)
    }

    /** Sends the reaction and keeps its key as the one last chosen. */
    fun sendReactionKey(reactionKey: String, firstLineOrDetailPanel: Boolean, location: String) {
        lastReactionKey = reactionKey
        sendReaction(reactionKey, firstLineOrDetailPanel, location)
    }

    fun updateHandsUp(isHandsUp: Boolean, isStepUp: Boolean, handsUpEmojiKey: String?, isHandsUpKeyChanged: Boolean, callback: ResultCallback<String>?) {
        this.isHandsUp = isHandsUp
        if (isHandsUpKeyChanged) this.handsUpEmojiKey = handsUpEmojiKey
        callback?.onSuccess(this.handsUpEmojiKey)
    }

    /** Shows the pushed reactions of this meeting, at most the display number of them. */
    override fun showMessages(messages: List<InteractionMessage>?, meetingId: String?) {
        if (messages == null || meetingId != meetingService?.meetingId) return
        messages.filter { it.type == InteractionMessageType.REACTION && it.content != null }.take(displayNum)
            .forEach { _getControlListener()?.updateReactionItem(ReactionItem(it.fromUserId, it.content)) }
    }

    override fun setReactionMsgCount(count: Int) {
        reactionMsgCount = count
    }

    override fun applySetting(setting: VideoChatSetting?) {
        val allowed = setting?.isAllowSendReaction ?: return
        if (allowed == isReactionAllowed) return
        isReactionAllowed = allowed
        permissionListeners.forEach { it.onPermissionChanged(allowed) }
    }

    companion object {
        const val DEFAULT_DISPLAY_NUM = 3
    }
}
