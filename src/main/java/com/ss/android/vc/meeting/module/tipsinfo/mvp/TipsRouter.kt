/*
 * Answers the tips presenter's questions about other parts of the meeting UI by looking up
 * controls on rootControl and components on rootViewControl, and forwards a few actions to them. A
 * missing control or component turns a query into false and an action into a no-op.
 */
package com.ss.android.vc.meeting.module.tipsinfo.mvp

import android.app.Activity
import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.VcRootViewControl
import com.ss.android.vc.meeting.module.mvp.BaseMvpRouter
import inmeeting.InMeetingPanelView
import participant.ParticipantManagerControl

class TipsRouter: BaseMvpRouter{


    constructor(rootControl: MeetingRootControl, rootViewControl: VcRootViewControl) : super(rootControl, rootViewControl)


    //  判断是否全屏视频中
    fun isFullscreenVideoShowing(): Boolean {
        // When the control exists, the return inside apply exits the whole function with its
        // visibility; only a null control reaches return false.
        rootControl.fullScreenVideoControl?.apply {
            return isViewVisible()
        }
        return false
    }

    fun isInMeetingPanelShown(): Boolean {
        return rootViewControl.getComponent(InMeetingPanelView::class.java)?.isPanelShowing() ?: false
    }

    fun isMenuShowing(): Boolean {
        rootControl.tipPanelControl?.run {
            return this.isShow
        }
        return false
    }

    fun clearAiInput() {
        rootControl?.myAiControl?.updateInputText("")
    }

    fun closeFloatingPanel() {
        rootViewControl.getComponent(ParticipantManagerControl::class.java, true)?.apply {
            setPanelVisible(false)
        }
    }

    fun showFloatingWindow(activity: Activity?, delay: Int) {
        if (activity != null) {
            rootControl?.floatWindowControl?.showFloatingWindow(activity, delay)
        }
    }

}
