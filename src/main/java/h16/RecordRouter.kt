/*
 * Gives the record feature access to meeting-wide controls it does not own: the bottom bar,
 * breakout room control, floating window, tip panel, audio/video view, and panels found through
 * rootViewControl. Each method reaches into rootControl or rootViewControl and forwards exactly
 * one call. Boolean queries compare the safe-call result with true, so a missing control reads as
 * false. Calls on a nullable control that is absent do nothing. RecordPresenter calls these
 * methods and adds its own false default when the router is null.
 */
package h16

import android.app.Activity
import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.VcRootViewControl
import com.ss.android.vc.meeting.module.mvp.BaseMvpRouter
import com.ss.android.vc.meeting.module.myai.mvp.MyAIPanelView
import com.ss.android.vc.module.inmeeting.controlpanel.repo.PanelRepo
import bottomtip.BottomTipView

/**
 * Business: Record Router.
 * Responsibility: 存放 Record 跳转事件,工具方法。
 */
class RecordRouter(rootControl: MeetingRootControl, rootViewControl: VcRootViewControl) :
    BaseMvpRouter(rootControl, rootViewControl) {

    /**
     * Passes the four nullable flags unchanged to the bottom bar's own updateNotifyState.
     */
    fun updateNotifyState(
        hasLobbyNotify: Boolean?,
        hasHandUpNotify: Boolean?,
        hasReactionHandUpNotify: Boolean?,
        hasLocalRecordingRequestNotify: Boolean?
    ) {
        rootControl.bottomBarView.updateNotifyState(
            hasLobbyNotify,
            hasHandUpNotify,
            hasReactionHandUpNotify,
            hasLocalRecordingRequestNotify
        )
    }

    fun switchTab(tabIndex: Int) {
        rootControl.bottomBarView.switchTab(tabIndex)
    }

    /**
     * Returns true only when a breakout room control exists and its isAutoMode returns true; a
     * null control and a false answer both give false.
     */
    fun isBreakoutRoomEnabled(): Boolean {
        return rootControl.getBreakoutRoomControl()?.isAutoMode() == true
    }

    /**
     * Hands the activity and delay as they are to floatingWindowControl.showFloatingWindow;
     * nothing is shown when that control is null.
     */
    fun showRecordDialogDelayed(activity: Activity, delay: Long) {
        rootControl.floatingWindowControl?.showFloatingWindow(activity, delay)
    }

    /**
     * Visibility comes from tipPanelControl.isShow, not from any record view state.
     */
    fun isFloatingVisible(): Boolean {
        return rootControl.tipPanelControl?.isShow() == true
    }

    fun getPanelRepo(): PanelRepo? {
        return rootControl.bottomBarView?.panelRepo
    }

    /**
     * Looks up the BottomTipView by class and hides it; does nothing if no such control is
     * registered.
     */
    fun closeRecordPanel() {
        rootViewControl.findControl(BottomTipView::class.java)?.hide()
    }

    fun isBreakoutRoomOpen(): Boolean {
        return rootControl.getBreakoutRoomControl()?.isBreakoutRoomOpen() == true
    }

    /**
     * Backed by the breakout control's isRoomSwitching.
     */
    fun isBreakoutRoomActive(): Boolean {
        return rootControl.getBreakoutRoomControl()?.isRoomSwitching() == true
    }

    /**
     * Forwards the three flags to changeAudioMuteByUserClick with showToast set to true; nothing
     * happens when audioVideoView is null.
     */
    fun startRecording(isAudioMute: Boolean, requestByHost: Boolean, autoMute: Boolean) {
        // The fourth and fifth arguments keep their default values
        rootControl.audioVideoView?.changeAudioMuteByUserClick(
            isAudioMute,
            requestByHost,
            autoMute,
            showToast = true
        )
    }

    /**
     * Finds MyAIPanelView by class and opens its summary panel if it is registered.
     */
    fun showMyAiPanel() {
        val myAIPanelView = rootViewControl.findControl(MyAIPanelView::class.java)
        myAIPanelView?.showSummaryPanel()
    }
}
