/*
 * The meeting votes: the open votes by id (as the server pushed them), the current one and its count,
 * the local user's choice sent to the server, whether the vote list is open, and the listeners told
 * when votes change.
 */
package com.ss.android.vc.meeting.module.vote

import account.AccountHelper
import com.ss.android.vc.meeting.module.mvp.MeetingControl
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade
import com.ss.android.vc.entity.vote.MeetingVoteInfo
import com.ss.android.vc.entity.vote.VoteOptionInfo
import com.ss.android.vc.sdk.VcSdk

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

    /** The published votes by id, in the order they came. */
    private val votes = LinkedHashMap<String, MeetingVoteInfo>()
    private var latest: MeetingVoteInfo? = null
    private var voteListOpen = false
    private val infoListeners = mutableListOf<VoteViewControl.VoteInfoChangedListener>()
    private val savedListeners = mutableListOf<VoteSavedOrPublishedListener>()

    /** The current vote: the first open one the local user has not voted in, else the last published. */
    fun getVoteInfo(): MeetingVoteInfo? = votes.values.firstOrNull { isUnvoted(it) } ?: latest

    /** The number of votes cast in the current vote. */
    fun getVoteCount(): Int = getVoteInfo()?.voters?.size ?: 0

    fun isVoteListOpen(): Boolean = voteListOpen

    /** The vote list opens (or closes): the listeners hear it as a vote change. */
    fun openVoteList() {
        voteListOpen = true
        refreshVoteStatus()
    }

    fun closeVoteDialog() {
        if (!voteListOpen) return
        voteListOpen = false
        refreshVoteStatus()
    }

    /** An open vote the local user has not voted in. */
    private fun isUnvoted(info: MeetingVoteInfo): Boolean = !info.isFinished && (AccountHelper.getPassportUid() ?: "") !in info.voters

    /** The number of open votes the local user has not voted in. */
    fun getUnvotedNum(): Int = votes.values.count { isUnvoted(it) }

    /** Publishes a vote: it is kept by its id (replacing an earlier state of it) and the listeners hear of it. */
    fun publishVote(info: MeetingVoteInfo) {
        votes[info.voteId] = info
        latest = info
        savedListeners.toList().forEach { it.onVoteSavedOrPublished(info, true) }
        refreshVoteStatus()
    }

    /** The listeners hear the current vote, and the presenter the number of votes left unvoted. */
    fun refreshVoteStatus() {
        infoListeners.toList().forEach { it.onVoteInfoChanged(getVoteInfo()) }
        _getControlListener()?.updateUnvotedNum(getUnvotedNum())
    }

    /** Sends the local user's choice in the open vote with that id to the server, and counts it once the server took it; other votes are refused. */
    fun submitVote(voteId: String?, voteOptionInfo: VoteOptionInfo?) {
        val info = votes[voteId] ?: return
        if (voteOptionInfo == null || info.isFinished) return
        val option = info.options.firstOrNull { it.optionId == voteOptionInfo.optionId } ?: return
        val uid = AccountHelper.getPassportUid() ?: ""
        if (uid in info.voters || !VcSdk.get().submitVote(meetingService?.meetingId, info.voteId, option.optionId, uid)) return
        info.voters.add(uid)
        option.votedCount = option.votedCount + 1
        refreshVoteStatus()
    }

    fun addVoteInfoChangedListener(listener: VoteViewControl.VoteInfoChangedListener) { if (listener !in infoListeners) infoListeners.add(listener) }
    fun removeVoteInfoChangedListener(listener: VoteViewControl.VoteInfoChangedListener) { infoListeners.remove(listener) }
    fun addVoteSavedOrPublishedListener(listener: VoteSavedOrPublishedListener) { if (listener !in savedListeners) savedListeners.add(listener) }
    fun removeVoteSavedOrPublishedListener(listener: VoteSavedOrPublishedListener) { savedListeners.remove(listener) }
}
