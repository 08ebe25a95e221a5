/*
 * The meeting vote: the current vote and its count, the vote list, and the listeners told when
 * votes change.
 */
package com.ss.android.vc.meeting.module.vote

import account.AccountHelper
import com.ss.android.vc.meeting.module.mvp.MeetingControl
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade
import com.ss.android.vc.entity.vote.MeetingVoteInfo
import com.ss.android.vc.entity.vote.VoteOptionInfo

class VoteControl(meetingService: MeetingFacade?, router: VoteRouter?) :
    MeetingControl<VoteView.VotePresenterView, VoteRouter>(meetingService, router) {
    override fun getTAG(): String = "VoteControl"

    override fun onPresenterCreate() {}

    interface VoteControlListener {
        fun onVoteChanged()
    }

    interface VoteListener {
        fun onVoteChanged()
    }

    /** Hears a vote being saved as a draft or published. */
    interface VoteSavedOrPublishedListener {
        fun onVoteSavedOrPublished(voteInfo: MeetingVoteInfo, published: Boolean)
    }

    private var voteInfo: MeetingVoteInfo? = null
    private var voteListOpen = false
    private val infoListeners = mutableListOf<VoteViewControl.VoteInfoChangedListener>()
    private val savedListeners = mutableListOf<VoteSavedOrPublishedListener>()

    fun getVoteInfo(): MeetingVoteInfo? = voteInfo

    /** The number of votes cast in the current vote. */
    fun getVoteCount(): Int = voteInfo?.voters?.size ?: 0

    fun isVoteListOpen(): Boolean = voteListOpen

    fun openVoteList() { voteListOpen = true }

    fun closeVoteDialog() { voteListOpen = false }

    /** Publishes a vote: it becomes the current one and the listeners hear of it. */
    fun publishVote(info: MeetingVoteInfo) {
        voteInfo = info
        savedListeners.toList().forEach { it.onVoteSavedOrPublished(info, true) }
        refreshVoteStatus()
    }

    fun refreshVoteStatus() {
        infoListeners.toList().forEach { it.onVoteInfoChanged(voteInfo) }
    }

    /** Counts the local user's choice once, in the open vote with that id; other votes are refused. */
    fun submitVote(voteId: String?, voteOptionInfo: VoteOptionInfo?) {
        val info = voteInfo ?: return
        if (voteOptionInfo == null || info.voteId != voteId || info.isFinished) return
        val option = info.options.firstOrNull { it.optionId == voteOptionInfo.optionId } ?: return
        if (!info.voters.add(AccountHelper.getPassportUid() ?: "")) return
        option.votedCount = option.votedCount + 1
        refreshVoteStatus()
    }

    fun addVoteInfoChangedListener(listener: VoteViewControl.VoteInfoChangedListener) { if (listener !in infoListeners) infoListeners.add(listener) }
    fun removeVoteInfoChangedListener(listener: VoteViewControl.VoteInfoChangedListener) { infoListeners.remove(listener) }
    fun addVoteSavedOrPublishedListener(listener: VoteSavedOrPublishedListener) { if (listener !in savedListeners) savedListeners.add(listener) }
    fun removeVoteSavedOrPublishedListener(listener: VoteSavedOrPublishedListener) { savedListeners.remove(listener) }
}
