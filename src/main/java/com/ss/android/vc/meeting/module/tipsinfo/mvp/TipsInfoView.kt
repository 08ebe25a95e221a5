/*
 * Declares the contract between the tips view and its presenter. The view supplies its container
 * and accepts a safe-margin update, while the nested presenter interface lets the view query tip
 * state and meeting context and request tip or panel actions.
 */
package com.ss.android.vc.meeting.module.tipsinfo.mvp

import android.app.Activity
import android.view.ViewGroup
import com.ss.android.vc.entity.VcMsgInfo
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.module.mvp.MeetingMvpView
import com.ss.android.vc.mvpBase.BaseView
import meeting.MeetingSession

interface TipsInfoView : BaseView {

    fun getContainerView(): ViewGroup

    fun updateSafeMargin(safeMargin: Int)

    /**
     * Presenter暴露出的能力
     */
    interface TipsInfoPresenter : MeetingMvpView {

        // Returns an Int display type whose values are set by the implementer; TipsPresenter
        // passes on the control's getDisplayType.
        fun getTipsDisplayType(): Int
        fun isTipsVisible(): Boolean
        fun resetTips()
        fun dismissTips(countDownDismiss: Boolean)
        fun isTipsEnabled(): Boolean
        fun isTipsDismissible(): Boolean
        fun isFullscreenVideoShowing(): Boolean
        fun isInMeetingPanelShown(): Boolean
        fun closeFloatingPanel()
        fun isMenuShowing(): Boolean
        fun getMeetingInfo(): MeetingSession?
        fun clearAiInput()
        fun refreshTips()
        fun getCurrentMsgInfo(): VcMsgInfo?
        fun getVideoChat(): VideoChat?
        fun showFloatingWindow(activity: Activity?, delay: Int)

    }

}
