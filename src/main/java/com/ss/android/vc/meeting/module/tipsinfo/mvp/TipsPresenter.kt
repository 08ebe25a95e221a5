/*
 * Presenter for the tips module that holds no tip state of its own: each method forwards to one of
 * the three collaborators passed to the base presenter. Tip state queries and actions go to
 * control. Drawing calls such as notice, message-info, host and fullscreen updates go to
 * viewControl. Questions about other meeting UI go to router. Session data is read from
 * meetingService, so these calls can yield null or false before that service or its session
 * exists.
 */
package com.ss.android.vc.meeting.module.tipsinfo.mvp

import android.app.Activity
import com.ss.android.vc.entity.VCTipsNormalType
import com.ss.android.vc.entity.VcMsgInfo
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.entity.VideoChatNoticeUpdate
import com.ss.android.vc.meeting.module.mvp.BaseMeetingPresenter
import meeting.MeetingSession

class TipsPresenter(control: TipsControl, viewControl: TipsViewControl, router: TipsRouter) :
    BaseMeetingPresenter<TipsControl, TipsViewControl, TipsRouter>(control, viewControl, router),
    TipsInfoView.TipsInfoPresenter, TipsInfoControl.TipsInfoDefaults {

    private val TAG = "TipsPresenter"

    override fun updateTipsView() {
        viewControl?.updateTipsView()
    }

    /**
     * Calls control directly rather than through a safe call, so control must be set when this
     * runs; isTipsEnabled does the same.
     */
    override fun getTipsDisplayType(): Int {
        return control.getDisplayType()
    }

    /**
     * Falls back to false when control is null, as the other Boolean queries that use a safe call
     * on control or router also do.
     */
    override fun isTipsVisible(): Boolean {
        return control?.isTipsVisible() ?: false
    }

    override fun resetTips() {
        control?.resetTips()
    }

    override fun dismissTips(countDownDismiss: Boolean) {
        control?.dismissTips(countDownDismiss)
    }

    override fun getTAG(): String {
        return TAG
    }

    override fun clearTipsView() {
        viewControl?.clearTipsView()
    }

    override fun showNormalTips(type: VCTipsNormalType?) {
        viewControl?.showNormalTips(type)
    }

    override fun updateSafeMargin(safeMargin: Int) {
        viewControl?.updateSafeMargin(safeMargin)
    }

    override fun onNoticeUpdate(noticeUpdate: VideoChatNoticeUpdate) {
        viewControl?.showNoticeUpdate(noticeUpdate)
    }

    override fun onFullChanged(isFull: Boolean) {
        viewControl?.setFull(isFull)
    }

    override fun onHostChanged(isMeHost: Boolean) {
        viewControl?.updateHostState(isMeHost)
    }

    override fun removeNormalTips(type: VCTipsNormalType?) {
        viewControl?.removeNormalTips(type)
    }

    override fun onMsgInfoChanged(msgInfo: VcMsgInfo?) {
        viewControl?.showMsgInfo(msgInfo)
    }

    override fun isFullscreenVideoShowing(): Boolean {
        return router?.isFullscreenVideoShowing() ?: false
    }

    override fun isInMeetingPanelShown(): Boolean {
        return router?.isInMeetingPanelShown() ?: false
    }

    override fun closeFloatingPanel() {
        router?.closeFloatingPanel()
    }

    override fun isMenuShowing(): Boolean {
        return router?.isMenuShowing() ?: false
    }

    /**
     * getMeetingInfo, getVideoChat and getCurrentMsgInfo each read the current session from
     * meetingService on every call, with nothing cached, and return null if the service, the
     * session or the video chat is missing anywhere along the chain.
     */
    override fun getMeetingInfo(): MeetingSession? {
        return meetingService?.getSession()
    }

    override fun clearAiInput() {
        router?.clearAiInput()
    }

    override fun getVideoChat(): VideoChat? {
        return meetingService?.getSession()?.getVideoChat()
    }

    override fun isTipsEnabled(): Boolean {
        return control.isTipsEnabled()
    }

    override fun isTipsDismissible(): Boolean {
        return control?.isTipsDismissible() ?: false
    }

    override fun refreshTips() {
        control?.refreshTips()
    }

    override fun getCurrentMsgInfo(): VcMsgInfo? {
        return meetingService?.getSession()?.getVideoChat()?.msgInfo
    }

    override fun showFloatingWindow(activity: Activity?, delay: Int) {
        router?.showFloatingWindow(activity, delay)
    }

}
