/*
 * Presenter for the follow (shared document) feature. It answers both the follow view's callbacks
 * and the follow view listener by passing each call to one of four collaborators. Follow state and
 * actions go to control, web view and document rendering go to viewControl, panel and bar UI go to
 * router, and meeting-wide data comes from meetingService. It stores nothing of its own beyond the
 * root view and tag, so every answer is read live when it is asked for. When a collaborator is
 * accessed with a null-safe call and is missing, the method returns a fixed fallback, usually
 * false.
 */
package com.ss.android.vc.meeting.module.follow

import android.content.DialogInterface
import android.graphics.Matrix
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.ss.android.lark.vfs.VFSPath
import com.ss.android.vc.common.utils.AvatarLoader
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.ParticipantHelper
import com.ss.android.vc.entity.ParticipantType
import com.ss.android.vc.entity.VCNotice
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.entity.VideoChatSettings
import com.ss.android.vc.entity.follow.FollowGrootCellPayload
import com.ss.android.vc.entity.follow.FollowInfo
import com.ss.android.vc.meeting.framework.meeting.DisplayMode
import com.ss.android.vc.meeting.model.FollowModel
import com.ss.android.vc.meeting.model.MeetingModel
import com.ss.android.vc.meeting.module.VCBreakoutRoomInfo
import com.ss.android.vc.meeting.module.follow.base.FollowWebViewHelper
import com.ss.android.vc.meeting.module.follow.common.CcmWhiteBoardState
import com.ss.android.vc.meeting.module.follow.common.FollowCommonUtil
import com.ss.android.vc.meeting.module.landscapefloater.LandscapeFloater
import com.ss.android.vc.meeting.module.mvp.BaseMeetingPresenter
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import com.ss.android.vc.meeting.utils.ParticipantUtil
import com.ss.android.vc.wb.adapter.view.WbRenderView
import whiteboard.WbClient

/**
 * The root view is handed back through getRootView and also becomes the parent for landscape
 * floaters, while the three collaborators are passed straight to the base presenter, which owns
 * them.
 */
class FollowPresenter(
    private val rootView: ViewGroup,
    control: FollowControl,
    viewControl: FollowViewControl,
    router: FollowRouter
) : BaseMeetingPresenter<FollowControl, FollowViewControl, FollowRouter>(control, viewControl, router),
    FollowView.FollowViewCallback, FollowViewDependency.FollowViewListener {

    private val tag = "FollowPresenter"

    override fun getTAG(): String = tag

    override fun getRootView(): ViewGroup = rootView

    override fun getMeetingService(): MeetingFacade = meetingService

    override fun getMeetingSource(): VideoChat.MeetingSource = meetingService.meetingSource

    override val videoChat: VideoChat?
        get() = meetingService.videoChat

    override fun getMeetingId(): String  = meetingService.meetingId

    /**
     * Does nothing when control is null, so a start request made before control exists is silently
     * dropped.
     */
    override fun startFollow(url: String?, title: String?) {
        control?.startFollow(url, title)
    }

    override fun getShareEnabled(): Boolean? {
        return router?.shareEnabled
    }

    /**
     * Returns false when there is no current video chat or it has no settings, so a missing
     * setting never restricts sharing.
     */
    override fun isOnlyHostCanShare(): Boolean {
        videoChat?.let {
            return it.videoChatSettings?.onlyHostCanShare ?: false
        }
        return false
    }

    override fun isOnlyHostCanReplaceShare(): Boolean {
        videoChat?.let {
            return it.videoChatSettings?.onlyHostCanReplaceShare ?: false
        }
        return false
    }

    /**
     * Sharing is restricted only for MEET-type meetings when the local participant is not host or
     * co-host. A missing self participant also counts as not host. For example, in a MEET call
     * with onlyHostCanShare true and a plain attendee, this returns false. The same attendee in a
     * non-MEET meeting, or with a null meeting type, gets true regardless of settings.
     */
    override fun isShareAllowed(): Boolean {
        val selfParticipant = meetingService.meetingData?.selfParticipant
        return if (meetingType == VideoChat.Type.MEET && selfParticipant?.isHostOrCoHost != true) {
            !(isOnlyHostCanShare() || isOnlyHostCanReplaceShare())
        } else {
            true
        }
    }

    /**
     * Falls back to false without viewControl, so a missing view denies permission instead of
     * granting it.
     */
    override fun checkFollowPermission(toastIfNot: Boolean): Boolean = viewControl?.checkFollowPermission(toastIfNot) ?: false

    /**
     * Checks host status alone through ParticipantHelper, unlike isShareAllowed, which also
     * accepts co-hosts. Returns false when self is unknown.
     */
    override fun isHostParticipant(): Boolean {
        val selfParticipant = meetingService.meetingData?.selfParticipant
        return selfParticipant?.let { ParticipantHelper.isHost(it) } ?: false
    }

    override fun onScreenShareState() {
        // Only forwarded while the meeting is a screen share
        val subType = videoChat?.videoChatSettings?.subType
        if (subType == VideoChatSettings.SubType.SCREEN_SHARE) {
            router?.onScreenShareState()
        }
    }

    /**
     * Reads straight from control with no null check, so it relies on control being present.
     */
    override fun getFollowInfo(): FollowInfo = control.getFollowInfo()

    override fun checkSameFollowInfo(onlyCheckSame: Boolean, ccmInfo: FollowInfo?) {
        viewControl?.checkSameFollowInfo(onlyCheckSame, ccmInfo)
    }

    override fun showEndDialog() {
        control.showEndDialog()
    }

    override fun isLiveFeatureEnabled(): Boolean {
        return meetingService.noteController.isLiveFeatureEnabled()
    }

    override fun isFollowRunning(): Boolean {
        return control.isFollowRunning()
    }

    /**
     * This one-argument overload updates the view, while the two-argument updateFollowInfo below
     * sends the change to control. Choosing the wrong overload skips either the model or the UI.
     */
    override fun updateFollowInfo(followInfo: FollowInfo?) {
        viewControl?.updateFollowInfo(followInfo)
    }

    override fun isPcDisplayEnabled(): Boolean {
        return meetingService.noteController.isPcDisplayEnabled()
    }

    /**
     * With no router, the panel reports as hidden.
     */
    override fun isPanelShowing(): Boolean {
        return router?.isShowing ?: false
    }

    override fun setAlpha(alpha: Float) {
        router?.setAlpha(alpha)
    }

    override fun setTopBarAlpha(alpha: Float) {
        router?.setTopBarAlpha(alpha)
    }

    override fun setBottomBarAlpha(alpha: Float) {
        router?.setBottomBarAlpha(alpha)
    }

    /**
     * Each call builds a new floater tied to the current meeting and rootView. If router is null,
     * the floater gets a null bottom bar.
     */
    override fun createLandscapeFloater(): LandscapeFloater {
        return LandscapeFloater(meetingService.meeting,
            router?.bottomBar, rootView)
    }

    /**
     * Returns 0.0f without a router, meaning fully transparent.
     */
    override fun getPanelAlpha(): Float {
        return router?.panelAlpha ?: 0.0f
    }

    /**
     * Evaluated on every access, so it reflects the meeting service's current type rather than the
     * type at construction.
     */
    val meetingType: VideoChat.Type?
        get() = meetingService.meetingType

    override fun getDisplayMode(): DisplayMode = meetingService.displayMode

    override fun onDocReady() {
        viewControl?.onDocReady()
    }

    override fun dismissToast() {
        viewControl?.dismissToast()
    }

    override fun refresh() {
        viewControl?.refresh()
    }

    override fun showConfirmDialog(message: String, notice: VCNotice, leftAction: DialogInterface.OnClickListener, rightAction: DialogInterface.OnClickListener) {
        viewControl?.showConfirmDialog(message, notice, leftAction, rightAction)
    }

    override fun loadAvatar(avatarKey: String?, userId: String?, userType: ParticipantType?, mPresenterIv: ImageView, width: Int, height: Int) {
        AvatarLoader.loadAvatar(meetingService, avatarKey, userId, userType, mPresenterIv, width, height)
    }

    override fun onFollowStatusChanged(newFollowStatus: FollowStatus, newFollowInfo: FollowInfo?) {
        viewControl?.onFollowStatusChanged(newFollowStatus, newFollowInfo)
    }

    /**
     * Control's first argument is always false here. The caller's flag is passed as the second
     * argument.
     */
    override fun setAutoFollow(updateAutoFollow: Boolean) {
        control.setAutoFollow(false, updateAutoFollow)
    }

    override fun isAutoFollow(): Boolean {
        return control.isAutoFollow()
    }

    override fun setRefreshing(refresh: Boolean) {
        viewControl?.setRefreshing(refresh)
    }

    override fun setFollowViewVisible(visible: Boolean) {
        viewControl?.setFollowViewVisible(visible)
    }

    override fun setFollowDirection(direction: FollowDirection?) {
        viewControl?.setFollowDirection(direction)
    }

    override fun onShareStarted() {
        viewControl?.onShareStarted()
    }

    override fun onFollowPause() {
        control.onFollowPause()
    }

    override fun onShareStopped() {
        viewControl?.onShareStopped()
    }

    override fun onFollowEnded() {
        control.onFollowEnded()
    }

    override fun onShareIdChanged(shareId: String?) {
        viewControl?.onShareIdChanged(shareId)
    }

    override fun onFollowRetry() {
        control.onFollowRetry()
    }

    override fun onFollowClose() {
        control.onFollowClose()
    }

    override fun onFollowRestart() {
        control.onFollowRestart()
    }

    override fun stopFollowing() {
        control.onFollowStop()
    }

    override fun setShareId(shareId: String?) {
        control.setShareId(shareId)
    }

    override fun renderImage(imageToken: String, crop: FloatArray?, matrix: Matrix?) {
        control.renderImage(imageToken, crop, matrix)
    }

    override fun renderWhiteBoard(ccmWhiteBoardState: CcmWhiteBoardState, matrix: Matrix?, path: VFSPath) {
        viewControl?.renderWhiteBoard(ccmWhiteBoardState, matrix, path)
    }

    override fun getFollowParams(): Map<String, String>? {
        return control.getFollowParams()
    }

    override fun clearWebView() {
        viewControl?.clearWebView()
    }

    override fun loadUrl(url: String?) {
        viewControl?.loadUrl(url)
    }

    override fun getWebViewHelper(): FollowWebViewHelper? {
        return viewControl?.getWebViewHelper()
    }

    override fun isFollowEnabledForMeeting(): Boolean {
        return FollowCommonUtil.isFollowEnabled(meetingService)
    }

    /**
     * Config listeners registered here must be removed through removeMeetingListener with the same
     * instance, or they stay attached to the meeting service.
     */
    override fun addMeetingListener(listener: FollowModel.FollowModelListener) {
        meetingService.addMeetingConfigListener(listener)
    }

    override fun isDocLoaded(): Boolean {
        return viewControl?.isDocLoaded() ?: false
    }

    /**
     * Passes the render view through to control, and a null view is forwarded as-is.
     */
    override fun setRenderView(view: WbRenderView?) {
        control?.setRenderView(view)
    }

    /**
     * Two-argument form for model updates; isRefresh is handed to control unchanged.
     */
    override fun updateFollowInfo(newFollowInfo: FollowInfo?, isRefresh: Boolean) {
        control?.updateFollowInfo(newFollowInfo, isRefresh)
    }

    /**
     * Pairs with removeMeetingCallback, and the same instance must be used for removal.
     */
    override fun addMeetingCallback(listener: MeetingModel.MeetingEventListener) {
        meetingService.addModelCallback(listener)
    }

    override fun isSharing(): Boolean {
        return control.isSharing()
    }

    override fun isFollowPending(): Boolean {
        return control.isFollowPending()
    }

    /**
     * Both the self participant and its capabilities must be non-null before the check runs,
     * otherwise the answer is false. Capabilities only gate the call: FollowCommonUtil receives
     * the participant itself. For example, a participant with null capabilities gets false even if
     * followInfo would allow it.
     */
    override fun hasFollowPermission(followInfo: FollowInfo?): Boolean {
        val selfParticipant = meetingService.meetingData?.selfParticipant
        return selfParticipant?.capabilities?.let {
            FollowCommonUtil.hasFollowPermission(followInfo, selfParticipant)
        } ?: false
    }

    override fun updateDocPermission(docPermissionNotice: VCNotice?) {
        control.updateDocPermission(docPermissionNotice)
    }

    override fun getFollowInfoSnapshot(): FollowInfo {
        return control.getFollowInfoSnapshot()
    }

    override fun setWhiteBoardState(ccmWhiteBoardState: CcmWhiteBoardState?) {
        control.setWhiteBoardState(ccmWhiteBoardState)
    }

    /**
     * Filters the meeting's in-meeting participant list through ParticipantUtil, so the result is
     * a subset of inMeetingParticipants.
     */
    override fun getOnTheCallParticipants(): List<Participant> {
        return ParticipantUtil.getOnTheCallParticipants(meetingService.inMeetingParticipants)
    }

    /**
     * Comparing to true turns a missing router into false.
     */
    override fun isFollowPanelVisible(): Boolean {
        return router?.isFollowPanelVisible() == true
    }

    override fun resumeFollow() {
        control.resumeFollow()
    }

    override fun getContainerView(): ViewGroup? {
        return router?.containerView
    }

    override fun removeMeetingListener(listener: FollowModel.FollowModelListener) {
        meetingService.removeMeetingConfigListener(listener)
    }

    override fun isDocEditable(): Boolean {
        return viewControl?.isDocEditable() ?: false
    }

    /**
     * Observation is bound to the fragment's lifecycle. LiveData delivers only while the fragment
     * is active and drops the observer when the fragment is destroyed, so no manual removal is
     * needed. Each status value arrives as an Int.
     */
    override fun observeStatus(fragment: Fragment, observe: (Int) -> Unit) {
        control.getFollowStatusLiveData().observe(fragment) { observe(it) }
    }

    override fun initWbClient() {
        control?.initWbClient()
    }

    override fun setViewMode(isViewMode: Boolean) {
        viewControl?.setViewMode(isViewMode)
    }

    /**
     * Unlike the other view queries, a missing viewControl reports the web view as ready (true).
     */
    override fun isWebViewReady(): Boolean {
        return viewControl?.isWebViewReady() ?: true
    }

    override fun canFollow(): Boolean {
        return control.canFollow()
    }

    override fun sendFollowPayload(currentInfo: FollowInfo?, payload: FollowGrootCellPayload, trigger: Boolean) {
        control.sendFollowPayload(currentInfo, payload, trigger)
    }

    /**
     * Returns false when control is null.
     */
    override fun isFollowActive(): Boolean {
        return control?.isFollowActive() ?: false
    }

    override fun refreshFollow() {
        viewControl?.refreshFollow()
    }

    /**
     * Does nothing when the meeting has no breakout controller.
     */
    override fun clearFloatingWindow() {
        meetingService.breakoutController?.hideFloatingWindow()
    }

    override fun getCachedFollowInfo(): FollowInfo {
        return control.getCachedFollowInfo()
    }

    override fun removeMeetingCallback(listener: MeetingModel.MeetingEventListener) {
        meetingService.removeModelCallback(listener)
    }

    /**
     * View-side notification. The matching model update goes through the two-argument
     * updateFollowInfo.
     */
    override fun onFollowInfoUpdated(newFollowInfo: FollowInfo?, isRefresh: Boolean) {
        viewControl?.onFollowInfoUpdated(newFollowInfo, isRefresh)
    }

    override fun onFollowNotified() {
        control.onFollowNotified()
    }

    override fun refreshFollowStatus(showToast: Boolean) {
        control.refreshFollowStatus(showToast)
    }

    override fun openDocument(url: String?, title: String?) {
        viewControl?.openDocument(url, title)
    }

    /**
     * May return null, either because control is null or because control has no client yet. Pair
     * with initWbClient before expecting a value.
     */
    override fun getWbClient(): WbClient? {
        return control?.getWbClient()
    }

    /**
     * Synced status changes go to the view through a separate entry point from
     * onFollowStatusChanged, so the view can treat the two differently.
     */
    override fun onFollowStatusSynced(newFollowStatus: FollowStatus, newFollowInfo: FollowInfo?) {
        viewControl?.onFollowStatusSynced(newFollowStatus, newFollowInfo)
    }

    /**
     * A null router or a null full-screen flag both read as false.
     */
    override fun isFullScreen(): Boolean {
        return router?.isFullScreen == true
    }

    override fun getFollowUrl(): String? {
        return control.getFollowUrl()
    }

    override fun getViewMode(): ViewModeControl.ViewMode? {
        return router?.viewMode
    }

    override fun onFinishFirstFrame() {
        control.onFinishFirstFrame()
    }

    /**
     * Ready and shown events are sent only to the router. They do nothing when it is absent.
     */
    override fun onFollowReady() {
        router?.onFollowReady()
    }

    override fun onFollowShown() {
        router?.onFollowShown()
    }

    override fun reloadWebView() {
        router?.reloadWebView()
    }

    /**
     * The reservation is keyed by the reservedFor string, and its meaning is handled entirely by
     * the router.
     */
    override fun setReserving(reservedFor: String, isReserving: Boolean) {
        router?.setReserving(reservedFor, isReserving)
    }

    override fun setBottomBarShown(shown: Boolean) {
        router?.setBottomBarShown(shown)
    }

    /**
     * Null when there is no router or no breakout room info.
     */
    override fun getBreakoutRoomInfo(): VCBreakoutRoomInfo? {
        return router?.breakoutRoomInfo
    }

}
