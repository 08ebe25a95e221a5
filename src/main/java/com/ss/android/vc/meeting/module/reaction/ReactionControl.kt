/*
 * Declares the control contract for reactions. It combines the router queries from
 * ReactionRouterContract with a meeting MVP view. It adds sending, hands-up updates, permission
 * listeners and the display count, and ReactionPresenter forwards all of these to its meeting
 * control.
 */
package com.ss.android.vc.meeting.module.reaction

import com.ss.android.vc.meeting.module.mvp.MeetingMvpView
import meeting.MeetingSession
import reactionlistener.AudiencePermissionListener

interface ReactionControl : ReactionRouterContract, MeetingMvpView {
    val meetingControl: MeetingSession?
    val maxReactions: Int
    /**
     * Same as ReactionView.updateHandsUp but without a callback. The presenter supplies null for
     * the callback.
     */
    fun updateHandsUpState(isHandsUp: Boolean, isStepUp: Boolean, handsUpEmojiKey: String?, isHandsUpKeyChanged: Boolean)
    fun sendReaction(reactionKey: String, firstLineOrDetailPanel: Boolean, location: String)
    fun sendReactionKey(reactionKey: String, firstLineOrDetailPanel: Boolean, location: String)
    fun addControlListener(listener: AudiencePermissionListener)
    fun removeControlListener(listener: AudiencePermissionListener)
    fun setDisplayNum(num: Int)
    fun isHostRole():Boolean


}
