/*
 * The vote entry and results as the meeting screen shows them: the entry's visibility and
 * clickability, the latest statistics and result shown, the option voters listed, toasts, and the
 * vote list: a dialog with the current vote's options and counts, a tap on an option choosing it.
 */
package com.ss.android.vc.meeting.module.vote

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.ss.android.lark.chat.export.entity.chatter.OpenChatter
import com.ss.android.lark.resources.R
import com.ss.android.vc.common.utils.ToastUtils
import com.ss.android.vc.meeting.basedialog.BaseMeetingDialog
import com.ss.android.vc.entity.vote.MeetingVoteInfo
import com.ss.android.vc.entity.vote.VoteOptionInfo
import com.ss.android.vc.entity.vote.VoteStatisticInfo

class VoteViewControl(private val container: ViewGroup?) {
    /** Hears the current vote changing (published, voted, closed). */
    interface VoteInfoChangedListener {
        fun onVoteInfoChanged(voteInfo: MeetingVoteInfo?)
    }

    var itemView: View? = null
        private set
    var statistics: List<VoteStatisticInfo> = emptyList()
        private set
    var shownResult: VoteStatisticInfo? = null
        private set
    var shownChatters: List<OpenChatter> = emptyList()
        private set
    private var visible = false

    fun isVoteVisible(): Boolean = visible

    fun setVoteVisible(visible: Boolean) {
        this.visible = visible
        itemView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun bindVoteItemView(view: View?) {
        itemView = view
        setVoteVisible(visible)
    }

    fun updateVoteStatisticList(list: MutableList<VoteStatisticInfo>?) { statistics = list?.toList() ?: emptyList() }
    fun showVoteResult(info: VoteStatisticInfo?) { shownResult = info }
    fun showVoteStatisticDetailDialog(info: VoteStatisticInfo?, publishCount: Int?, isFromBottomIn: Boolean) { shownResult = info }
    fun updateVoteStatistic(info: VoteStatisticInfo?) { shownResult = info }

    /** Replaces the statistic of the same option in the list. */
    fun updateVoteStatisticInfo(info: VoteStatisticInfo?) {
        info ?: return
        statistics = statistics.map { if (it.option.optionId == info.option.optionId) info else it }
    }

    fun setQuotaEnabled(isQuotaOn: Boolean) { itemView?.isEnabled = isQuotaOn }
    fun showVoteOptionChatters(chatters: MutableList<out OpenChatter>?, option: VoteOptionInfo?) { shownChatters = chatters?.toList() ?: emptyList() }
    fun showToast(stringRes: Int) = ToastUtils.showToast(stringRes)
    fun onParticipantsRoleChanged() { container?.requestLayout() }

    fun resetVoteView() {
        statistics = emptyList()
        shownResult = null
        shownChatters = emptyList()
    }

    private var voteList: VoteListDialog? = null

    /** Shows the vote list (or refreshes it while it shows); a tapped option goes to onChoice while the user may still vote, closing it to onClose. */
    fun showVoteList(info: MeetingVoteInfo?, canChoose: Boolean, onChoice: (VoteOptionInfo) -> Unit, onClose: () -> Unit) {
        val shown = voteList
        if (shown != null && shown.isShowing) {
            shown.update(info, canChoose)
            return
        }
        val activity = container?.context as? Activity ?: return
        voteList = VoteListDialog(activity, onChoice, onClose).also {
            it.update(info, canChoose)
            it.show(System.currentTimeMillis())
        }
    }

    fun dismissVoteList() {
        voteList?.dismiss()
    }

    private class VoteListDialog(private val activity: Activity, private val onChoice: (VoteOptionInfo) -> Unit, private val onClose: () -> Unit) :
        BaseMeetingDialog(activity) {
        private var info: MeetingVoteInfo? = null
        private var canChoose = false

        fun update(info: MeetingVoteInfo?, canChoose: Boolean) {
            this.info = info
            this.canChoose = canChoose
            if (isShowing) refreshRows()
        }

        override fun getTitle(): CharSequence = info?.title ?: activity.getString(R.string.vc_vote_none)

        override fun getRows(): List<Row> = info?.options.orEmpty().map { option ->
            val text = activity.getString(R.string.vc_vote_option, option.content, option.votedCount)
            if (canChoose) Row(text, false) { onChoice(option) } else Row(text)
        }

        override fun onDismissed() = onClose()
    }
}
