/*
 * Implements the grid content view's listener and presenter-view callbacks by passing each one to
 * one of three collaborators. The control handles grid model, paging and refresh work. The view
 * control handles drawing, page views and loading state. The router handles meeting-wide state and
 * actions. The control is called directly, but viewControl and router are reached through safe
 * calls, so when either is null a command does nothing and a query returns null or its stated
 * fallback. No state is kept here: every answer comes from a collaborator at call time.
 */
package com.ss.android.vc.meeting.module.gridcontent

import android.content.res.Configuration
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.whiteboard.WhiteboardInfo
import com.ss.android.vc.meeting.module.bottombar.BottomBar
import com.ss.android.vc.meeting.module.connection.connectstate.ConnectStateListener
import com.ss.android.vc.meeting.module.multi.GridPageView
import com.ss.android.vc.meeting.module.multi.presenter.GridOrderControl
import com.ss.android.vc.meeting.module.multi.presenter.MeetingGridModel
import com.ss.android.vc.meeting.module.mvp.BaseMeetingPresenter
import app.participant.ParticipantStateListener
import meeting.MeetingSession
import share.ShareViewModel

class GridContentPresenter(
    control: GridContentControl,
    viewControl: GridContentViewControl,
    router: GridContentPresenter2
) : BaseMeetingPresenter<GridContentControl, GridContentViewControl, GridContentPresenter2>(
    control,
    viewControl,
    router
), GridContentView.GridContentViewListener, GridContentViewBase.GridContentPresenterView {

    override fun getTAG(): String = "GridContentPresenter"

    override fun onPageLoaded() {
        control.onPageLoaded()
    }

    /**
     * Page counts flow from the control side out to the view, while getPageCount reads the count
     * from the control.
     */
    override fun onPageCountUpdated(pageCount: Int) {
        viewControl?.setPageCount(pageCount)
    }

    override fun onGridChanged(
        oldGridModel: MeetingGridModel,
        targetGridModel: MeetingGridModel?,
        pageView: GridPageView
    ) {
        control.onGridChanged(oldGridModel, targetGridModel, pageView)
    }

    override fun isCustomOrderEnabled(): Boolean? {
        return router?.isCustomOrderEnabled()
    }

    override fun getCurrentPage(): Int {
        return control.getCurrentPage()
    }

    override fun forceRefreshGrid(force: Boolean) {
        control.forceRefreshGrid(force)
    }

    /**
     * Model changes from the view go to the control's async method, while updateGridModel below
     * calls the non-async one.
     */
    override fun onGridModelChanged(model: MeetingGridModel) {
        control.updateGridModelAsync(model)
    }

    override fun getWhiteboardInfo(): WhiteboardInfo? {
        return router?.getWhiteboardInfo()
    }

    override fun isFullScreenEnabled(): Boolean? {
        return router?.isFullScreenVideoEnabledState()
    }

    override fun isAudioEnabled(): Boolean? {
        return router?.isAudioEnabled()
    }

    override fun isWhiteboardSharing(): Boolean? {
        return router?.isWhiteboardSharing()
    }

    override fun refresh() {
        control.refresh()
    }

    override fun refreshGridOrder() {
        router?.refreshGridOrder()
    }

    override fun onGridDestroy() {
        viewControl?.destroyGrid()
    }

    override fun refreshGridView() {
        viewControl?.showGrid()
    }

    /**
     * The boolean result comes straight from the control, and force is passed through unchanged.
     */
    override fun changePage(page: Int, force: Boolean): Boolean {
        return control.changePage(page, force)
    }

    /**
     * Falls back to false when no router is attached, unlike most router queries here, which
     * return null.
     */
    override fun isPageLoading(): Boolean {
        return router?.isPageLoading() ?: false
    }

    /**
     * The ignore argument is passed through to the router, and the router's answer, or null, is
     * returned.
     */
    override fun isHostIgnored(ignore: Boolean): Boolean? {
        return router?.isHostIgnored(ignore)
    }

    override fun isShowing(): Boolean? {
        return router?.isShowing()
    }

    override fun onRtcJoinChanged(rtc: String) {
        viewControl?.updateRtcJoin(rtc)
    }

    /**
     * Both this and getParticipantCount go through meetingService, so they yield null when there
     * is no meeting service.
     */
    override fun getSession(): MeetingSession? {
        return meetingService?.getSession()
    }

    override fun setCustomOrderOpen(open: Boolean) {
        router?.setCustomOrderOpen(open)
    }

    override fun onOrderRefresh() {
        viewControl?.refreshOrder()
    }

    /**
     * Counts the participants in the session's meeting data. A null at any step (meetingService,
     * session, meetingData or participants) makes the result null rather than 0.
     */
    override fun getParticipantCount(): Int? {
        val meetingSession = meetingService?.session
        return meetingSession?.meetingData?.participants?.size
    }

    override fun getGridOrderControl(): GridOrderControl? {
        return control.getGridOrderControl()
    }

    /**
     * Only the current page view gets the new size, so tiles on other pages are not updated here.
     * Nothing happens when there is no current page.
     */
    override fun onVideoSizeChanged(
        isLocal: Boolean,
        rtcJoinId: String,
        width: Int,
        height: Int,
        rfps: Int
    ) {
        val pageView = viewControl?.getCurrentPageView()
        pageView?.updateVideoSize(isLocal, rtcJoinId, width, height, rfps)
    }

    override fun onPageChangedCallback() {
        router?.onPageChangedCallback()
    }

    override fun getMeetingState(): ShareViewModel? {
        return router?.getMeetingState()
    }

    override fun isLandscape(): Boolean? {
        return viewControl?.isLandscape
    }

    override fun isSharing(): Boolean? {
        return router?.isSharing()
    }

    /**
     * Asks the view control for the page view holding the given RTC join id. Returns null if none
     * holds it or if there is no view control.
     */
    override fun getPageViewOrNull(rtcJoinId: String): GridPageView? {
        return viewControl?.findPageView(rtcJoinId)
    }

    override fun isRecording(): Boolean? {
        return router?.isRecording()
    }

    override fun isGridVisible(): Boolean? {
        return viewControl?.isGridVisible
    }

    override fun addConnectStateListener(listener: ConnectStateListener) {
        router?.addConnectStateListener(listener)
    }

    override fun isOrderValid(order: Int): Boolean? {
        return router?.isOrderValid(order)
    }

    override fun getPageCount(): Int {
        return control.getPageCount()
    }

    /**
     * The callback is handed to the router. With no router it is never invoked, so a caller
     * waiting on it gets no answer.
     */
    override fun requestPermission(
        isChecked: Boolean,
        onPermission: (Boolean) -> Unit
    ) {
        router?.requestPermission(isChecked, onPermission)
    }

    override fun onEnterGridView() {
        router?.onEnterGridView()
    }

    override fun getBottomBarView(): BottomBar? {
        return router?.getBottomBarView()
    }

    override fun getUpdatedPageCount(): Int? {
        return router?.getUpdatedPageCount()
    }

    override fun updateGridModel(model: MeetingGridModel) {
        control.updateGridModel(model)
    }

    override fun isReceiveScreenSharing(): Boolean? {
        return router?.isReceiveScreenSharing()
    }

    override fun onParticipantClick(
        participant: Participant,
        listener: ParticipantStateListener
    ) {
        router?.onParticipantClick(participant, listener)
    }

    override fun isReceivingScreen(): Boolean? {
        return router?.isReceivingScreen()
    }

    override fun removeConnectStateListener(listener: ConnectStateListener) {
        router?.removeConnectStateListener(listener)
    }

    override fun isShareEnabled(): Boolean? {
        return router?.isShareEnabled()
    }

    override fun updateParticipantOrder(participantList: List<Participant>) {
        router?.updateParticipantOrder(participantList)
    }

    /**
     * A refresh notice from the view only hides the loading view; it does not call
     * control.refresh.
     */
    override fun onRefresh() {
        viewControl?.hideLoadingView()
    }

    /**
     * Reads the same router flag as isAudioEnabled, so the two always agree.
     */
    override fun isAudioOn(): Boolean? {
        return router?.isAudioEnabled()
    }

    override fun updateParticipants(participants: List<Participant>) {
        router?.updateParticipants(participants)
    }

    override fun getPageSelected(): Boolean? {
        return viewControl?.getIsPageSelected()
    }

    override fun onConfigurationChanged(config: Configuration?) {
        viewControl?.onConfigurationChanged(config)
    }

    override fun isLocalPageVisible(): Boolean {
        return control.getIsLocalPageVisible()
    }

    override fun isCustomOrderReady(): Boolean? {
        return router?.isCustomOrderReady()
    }

    override fun isSharingValid(): Boolean? {
        return router?.isSharingValid()
    }

    override fun hideTopBar() {
        router?.hideTopBar()
    }

    override fun notifyGridUpdated() {
        router?.notifyGridUpdated()
    }

    /**
     * Returns false when no router is attached.
     */
    override fun isInGridMode(): Boolean {
        return router?.isInGridMode() ?: false
    }

    override fun isTopBarVisible(): Boolean? {
        return router?.isTopBarVisible()
    }

    /**
     * Page stop and start go only to the view control, not to the control.
     */
    override fun onPageStop() {
        viewControl?.pageStop()
    }

    override fun onPageStart() {
        viewControl?.pageStart()
    }
}
