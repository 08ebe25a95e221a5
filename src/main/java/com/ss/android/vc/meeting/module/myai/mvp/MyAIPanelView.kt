/*
 * Declares the MyAI panel view, which a BaseView implements to show, anchor, immerse, reset and
 * dismiss the panel. It also declares the presenter contract that feeds it meeting, chat, summary
 * and subtitle state. MyAIPanelPresenter combines MeetingMvpView and MyAIBaseView, so one object
 * serves as the meeting view and the MyAI base view.
 */
package com.ss.android.vc.meeting.module.myai.mvp

import android.view.View
import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.VCNotice
import com.ss.android.vc.entity.VcI18nKeyInfo
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.module.mvp.MeetingMvpView
import com.ss.android.vc.meeting.module.myai.MyAIBaseView
import com.ss.android.vc.mvpBase.BaseView
import call.state.CallEventBuilder

interface MyAIPanelView : BaseView {

    fun showSummaryPanel()

    /**
     * The anchor may be null here, unlike showPanelAtWithPad, which requires one.
     */
    fun showPanelAt(anchor: View?)

    fun showPanelAtWithPad(anchor: View, isPadBottom: Boolean)

    fun onPanelReady()

    fun dismissPanel()

    fun resetPanel()

    /**
     * shouldPendingImmerse is passed alongside a nullable anchor, so implementations must handle
     * immersing with no anchor.
     */
    fun immersePanel(anchorView: View?, shouldPendingImmerse: Boolean)

    fun showRecordPopup(anchorView: View)

    fun showPopupAt(fromToolBar: Boolean, popupType: Int)

    fun showPopup(fromToolBar: Boolean, popupType: Int) = showPopupAt(fromToolBar, popupType)

    /** The popup anchored at a view of the bar. */
    fun showPopupAt(anchor: View, fromToolBar: Boolean) = showPanelAt(anchor)

    interface MyAIPanelPresenter: MeetingMvpView, MyAIBaseView {
        val isMyAiEnabled: Boolean

        fun isChatVisible(): Boolean

        fun onMyAiOpened()

        fun onMyAiClosed()

        fun setOpenMyAi(openMyAI: Boolean)

        fun isInMeeting(): Boolean

        fun isPadLayout(): Boolean

        val videoChat: VideoChat?

        val notice: VCNotice?

        val participant: Participant?

        fun isHostView(): Boolean

        fun isAiPanelVisible(): Boolean

        val chatTitle: String

        // The asynchronous counterpart of getChatTitle: the title arrives through the callback
        // instead of being returned.
        fun fetchChatTitle(callback: (String?) -> Unit)

        fun isSharing(): Boolean

        fun isRecording(): Boolean

        fun openParticipantSummary(participant: Participant, openMyAI: Boolean)

        val isSummaryEnabled: Boolean

        fun dismissMenu()

        fun isSummaryInProgress(): Boolean

        fun onPanelRefresh()

        val tipInfo: Pair<Boolean, Pair<String, VcI18nKeyInfo>>?

        fun onArgsChanged(args: CallEventBuilder)

        fun setSummaryOn(isOn: Boolean, openMyAI: Boolean)

        // Reports the decision on a request together with the ByteviewUser who made it.
        fun onRequestHandled(accept: Boolean, requester: ByteviewUser?)

        fun isSubtitleEnabled(): Boolean
    }
}
