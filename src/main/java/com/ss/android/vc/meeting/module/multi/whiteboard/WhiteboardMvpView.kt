/*
 * Declares the whiteboard view contract and the presenter it depends on. The view receives
 * visibility, height, audio-mode, meeting show and hide, immersive layout and orientation calls,
 * and it hands out its View and its ShareContentView callback. The nested presenter supplies what
 * the view reads or drives: listener registration for models and meeting events, ownership and
 * readiness checks, board status, pages and controller, the whiteboard lifecycle, view mode,
 * toolbar layout reports, and the rendering and opacity calls also declared in WhiteboardViewApi.
 * BaseWhiteboardView keeps one such presenter as its dependency.
 */
package com.ss.android.vc.meeting.module.multi.whiteboard

import android.view.View
import board.BoardController
import board.BoardState
import board.OnBoardPageChangeListener
import boardpage.BoardPage
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.entity.whiteboard.WhiteboardInfo
import com.ss.android.vc.framework.ui.immersed.ImmersedComposer
import com.ss.android.vc.framework.ui.immersed.ImmersedHeight
import com.ss.android.vc.meeting.model.FollowModel
import com.ss.android.vc.meeting.model.MeetingModel
import com.ss.android.vc.meeting.module.bottombar.BottomBar
import com.ss.android.vc.meeting.module.callme.CallMeAudioMode
import com.ss.android.vc.meeting.module.floating.toolbar.position.FloatingToolbarWidgetType
import com.ss.android.vc.meeting.module.gridcontent.GridContentView
import com.ss.android.vc.meeting.module.multi.presenter.MultiContentPresenter
import com.ss.android.vc.meeting.module.mvp.MeetingMvpView
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import com.ss.android.vc.mvpBase.BaseView
import com.ss.android.vc.wb.adapter.view.WbRenderView
import io.reactivex.subjects.BehaviorSubject
import meetingevent.MeetingEvents
import session.MeetingStateListener
import meetingui.MeetingUiListener
import meeting.MeetingSession
import sharecontent.ShareContentView

/**
 * Description: WhiteboardModule 的 MvpView
 */
interface WhiteboardMvpView: BaseView, MeetingUiListener {
    /**
     * Listener registration comes in add/remove pairs for each source. A listener added through
     * one call should be withdrawn through its partner when the view goes away.
     */
    interface WhiteboardPresenter : MeetingMvpView {
        //** 设置白板模型 *//
        fun addModelListener(listener: MeetingModel.Listener)
        fun removeModelListener(listener: MeetingModel.Listener)
        /**
         * May return null, so callers check the session before using it.
         */
        fun getWhiteboardModel(): MeetingSession?
        fun addFollowModelListener(listener: FollowModel.Listener)
        fun removeFollowModelListener(listener: FollowModel.Listener)
        fun addMeetingListener(listener: MeetingEvents.Listener)
        fun removeMeetingListener(listener: MeetingEvents.Listener)
        fun addMeetingStateListener(listener: MeetingStateListener)
        fun removeMeetingStateListener(listener: MeetingStateListener)
        fun addOnBoardPageChangeListener(onBoardPageChangeListener: OnBoardPageChangeListener)
        fun removeOnBoardPageChangeListener(onBoardPageChangeListener: OnBoardPageChangeListener)

        /**
         * Unlike the other is-checks this one is nullable, so null must be handled apart from
         * false.
         */
        fun isWhiteboardOwner(): Boolean?
        fun isWhiteboardReady(): Boolean
        fun isWhiteboardEnabled(): Boolean
        fun isWhiteboardActive(): Boolean
        fun isWhiteboardSharing(): Boolean
        fun isWhiteboardEditable(): Boolean

        //** 白板状态 *//
        fun getWhiteboardStatus(): Int
        fun getWhiteboardTimestamp(): Long
        fun getCurrentPageIndex(): Int?
        fun getBoardController(): BoardController
        fun getBoardPages(): List<BoardPage>

        fun showWhiteboard()
        fun hideWhiteboard()
        fun startWhiteboard()
        fun stopWhiteboard()
        fun closeWhiteboard()
        fun releaseWhiteboard()

        //** 一些参数 *//
        fun getViewMode(): ViewModeControl.ViewMode
        fun getVideoChat(): VideoChat
        /**
         * Unlike WhiteboardContract.setViewMode, fromFloatOrGrid has no default here and must
         * always be passed.
         */
        fun setViewMode(isViewMode: Boolean, fromFloatOrGrid: Boolean)
        fun getBottomBar(): BottomBar

        fun onToolbarWidgetVisibilityChanged(widgetType: FloatingToolbarWidgetType, shown: Boolean)
        fun onToolbarWidgetLayoutChanged(widgetType: FloatingToolbarWidgetType, bottomMargin: Int, height: Int)

        fun getWhiteboardInfo(): WhiteboardInfo
        fun refreshWhiteboard()
        /**
         * A BehaviorSubject replays its latest ContentState to each new subscriber, so a view that
         * subscribes late still gets the current state.
         */
        fun getWhiteboardStateStream(): BehaviorSubject<MultiContentPresenter.ContentState>
        //** 获取 Grid 窗口 *//
        fun getGridContentView(): GridContentView
        //** 设置渲染 View *//

        fun setRenderView(view: WbRenderView)

        fun setReservation(reservedFor: String, isReserving: Boolean)

        fun getWhiteboardState(): BoardState

        fun initWbClient()

        fun setWhiteboardFade(alpha: Float)
        fun setWhiteboardAlpha(alpha: Float)
        fun getWhiteboardAlpha(): Float
        fun setWhiteboardTransparency(alpha: Float)

    }

    //** 对外代理 *//
    fun setWhiteboardVisible(visible: Boolean)
    fun setWhiteboardHeight(height: ImmersedHeight)
    fun setCallMeAudioMode(@CallMeAudioMode mode: Int)
    fun onWhiteboardAttached()
    fun onMeetingHide()
    fun onMeetingShow()
    fun getWhiteboardView(): View
    fun getWhiteboardCallback(): ShareContentView

    //** Configuration 相关  *//
    fun onLayoutImmersed(immersedComposer: ImmersedComposer)
    fun onLayoutNonImmersed()
    /**
     * Same signature as BaseWhiteboardView.onOrientation, which caches isLandscape for later
     * reads.
     */
    fun onOrientation(isLandscape: Boolean, isRotate: Boolean)
}
