/*
 * Pushes a call-me audio mode out to every meeting UI component that displays it. Each component
 * is looked up from the root view control by class. A missing one is skipped without affecting the
 * rest, so which components get the mode depends on which controls the lookup currently finds.
 */
package com.ss.android.vc.meeting.module.callme

import audiomode.AudioModeHost
import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.VcRootViewControl
import com.ss.android.vc.meeting.module.bottombar.BottomBarView2
import com.ss.android.vc.meeting.module.follow.FollowViewDependency
import com.ss.android.vc.meeting.module.gridcontent.GridContentViewBase
import com.ss.android.vc.meeting.module.mvp.BaseMvpRouter
import com.ss.android.vc.meeting.module.multi.whiteboard.WhiteboardMvpView
import com.ss.android.vc.meeting.module.receivescreen.ReceiveScreenContentView
import com.ss.android.vc.meeting.module.topbar.TopBarPresenter
import com.ss.android.vc.meeting.module.viewmode.stage.StageViewPresenter

class CallMeRouter(rootControl: MeetingRootControl, rootViewControl: VcRootViewControl) :
    BaseMvpRouter(rootControl, rootViewControl), CallMePresenterListener {
    /**
     * The updates run in a fixed order, each with its own lookup, and no earlier result gates a
     * later one.
     */
    override fun setAudioMode(@CallMeAudioMode callMeAudioModel: Int) {
        // A null lookup skips only this target.
        val bottomBarView2: BottomBarView2? = rootViewControl.findControl(
            BottomBarView2::class.java
        )
        if (bottomBarView2 != null) {
            // The bottom bar takes the mode through setCallMeMode, not setAudioMode like most
            // other targets.
            bottomBarView2.setCallMeMode(callMeAudioModel)
        }
        val topBarPresenter: TopBarPresenter? = rootViewControl.findControl(
            TopBarPresenter::class.java
        )
        if (topBarPresenter != null) {
            topBarPresenter.setAudioMode(callMeAudioModel)
        }
        val followViewDependency: FollowViewDependency? = rootViewControl.findControl(
            FollowViewDependency::class.java
        )
        if (followViewDependency != null) {
            followViewDependency.setAudioMode(callMeAudioModel)
        }
        val receiveScreenContentView: ReceiveScreenContentView? = rootViewControl.findControl(
            ReceiveScreenContentView::class.java
        )
        if (receiveScreenContentView != null) {
            receiveScreenContentView.setAudioMode(callMeAudioModel)
        }
        val gridContentViewBase: GridContentViewBase? = rootViewControl.findControl(
            GridContentViewBase::class.java
        )
        if (gridContentViewBase != null) {
            // The grid and whiteboard views both use setCallMeAudioMode for the same value.
            gridContentViewBase.setCallMeAudioMode(callMeAudioModel)
        }
        val whiteboardMvpView: WhiteboardMvpView? = rootViewControl.findControl(
            WhiteboardMvpView::class.java
        )
        if (whiteboardMvpView != null) {
            whiteboardMvpView.setCallMeAudioMode(callMeAudioModel)
        }
        val stageViewPresenter: StageViewPresenter? = rootViewControl.findControl(
            StageViewPresenter::class.java
        )
        if (stageViewPresenter != null) {
            stageViewPresenter.setAudioMode(callMeAudioModel)
        }
        val audioModeHost: AudioModeHost? = rootViewControl.findControl(
            AudioModeHost::class.java
        )
        if (audioModeHost != null) {
            // The audio-mode host is updated last, after every view-level component has received
            // the mode.
            audioModeHost.setAudioMode(callMeAudioModel)
        }
    }
}
