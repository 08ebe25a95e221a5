/*
 * Declares the screen-receiving content view and its presenter. The view builds and releases the
 * shared-screen content, and reacts to immersive layout, orientation, audio mode and sketch
 * visibility. Through its parent interfaces it also receives sketch-load, view-event and
 * grid-widget callbacks. ReceiveScreenContentPresenter, a MeetingMvpView, gives the view access to
 * the share surface, participants, RTC stream subscription, sketch state and panel, gestures,
 * follow info and the page-selection stream.
 */
package com.ss.android.vc.meeting.module.receivescreen

import android.view.View

import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.ParticipantType
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.entity.follow.FollowInfo
import com.ss.android.vc.framework.ui.immersed.ImmersedComposer
import com.ss.android.vc.framework.ui.immersed.ImmersedHeight
import com.ss.android.vc.meeting.framework.meeting.rtcstream.SubscribeEventObserver
import com.ss.android.vc.meeting.model.MeetingModel
import com.ss.android.vc.meeting.module.bottombar.BottomBar
import com.ss.android.vc.meeting.module.callme.CallMeAudioMode
import com.ss.android.vc.meeting.module.gridcontent.GridContentViewBase
import com.ss.android.vc.meeting.module.multi.gridwidget.content.GridContentWidget
import com.ss.android.vc.meeting.module.multi.presenter.MultiGridPresenter.PageSelectionEvent
import com.ss.android.vc.meeting.module.mvp.MeetingMvpView
import com.ss.android.vc.meeting.module.receivescreen.gesture.GestureSurfaceViewWrapper
import com.ss.android.vc.meeting.module.receivescreen.gesture.ScreenGestureHandler
import com.ss.android.vc.meeting.module.sketch.ISketchEnableChangeListener
import com.ss.android.vc.meeting.module.sketch.ISketchLoadListener
import com.ss.android.vc.meeting.module.sketch.SketchRenderModel
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl

import io.reactivex.subjects.BehaviorSubject

import com.ss.android.vc.mvpBase.BaseView
import meeting.MeetingSession
import sharecontent.ShareContentView
import sharesurface.ShareSurfaceView
import viewevent.ViewEventListener

/**
 * Inherits sketch-load, view-event and grid-widget callbacks, so a single implementation must
 * handle all of them alongside its own layout calls.
 */
interface ReceiveScreenContentView : BaseView, ISketchLoadListener, ViewEventListener, GridContentWidget.Callback {

    fun getScreenShareView(): ShareContentView

    /**
     * Callers that omit backToShareScreen pass false.
     */
    fun setToolBarVisibility(show: Boolean, backToShareScreen: Boolean = false)

    fun setImmersedHeight(immersedHeight: ImmersedHeight?)

    /**
     * The result is nullable, so callers must handle the case where no view was built.
     */
    fun createContentView(): View?

    fun onLayoutImmersed(immersedComposer: ImmersedComposer)

    fun onLayoutNonImmersed()

    /**
     * 设置音频模式
     */
    fun setAudioMode(@CallMeAudioMode audioMode: Int)

    fun setSketchViewVisible(isShow: Boolean)

    fun onOrientation(landscape: Boolean, rotate: Boolean)

    fun release()

    /**
     * Extends MeetingMvpView, so it satisfies the bound on BaseEmbedGridModule's type parameter.
     */
    interface ReceiveScreenContentPresenter : MeetingMvpView {
        fun getSurfaceView(): ShareSurfaceView

        // Always returns a Participant, unlike getParticipantById, which may return null.
        fun getParticipant(userId: String, userType: ParticipantType, deviceId: String): Participant

        // rtcJoinId defaults to null when omitted.
        fun updateScreenStreamSubscribe(isOpen: Boolean, renderer: View, rtcJoinId: String? = null)

        fun getMeetingModel(): MeetingModel

        fun getVideoChat(): VideoChat?

        fun registerSubscribeObserver(observer: SubscribeEventObserver)

        fun unregisterSubscribeObserver(observer: SubscribeEventObserver)

        fun getScreenSharePosition(): Int?

        fun getSketchEnabled(): Boolean?

        fun getSketchPanel(): SketchPanelController

        fun refreshSketch()

        fun getMeetingContext(): MeetingSession

        // Non-null, matching the non-null GridContentViewBase that
        // BaseEmbedGridModule.createGridContentDelegate must return.
        fun getGridContentDelegate(): GridContentViewBase

        fun getLocalParticipant(): Participant

        fun getBottomBar(): BottomBar

        fun openSketch()

        // Several sketch queries here return Boolean?, so callers must handle null as a case
        // separate from true and false.
        fun isSketchOn(): Boolean?

        fun isSketchViewShown(): Boolean?

        fun onFollowInfoChanged(followInfo: FollowInfo?)

        fun isWhiteboardActive(): Boolean

        fun isSketchActive(): Boolean

        fun getScreenSharedData(): InMeetingData.ScreenSharedData?

        fun resetSketchState()

        fun getRenderModel(): SketchRenderModel?

        fun isSketchEnabled(): Boolean?

        fun isSketchAvailable(): Boolean?

        fun canSketchOn(): Boolean?

        fun isAudioMuted(): Boolean

        fun getParticipantById(rtcJoinId: String): Participant?

        fun onReceiveScreenShareChanged(isNewReceiveScreenShare: Boolean)

        // Takes a MeetingModel.Listener, the same type that BaseEmbedGridModule passes through its
        // register and unregister hooks.
        fun addPresenterListener(listener: MeetingModel.Listener)

        fun removePresenterListener(listener: MeetingModel.Listener)

        fun getGestureHandler(): ScreenGestureHandler

        fun setGestureSurfaceViewWrapper(wrapper: GestureSurfaceViewWrapper)

        fun isGestureEnabled(): Boolean

        fun checkAndCreateSketchView()

        fun registerSketchEnableChangeListener(listener: ISketchEnableChangeListener)

        fun unRegisterSketchEnableChangeListener(listener: ISketchEnableChangeListener)

        fun saveSketch()

        // Non-null, and a BehaviorSubject, so a new subscriber gets the latest PageSelectionEvent
        // at once. BaseEmbedGridModule's getSelectionSubject, by contrast, allows null.
        fun getSelectionSubject() : BehaviorSubject<PageSelectionEvent>
        fun isScreenSharing(): Boolean
        fun isWhiteBoard(): Boolean
        fun isSelfSharing(): Boolean
        fun getTransferInVideo(): Boolean
        // The result comes back through the callback and may be null.
        fun requestSketchImage(handle: (base64Image: String?) -> Unit)
        fun onSketchStarted()
        fun isVisibleOnScreen(): Boolean
        fun isSingleInstanceOpen(): Boolean?
        fun isFollowing(): Boolean?
        fun onSketchEnded()
        fun hideSketchPanel()
        fun hideGestureLayer()
        fun getSharingUserId() : String?
        fun closeSketchPanel()
        fun getViewMode(): ViewModeControl.ViewMode
        fun attachShareView(screenView: View)
        fun isSketchLoaded() : Boolean
        fun isMeetingVisible() : Boolean
    }
}
