/*
 * Defines the vote view contract and, nested inside it, the contract of the presenter that serves
 * that view. The view side opens and closes the create-or-edit dialog and the statistic detail
 * dialog, asks whether the user may vote or publish, submits votes and registers vote listeners.
 * The presenter side, implemented by VotePresenter, answers these calls from the vote control, the
 * meeting service and the router. Listener registration on both sides comes in add and remove
 * pairs, which should be balanced with the same instance.
 */
package com.ss.android.vc.meeting.module.vote

import android.app.Activity
import android.widget.ImageView
import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.entity.ParticipantType
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.entity.vote.MeetingVoteInfo
import com.ss.android.vc.entity.vote.VoteOptionInfo
import com.ss.android.vc.entity.vote.VoteStatisticInfo
import com.ss.android.vc.framework.ui.immersed.ImmersedView
import com.ss.android.vc.meeting.model.FollowModel
import com.ss.android.vc.meeting.model.MeetingModel
import com.ss.android.vc.meeting.module.mvp.MeetingMvpView
import com.ss.android.vc.meeting.module.orientation.OrientationListener
import com.ss.android.vc.mvpBase.BaseView

/**
 * Description: 投票模块的 Contract：presenterContract、viewContract 等
 */
interface VoteContract : BaseView, ImmersedView, OrientationListener {

    /**
     * VotePresenter forwards vote listeners to the vote control and meeting listeners to the
     * meeting service. A meeting listener registered while that service is absent is ignored.
     */
    interface VotePresenterContract: MeetingMvpView {


        /**
         * 刷新投票状态
         */
        fun refreshVoteStatus()

        fun openVoteList()

        /**
         * 关闭投票弹窗
         */
        fun closeVoteDialog()

        /**
         * 获取投票数
         * @return 投票数
         */
        fun getVoteCount(): Int

        fun addVoteInfoChangedListener(voteInfoChangedListener: VoteViewControl.VoteInfoChangedListener)

        fun removeVoteInfoChangedListener(voteInfoChangedListener: VoteViewControl.VoteInfoChangedListener)

        fun addVoteSavedOrPublishedListener(voteSavedOrPublishedListener: VoteControl.VoteSavedOrPublishedListener)

        fun removeVoteSavedOrPublishedListener(voteSavedOrPublishedListener: VoteControl.VoteSavedOrPublishedListener)

        fun addMeetingEventListener(listener: MeetingModel.MeetingEventListener)

        fun removeMeetingEventListener(listener: MeetingModel.MeetingEventListener)

        /**
         * VotePresenter registers this listener as a meeting config listener on the meeting
         * service.
         */
        fun addMeetingStateListener(listener: FollowModel.FollowModelListener)

        fun removeMeetingStateListener(listener: FollowModel.FollowModelListener)

        fun getVoteInfo(): MeetingVoteInfo?

        fun getParticipantCount(): Int?

        fun shareMeetingLink()

        /**
         * Answered by the router's meeting permission check. Returns false when the presenter has
         * no router.
         */
        fun canVote(): Boolean

        /**
         * Both arguments are nullable here, unlike in the view's submitVote. The presenter hands
         * them unchanged to the vote control.
         */
        fun submitVote(voteId: String?, voteOptionInfo: VoteOptionInfo?)

        fun openUserProfile(activity: Activity, byteviewUser: ByteviewUser?)

        fun canPublishVote(): Boolean

        fun loadVoteAvatar(avatarKey: String?, userId: String?, userType: ParticipantType?, mPresenterIv: ImageView, width: Int, height: Int)

        fun getVideoChat(): VideoChat?

        fun isVideoEnabled(): Boolean?

        fun isAudioEnabled(): Boolean?

        fun getLocalUid(): String?
    }

    /**
     * 展示创建或编辑投票的弹窗
     *
     * @param meetingVoteInfo
     * @param publishedCount 已发布的人数
     * @param isModify       是否是编辑投票
     */
    fun showCreateOrEditVoteDialog(meetingVoteInfo: MeetingVoteInfo?, publishedCount: Int?, isModify: Boolean = false)

    /**
     * 关闭投票弹窗
     */
    fun dismissVoteDialog()

    /**
     * 投票详情弹窗
     *
     * @param voteStatisticInfo
     * @param publishedCount publishedCount投票给了多少人
     * @param isFromBottomIn
     */
    fun showVoteStatisticDetailDialog(voteStatisticInfo: VoteStatisticInfo?, publishedCount: Int?, isFromBottomIn: Boolean = false)

    /**
     * 是否可以进行投票
     *
     * @return
     */
    fun canVote(): Boolean

    fun submitVote(voteId: String, voteOptionInfo: VoteOptionInfo)

    fun addVoteInfoChangedListener(voteInfoChangedListener: VoteViewControl.VoteInfoChangedListener)

    fun removeVoteInfoChangedListener(voteInfoChangedListener: VoteViewControl.VoteInfoChangedListener)

    fun addVoteSavedOrPublishedListener(voteSavedOrPublishedListener: VoteControl.VoteSavedOrPublishedListener)

    fun removeVoteSavedOrPublishedListener(voteSavedOrPublishedListener: VoteControl.VoteSavedOrPublishedListener)

    fun getVoteInfo(): MeetingVoteInfo?

    fun updateParticipantRole(role: ParticipantMeetingRole?)

    /**
     * The presenter's openUserProfile opens nothing when the user is null or when no meeting
     * session exists.
     */
    fun onVoteUserClicked(byteviewUser: ByteviewUser?)

    fun canPublishVote(): Boolean

    /**
     * On the presenter side this is the self participant's id from meeting data. It is null until
     * that data is present.
     */
    fun getLocalUid(): String?

    fun isVideoEnabled(): Boolean
}
