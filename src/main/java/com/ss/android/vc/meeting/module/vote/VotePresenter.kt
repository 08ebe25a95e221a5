/*
 * Connects the vote control, the vote view control and the vote router behind both presenter
 * interfaces. UI updates go to the view control through null-safe calls, so they are dropped when
 * no view is attached. Vote data, submission and vote listeners go to the control, which is always
 * present. Permission checks and the unvoted badge go to the router, and permission answers fall
 * back to false. Meeting facts such as participants, session, self id and host flags are read from
 * the meeting service, and each read yields null or does nothing when the service or its data is
 * missing.
 */
package com.ss.android.vc.meeting.module.vote

import account.AccountHelper
import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.ss.android.lark.chat.export.entity.chatter.OpenChatter
import com.ss.android.vc.common.log.VcLogger
import com.ss.android.vc.common.utils.AvatarLoader
import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.entity.ParticipantType
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.entity.vote.MeetingVoteInfo
import com.ss.android.vc.entity.vote.VoteOptionInfo
import com.ss.android.vc.entity.vote.VoteStatisticInfo
import com.ss.android.vc.meeting.model.FollowModel
import com.ss.android.vc.meeting.model.MeetingModel
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity
import com.ss.android.vc.meeting.module.mvp.BaseMeetingPresenter
import com.ss.android.vc.meeting.utils.UserProfileNavigator

/**
 * Passes its three collaborators to the base presenter. After that, viewControl and router are
 * used as nullable and control as non-null.
 */
class VotePresenter constructor(
        control: VoteControl,
        viewControl: VoteViewControl,
        router: VoteRouter
) : BaseMeetingPresenter<VoteControl, VoteViewControl, VoteRouter>(control, viewControl, router), VoteView.VotePresenterView, VoteContract.VotePresenterContract {
    /**
     * Log tag, used by getLocalUid.
     */
    override fun getTAG(): String = "VotePresenter"

    override fun getVideoChat(): VideoChat? {
        return meetingService?.videoChat
    }

    override fun setVoteVisible(visible: Boolean) {
        viewControl?.setVoteVisible(visible)
    }

    override fun addVoteItemView(view: View?) {
        viewControl?.bindVoteItemView(view)
    }

    override fun updateVoteStatisticList(voteStatisticList: MutableList<VoteStatisticInfo>?) {
        viewControl?.updateVoteStatisticList(voteStatisticList)
    }

    override fun showVoteResult(voteStatisticInfo: VoteStatisticInfo?) {
        viewControl?.showVoteResult(voteStatisticInfo)
    }

    override fun showVoteStatisticDetail(voteStatisticInfo: VoteStatisticInfo?, publishCount: Int?, isFromBottomIn: Boolean) {
        viewControl?.showVoteStatisticDetailDialog(voteStatisticInfo, publishCount, isFromBottomIn)
    }

    override fun updateVoteStatistic(voteStatisticInfo: VoteStatisticInfo?) {
        viewControl?.updateVoteStatistic(voteStatisticInfo)
    }

    /**
     * Per the interface docs, this refreshes the detail of one option, while updateVoteStatistic
     * refreshes the overall statistic.
     */
    override fun updateVoteStatisticInfo(voteStatisticInfo: VoteStatisticInfo?) {
        viewControl?.updateVoteStatisticInfo(voteStatisticInfo)
    }

    /**
     * The unvoted count is not a view update. It goes to the router, which puts it into the bottom
     * bar's unread badge.
     */
    override fun updateUnvotedNum(unvotedNum: Int) {
        router?.showUnvotedReminder(unvotedNum)
    }

    override fun setQuotaEnabled(isQuotaOn: Boolean) {
        viewControl?.setQuotaEnabled(isQuotaOn)
    }

    /**
     * Reads straight from the control with no null handling, unlike the view-bound methods.
     */
    override fun getVoteCount(): Int {
        return control.getVoteCount()
    }

    override fun openVoteList() {
        control.openVoteList()
    }

    override fun closeVoteDialog() {
        control.closeVoteDialog()
    }

    override fun showVoteOptionChatters(chatterList: MutableList<out OpenChatter>?, voteOptionInfo: VoteOptionInfo?) {
        viewControl?.showVoteOptionChatters(chatterList, voteOptionInfo)
    }

    override fun showVoteToast(stringRes: Int) {
        viewControl?.showToast(stringRes)
    }

    /**
     * Meeting event listeners map to model callbacks on the meeting service. Remove them through
     * removeMeetingEventListener.
     */
    override fun addMeetingEventListener(listener: MeetingModel.MeetingEventListener) {
        meetingService?.addModelCallback(listener)
    }

    override fun addMeetingStateListener(listener: FollowModel.FollowModelListener) {
        meetingService?.addMeetingConfigListener(listener)
    }

    override fun removeMeetingEventListener(listener: MeetingModel.MeetingEventListener) {
        meetingService?.removeModelCallback(listener)
    }

    override fun removeMeetingStateListener(listener: FollowModel.FollowModelListener) {
        meetingService?.removeMeetingConfigListener(listener)
    }

    override fun removeVoteInfoChangedListener(voteInfoChangedListener: VoteViewControl.VoteInfoChangedListener) {
        control.removeVoteInfoChangedListener(voteInfoChangedListener)
    }

    override fun refreshVoteStatus() {
        control.refreshVoteStatus()
    }

    override fun getVoteInfo(): MeetingVoteInfo? {
        return control.getVoteInfo()
    }

    /**
     * Returns null, not zero, when the service, its meeting data or the participant list is
     * missing.
     */
    override fun getParticipantCount(): Int? {
        return meetingService?.meetingData?.participants?.size
    }

    // 恢复初始状态
    override fun resetVoteView() {
        viewControl?.resetVoteView()
    }

    /**
     * Sharing happens only when a session exists. With no session the call does nothing.
     */
    override fun shareMeetingLink() {
        meetingService?.session?.run {
            ByteRTCMeetingActivity.Companion.shareMeetingLink(this)
        }
    }

    /**
     * The elvis fallback makes a missing router deny voting rather than allow it.
     */
    override fun canVote(): Boolean {
        return router?.canVote()?:false
    }

    override fun canPublishVote(): Boolean {
        return router?.canPublishVote()?:false
    }

    override fun onParticipantsRoleChanged() {
        viewControl?.onParticipantsRoleChanged()
    }

    override fun submitVote(voteId: String?, voteOptionInfo: VoteOptionInfo?) {
        control.submitVote(voteId, voteOptionInfo)
    }

    override fun removeVoteSavedOrPublishedListener(voteSavedOrPublishedListener: VoteControl.VoteSavedOrPublishedListener) {
        control.removeVoteSavedOrPublishedListener(voteSavedOrPublishedListener)
    }

    override fun addVoteInfoChangedListener(voteInfoChangedListener: VoteViewControl.VoteInfoChangedListener) {
        control.addVoteInfoChangedListener(voteInfoChangedListener)
    }

    override fun addVoteSavedOrPublishedListener(voteSavedOrPublishedListener: VoteControl.VoteSavedOrPublishedListener) {
        control.addVoteSavedOrPublishedListener(voteSavedOrPublishedListener)
    }

    /**
     * Opens the profile only when both a meeting session and a user are available. Otherwise it
     * returns silently.
     */
    override fun openUserProfile(activity: Activity, byteviewUser: ByteviewUser?) {
        meetingService?.session?.let { session ->
            if (byteviewUser != null) {
                UserProfileNavigator.openUserProfile(activity, session, byteviewUser)
            }
        }
    }

    /**
     * Passes the meeting service, which may be null, straight to the loader along with the
     * requested width and height.
     */
    override fun loadVoteAvatar(avatarKey: String?, userId: String?, userType: ParticipantType?, mPresenterIv: ImageView, width: Int, height: Int) {
        AvatarLoader.loadAvatar(meetingService, avatarKey, userId, userType, mPresenterIv, width, height)
    }

    override fun isAudioEnabled(): Boolean? {
        return meetingService?.hostHelper?.isWebinarParticipant
    }

    /**
     * Logs the self participant id next to the account's passport uid at warning level, then
     * returns only the self participant id. The result is null while the meeting data or the self
     * participant is missing.
     */
    override fun getLocalUid(): String? {
        VcLogger.w(getTAG(), "getLocalUid", "selfParticipant.uid=${meetingService?.meetingData?.selfParticipant?.id}, passportuid=${AccountHelper.getPassportUid()}")
        return meetingService?.meetingData?.selfParticipant?.id
    }

    override fun isVideoEnabled(): Boolean? {
        return meetingService?.hostHelper?.isLiveStreamViewer
    }

}
