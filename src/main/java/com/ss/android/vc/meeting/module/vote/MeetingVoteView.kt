/*
 * The vote as other modules (the bar) see it: the current vote's state and count from the vote
 * control, its entry view on the vote view control, and their listeners told when the vote changes.
 */
package com.ss.android.vc.meeting.module.vote

import android.view.View
import com.ss.android.vc.entity.vote.MeetingVoteInfo
import com.ss.android.vc.meeting.module.MeetingRootControl

/**
 * Presents the vote control through the VoteView interface; the vote state, the count and the
 * listeners all come from the vote control, and the vote view control only binds the entry view.
 */
class MeetingVoteView(
    private val control: VoteControl,
    private val view: VoteViewControl,
    private val permission: MeetingRootControl.MeetingPermission?
) : VoteView {
    /**
     * Maps each outside listener to the relay registered for it on the vote control, so that
     * removing the listener can unregister that same relay object.
     */
    private val relays = HashMap<VoteControl.VoteControlListener, VoteViewControl.VoteInfoChangedListener>()

    override fun bindVoteItemView(itemView: View) = view.bindVoteItemView(itemView)

    override fun addVoteStatisticListener(voteStatisticListChangedListener: VoteControl.VoteControlListener) {
        // A listener that already has a relay is skipped, so adding it twice does not make it hear
        // each change twice.
        if (voteStatisticListChangedListener in relays) return
        val relay = object : VoteViewControl.VoteInfoChangedListener {
            // The relay ignores the vote info it receives and only calls onVoteChanged; the
            // listener reads the state back through this class's getters.
            override fun onVoteInfoChanged(voteInfo: MeetingVoteInfo?) = voteStatisticListChangedListener.onVoteChanged()
        }
        relays[voteStatisticListChangedListener] = relay
        control.addVoteInfoChangedListener(relay)
    }

    override fun removeVoteStatisticListener(voteStatisticListChangedListener: VoteControl.VoteControlListener) {
        // Removing a listener that was never added finds no relay and does nothing.
        relays.remove(voteStatisticListChangedListener)?.let { control.removeVoteInfoChangedListener(it) }
    }

    override fun getVoteInfo(): MeetingVoteInfo? = control.getVoteInfo()

    override fun getVotedCount(): Int = control.getVoteCount()

    /**
     * With no current vote, this and isVoteInProgress both return false, so such a vote counts as
     * neither finished nor in progress.
     */
    override fun isVoteFinished(): Boolean = control.getVoteInfo()?.isFinished == true

    override fun isVoteInProgress(): Boolean = control.getVoteInfo()?.let { !it.isFinished } == true

    /**
     * Without a permission object the answer is false.
     */
    override fun canEditVote(): Boolean = permission?.canPublishVote() == true

    /**
     * Makes the control pass the current vote to every registered relay again and send the unvoted
     * count to its presenter.
     */
    override fun refreshVote() = control.refreshVoteStatus()
}
