/*
 * Declares the two sides of the vote UI contract. The outer interface is the vote view, which is
 * also a per-user key-value store: it binds the vote entry view, reports vote state and holds
 * VoteControl listeners. The nested interface lists the UI updates that the vote logic pushes out.
 * VotePresenter implements the nested side and relays each call to the view control or the router,
 * so a change to a signature here must be matched there.
 */
package com.ss.android.vc.meeting.module.vote

import android.view.View
import androidx.annotation.StringRes
import com.ss.android.lark.chat.export.entity.chatter.OpenChatter
import com.ss.android.vc.entity.vote.MeetingVoteInfo
import com.ss.android.vc.entity.vote.VoteOptionInfo
import com.ss.android.vc.entity.vote.VoteStatisticInfo
import com.ss.android.vc.mvpBase.MvpBaseModel
import com.ss.android.vc.mvpBase.MvpView
import core.UserKvStore

/**
 * Description: 投票模块视图
 */
interface VoteView : MvpView, UserKvStore {

    /**
     * Implemented by VotePresenter, which relays every call. A call is dropped while the presenter
     * holds no view control or no router.
     */
    interface VotePresenterView : MvpBaseModel {
        fun setVoteVisible(visible: Boolean)

        fun addVoteItemView(view: View?)

        /**
         * 统计列表更新
         *
         * @param voteStatisticList
         */
        fun updateVoteStatisticList(voteStatisticList: MutableList<VoteStatisticInfo>?)

        /**
         * 弹出投票详情
         *
         * @param voteStatisticInfo
         */
        fun showVoteResult(voteStatisticInfo: VoteStatisticInfo?)

        /**
         * 投票详情弹窗
         *
         * @param voteStatisticInfo
         * @param publishCount publishCount投票给了多少人
         * @param isFromBottomIn 是否需要显示执行底部弹出动画
         */
        fun showVoteStatisticDetail(voteStatisticInfo: VoteStatisticInfo?, publishCount: Int?, isFromBottomIn: Boolean)

        /**
         * 更新投票统计信息
         *
         * @param voteStatisticInfo
         */
        fun updateVoteStatistic(voteStatisticInfo: VoteStatisticInfo?)

        /**
         * 更新某项的详情
         *
         * @param voteStatisticInfo
         */
        fun updateVoteStatisticInfo(voteStatisticInfo: VoteStatisticInfo?)

        /**
         * 更新未投票人数
         *
         * @param unvotedNum
         */
        fun updateUnvotedNum(unvotedNum: Int)

        /**
         * 设置投票入口是否可点击
         *
         * @param isQuotaOn
         */
        fun setQuotaEnabled(isQuotaOn: Boolean)

        fun showVoteOptionChatters(chatterList: MutableList<out OpenChatter>?, voteOptionInfo: VoteOptionInfo?)

        /**
         * 会议成员角色变更
         */
        fun onParticipantsRoleChanged()

        /**
         * 恢复投票初始状态
         */
        fun resetVoteView()

        /**
         * Takes a string resource id rather than text. VotePresenter passes it on to the view
         * control's toast.
         */
        fun showVoteToast(@StringRes stringRes: Int)
    }

    fun bindVoteItemView(itemView: View)

    /**
     * Pair each add with removeVoteStatisticListener, called with the same listener instance.
     */
    fun addVoteStatisticListener(voteStatisticListChangedListener: VoteControl.VoteControlListener)

    fun removeVoteStatisticListener(voteStatisticListChangedListener: VoteControl.VoteControlListener)

    fun getVoteInfo(): MeetingVoteInfo?

    fun getVotedCount(): Int

    /**
     * Queried separately from isVoteInProgress, so a caller that needs both states should ask each
     * one.
     */
    fun isVoteFinished(): Boolean

    fun isVoteInProgress(): Boolean

    fun isVoteStarted(): Boolean = isVoteInProgress()

    fun isVoteOpen(): Boolean = isVoteInProgress() && !isVoteFinished()

    /**
     * 创建投票按钮是否可点击
     *
     * @return
     */
    fun canEditVote(): Boolean

    /**
     * 刷新投票view
     */
    fun refreshVote()
}
