/*
 * View-side contract for the AI summary. It attaches and detaches the content view, receives
 * shown, hidden, dismissed and layout-changed notices, and sets a height.
 */
package meeting.ai

import android.view.View

import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.module.mvp.MeetingMvpView
import com.ss.android.vc.mvpBase.BaseView

interface AiSummaryViewContract: BaseView {
    fun getContentView(): View
    fun onShown()
    fun attachContent(contentView: View)
    fun detachContent(contentView: View)
    fun onLayoutChanged()
    fun onDismissed()
    fun onHidden()
    fun setHeight(height: Int)

    /**
     * Adds meeting access to the full summary state API; AiSummaryPresenter satisfies it through
     * AiSummaryPresenterContract.
     */
    interface VideoChatContract : MeetingMvpView, AiSummaryStateApi {
        fun getVideoChat(): VideoChat?
    }

}
