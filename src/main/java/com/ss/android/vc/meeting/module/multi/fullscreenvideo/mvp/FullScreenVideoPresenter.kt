/*
 * Connects a full-screen video view to the running meeting by implementing the view's control, the
 * meeting-level control and the router contract in one presenter. Each call goes to one of three
 * targets. Listener, data and stream calls go to control.meetingService. UI-wide effects such as
 * settings, toolbars, the bottom bar, connect-state listeners, the sharer and the current user go
 * to the router. View updates go to viewControl. The lazily built participant delegate `state` is
 * shared: it is passed to the view in showParticipantDetail and onInMeetingInfoUpdate, and it is
 * read for the current participant in isParticipantInView and getWeakNetworkStrategy. The
 * presenter keeps no list of the listeners it registers, so callers must pair every add with a
 * remove using the same instance.
 */
package com.ss.android.vc.meeting.module.multi.fullscreenvideo.mvp

import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.VideoChatInMeetingInfo
import com.ss.android.vc.meeting.framework.meeting.rtcstream.SubscribeEventObserver
import com.ss.android.vc.meeting.module.connection.connectstate.ConnectStateListener
import com.ss.android.vc.meeting.module.connection.connectstate.WeakNetworkStrategy
import com.ss.android.vc.meeting.module.mvp.BaseMeetingPresenter
import com.ss.android.vc.meeting.utils.ParticipantUtil
import meetingdata.MeetingDataHelper
import meetingdata.MeetingDataListener
import session.OnlineListener
import app.participant.ParticipantStateListener
import app.participant.ParticipantViewDelegate
import app.participant.ParticipantViewDelegateImpl

/**
 * viewControl may be null, so every view call uses a safe call and Boolean results derived from
 * the view fall back to false.
 */
class FullScreenVideoPresenter(
    control: FullScreenVideoModel,
    viewControl: FullScreenVideoViewControl?,
    router: FullScreenVideoRouter
    ) : BaseMeetingPresenter<FullScreenVideoModel,
        FullScreenVideoViewControl,
        FullScreenVideoRouter>(control, viewControl, router),
        FullScreenVideoView.FullScreenVideoControl,
        FullScreenVideoMeetingView.FullScreenVideoMeetingControl,
        FullScreenVideoRouterContract {
    // Router kept from construction; the base class router field is read with null checks
    private val fullScreenRouter: FullScreenVideoRouter = router

    private val TAG = "FullScreenVideoPresenter"
    /**
     * Built on first access from control.meetingService and router, so both must be ready by then.
     * getParticipantState returns this same instance and the view receives it too, so whatever
     * participant it holds is the one compared in isParticipantInView.
     */
    private val state: ParticipantViewDelegate by lazy { ParticipantViewDelegateImpl(control.meetingService, router) }

    override fun getTAG(): String = TAG

    override fun removeMeetingListener(listener: OnlineListener?) {
        control?.meetingService?.removeOnlineListener(listener)
    }

    override fun addMeetingListener(listener: OnlineListener?) {
        control?.meetingService?.addOnlineListener(listener)
    }

    /**
     * Null means unknown: either the base router is null or the router found no stage control, so
     * callers must not read null as false.
     */
    override fun isStageVisible(): Boolean? {
        return router?.isStageVisible
    }

    override fun isViewVisible(): Boolean {
        return viewControl?.isViewVisible ?: false
    }

    /**
     * A hidden view answers false even when the participant matches, because visibility is checked
     * first.
     */
    override fun isParticipantInView(participant: Participant?): Boolean {
        return viewControl?.isViewVisible == true
                && ParticipantUtil.isSameParticipant(state.getParticipant(), participant)
    }

    override fun refreshView() {
        viewControl?.refreshView()
    }

    override fun setHideMe(isHideMe: Boolean) {
        viewControl?.setHideMe(isHideMe)
    }

    /**
     * Only delegates to the base class; listeners added through this presenter stay registered
     * unless the caller removes them.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Comes from the whiteboard control's info, so it is null when no whiteboard control or info
     * exists.
     */
    override fun getSharer(): ByteviewUser? {
        return fullScreenRouter.getSharer()
    }

    override fun isWhiteboardVisible(): Boolean {
        return router?.isWhiteboardVisible() ?: false
    }

    override fun isLocalSharing(): Boolean? {
        return router?.isLocalSharing
    }

    /**
     * Uses the rtcJoinId of the participant currently held by `state`. When no participant is
     * held, null is passed on to the router as the join id.
     */
    override fun getWeakNetworkStrategy(): WeakNetworkStrategy.NetworkStatus? {
        return router?.getWeakNetworkStrategy(state.getParticipant()?.rtcJoinId)
    }

    override fun dismissSettings() {
        fullScreenRouter.dismissSettings()
    }

    override fun getCurrentUser(): ByteviewUser? {
        return fullScreenRouter.getCurrentUser()
    }

    override fun toggleWithAnimation(withAnimation: Boolean) {
        fullScreenRouter.toggleWithAnimation(withAnimation)
    }

    override fun showParticipantDetail(participant: Participant?, listener: ParticipantStateListener?) {
        viewControl?.showParticipantDetail(participant, state, listener)
    }

    /**
     * A no-op when there is no meeting service or MeetingDataHelper finds no data source for it.
     * Unregister must receive the same listener instance to detach it.
     */
    override fun registerDataListener(listener: MeetingDataListener) {
        control?.meetingService?.let {
            MeetingDataHelper.getDataSource(it)?.addDataListener(listener)
        }
    }

    override fun unregisterDataListener(listener: MeetingDataListener) {
        control?.meetingService?.let {
            MeetingDataHelper.getDataSource(it)?.removeDataListener(listener)
        }
    }

    /**
     * Reads meetingService from the base class directly, not through control as the listener
     * methods do.
     */
    override fun isInMeeting(): Boolean {
        return meetingService.isInMeeting()
    }

    override fun getParticipantState(): ParticipantViewDelegate {
        return state
    }

    /** Leaves full-screen video (onEnterGridView, exitFullscreenVideo): the video hides, the controls leave full screen and the toolbar shows. */
    fun onRequestFullScreen() {
        viewControl?.hide()
        setControlsVisible(false)
        fullScreenRouter.rootControl.getToolbarControl()?.setToolbarVisible(true)
    }

    override fun setControlsVisible(show: Boolean) {
        fullScreenRouter.setControlsVisible(show)
    }

    override fun setBottomBarVisible(show: Boolean) {
        fullScreenRouter.setBottomBarVisible(show)
    }

    override fun addConnectStateListener(listener: ConnectStateListener?) {
        fullScreenRouter.addConnectStateListener(listener)
    }

    override fun removeConnectStateListener(listener: ConnectStateListener?) {
        fullScreenRouter.removeConnectStateListener(listener)
    }

    /**
     * Skipped when the meeting service or its global stream manager is null, so the observer then
     * receives no subscribe events.
     */
    override fun addStreamListener(listener: SubscribeEventObserver) {
        control?.meetingService?.getStreamManagerGlobal()?.addSubscribeEventObserver(listener)
    }

    override fun removeStreamListener(listener: SubscribeEventObserver) {
        control?.meetingService?.getStreamManagerGlobal()?.removeSubscribeEventObserver(listener)
    }

    /**
     * Hands the view the shared delegate along with the new info, so the view updates against the
     * same participant state this presenter reads.
     */
    override fun onInMeetingInfoUpdate(data: VideoChatInMeetingInfo?) {
        viewControl?.updateInMeetingInfo(data, state)
    }

    override fun updateRtcId(rtc: String?) {
        viewControl?.updateRtcId(rtc)
    }
}
