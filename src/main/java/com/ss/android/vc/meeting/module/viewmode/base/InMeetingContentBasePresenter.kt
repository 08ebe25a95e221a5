/*
 * Implements the share-content contract for meeting presenters by delegating almost every call.
 * Commands and view-level queries go to the router, which is nullable: with no router, commands do
 * nothing and queries give null or false. Meeting-state queries go to MeetingStatusUtil or
 * meetingService instead. Data the router needs, such as whiteboard info, screen-share data and
 * the creating id, is read from meetingService at each call rather than kept here. The only local
 * logic is in destroyShareContentView, which keeps a running magic share from being torn down
 * unless forced.
 */
package com.ss.android.vc.meeting.module.viewmode.base

import android.view.View
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.framework.ui.immersed.ImmersedComposer
import com.ss.android.vc.framework.ui.immersed.ImmersedHeight
import com.ss.android.vc.meeting.model.MeetingStatusUtil
import com.ss.android.vc.meeting.module.mvp.BaseMeetingPresenter
import com.ss.android.vc.meeting.module.mvp.MeetingControl
import com.ss.android.vc.meeting.module.mvp.MeetingView
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import com.ss.android.vc.wb.adapter.log.Logger
import app.participant.ParticipantStateListener
import meeting.MeetingSession
import sharecontent.ShareContentView
import share.ShareViewModel

/**
 * Subclasses supply the concrete control, view control and router. The router type is bound to
 * MeetingSession, and the forwarded calls are made on it.
 */
abstract class InMeetingContentBasePresenter<ControlT : MeetingControl<*, *>, ViewControlT : MeetingView<*>, RouterT: MeetingSession>(
    control: ControlT,
    viewControl: ViewControlT,
    router: RouterT): BaseMeetingPresenter<ControlT, ViewControlT, RouterT>(control, viewControl, router), ViewModeContentView {
    /**
     * Returned by getTAG and used as the log tag when a destroy is skipped.
     */
    private val TAG = "InMeetingContentBasePresenter"
    override fun getShareController() : ShareViewModel? {
        return router?.getShareController()
    }
    /**
     * Asks the meeting service's note controller rather than the router, and gives null if the
     * service or that controller is missing.
     */
    override fun isScreenShared() : Boolean? {
        return meetingService?.getNoteController()?.isScreenShared()
    }

    override fun isWhiteboardShowing() : Boolean? {
        return router?.isWhiteboardShowing()
    }

    /**
     * The mode checks pass the nullable meetingService to MeetingStatusUtil and return its result,
     * so unlike the router-backed queries they never return null.
     */
    override fun isAnyShareActive() : Boolean {
        return MeetingStatusUtil.isAnyShareActive(meetingService)
    }

    override fun isLocalShareActive() : Boolean {
        return MeetingStatusUtil.isLocalShareActive(meetingService)
    }

    override fun hideShareContent() {
        router?.hideShareContent()
    }

    override fun getShareSource() : MeetingSession? {
        return meetingService?.getSession()
    }

    override fun refreshShareStatus() {
        router?.refreshShareStatus()
    }

    override fun closeSketchPanel() {
        router?.closeSketchPanel()
    }

    override fun isMagicShareEnabled(): Boolean? {
        return router?.isMagicShareEnabled()
    }

    override fun resetViewMode() {
        router?.resetViewMode()
    }

    override fun getTAG(): String {
        return TAG
    }

    override fun updateWhiteboardInfo() {
        // Walks meeting model, data holder and in-meeting info down to the whiteboard info. A null
        // at any step passes null to the router; the call is not skipped.
        router?.updateWhiteboardInfo(meetingService?.getMeetingModel()?.getDataHolder()?.getInMeetingInfo()?.getWhiteboardInfo())
    }

    override fun clearShareState() {
        router?.clearShareState()
    }

    override fun getCreatingId() : String? {
        return meetingService?.getCreatingId()
    }

    override fun isMagicShareRunning(): Boolean {
        return MeetingStatusUtil.isMagicShareRunning(meetingService)
    }

    override fun updateScreenSharedData() {
        // Same chain as updateWhiteboardInfo, ending at the screen-shared data; a broken chain
        // forwards null.
        router?.updateScreenSharedData(meetingService?.getMeetingModel()?.getDataHolder()?.getInMeetingInfo()?.getScreenSharedData())
    }

    override fun resetSharing() {
        router?.resetSharing()
    }

    override fun isWebinarMode() : Boolean {
        return MeetingStatusUtil.isWebinarMode(meetingService)
    }

    override fun isFocusing(): Boolean? {
        return router?.isFocusing()
    }

    override fun onBackPressed(): Boolean {
        // False when there is no router.
        return router?.onBackPressed() ?: false
    }

    override fun isInterpretationMode(): Boolean {
        return MeetingStatusUtil.isInterpretationMode(meetingService)
    }

    override fun setToolbarVisible(visible: Boolean) {
        router?.setToolbarVisible(visible)
    }

    override fun onShareTypeSwitched(shareType: ViewModeControl.ShareType?) {
        router?.onShareTypeSwitched(shareType)
    }

    override fun setSketchVisible(visible: Boolean) {
        router?.setSketchVisible(visible)
    }

    override fun setBottomBarVisible(visible: Boolean) {
        router?.setBottomBarVisible(visible)
    }

    override fun getShareContentView(shareType: ViewModeControl.ShareType?) : View? {
        // Each lookup sends the router the current creating id, read fresh from meetingService;
        // getShareSession does the same.
        return router?.getShareContentView(shareType, getCreatingId())
    }

    override fun setMuteOpen(isOpen: Boolean) {
        router?.setMuteOpen(isOpen)
    }

    override fun getShareSession(shareType: ViewModeControl.ShareType?): ShareContentView? {
        return router?.getShareSession(shareType, getCreatingId())
    }

    override fun setWatermarkVisible(visible: Boolean) {
        router?.setWatermarkVisible(visible)
    }

    override fun attachImmersedComposer(
        shareType: ViewModeControl.ShareType?,
        immersedComposer: ImmersedComposer
    ) {
        router?.attachImmersedComposer(shareType,immersedComposer)
    }

    override fun requestPermission(isChecked: Boolean, onPermission: (Boolean) -> Unit) {
        router?.requestPermission(isChecked, onPermission)
    }

    override fun updateShareHeight(shareType: ViewModeControl.ShareType?, height: ImmersedHeight?) {
        router?.updateShareHeight(shareType, height)
    }

    override fun setFollowModeChecked(isChecked: Boolean, needRefresh: Boolean) {
        router?.setFollowModeChecked(isChecked, needRefresh)
    }

    override fun bindParticipant(participant: Participant?, listener: ParticipantStateListener?) {
        router?.bindParticipant(participant, listener)
    }

    override fun destroyShareContentView(shareType: ViewModeControl.ShareType?, isForce: Boolean) {
        // The destroy is skipped only when all three conditions hold: a magic share is running,
        // the type is MAGIC_SHARE, and isForce is false. For example, (running, MAGIC_SHARE,
        // false) logs and returns. (running, MAGIC_SHARE, true) or any other type goes on to the
        // router.
        if (MeetingStatusUtil.isMagicShareRunning(meetingService) &&
            shareType == ViewModeControl.ShareType.MAGIC_SHARE && !isForce) {
            Logger.viewmode.i(getTAG(), "[destroyShareContentView], shareType:${shareType}, skip")
            return
        }
        // isForce is not passed on; it only decides whether the guard above applies.
        router?.destroyShareContentView(shareType)

    }

    override fun setViewMode(viewMode: ViewModeControl.ViewMode?, isInFocus: Boolean?) {
        router?.setViewMode(viewMode, isInFocus)
    }

    override fun updateShareLayout(shareType: ViewModeControl.ShareType?, isLandscape: Boolean, isRotate: Boolean) {
        router?.updateShareLayout(shareType, isLandscape, isRotate)
    }
}
