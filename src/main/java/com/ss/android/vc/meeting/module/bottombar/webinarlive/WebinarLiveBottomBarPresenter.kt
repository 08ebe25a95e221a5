/*
 * Connects the webinar live bottom bar's view layer to the shared meeting router. A handful of bar
 * events, such as showing the bar or tabs, clicks on function items, mute, tab and
 * message-permission changes, go to the view control. Almost every other query and command is
 * passed unchanged to the router, and its result comes straight back. The presenter keeps no state
 * of its own apart from the router reference, so call order is set by the callers and the router.
 * Every view-control call uses a safe call, so these events are silently dropped while no view
 * control is set.
 */
package com.ss.android.vc.meeting.module.bottombar.webinarlive

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import reactionlistener.AudiencePermissionListener
import callback.ResultCallback
import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.entity.VCTipsNormalType
import com.ss.android.vc.entity.VcI18nKeyInfo
import com.ss.android.vc.entity.request.CreateDocEntityRequest.CreateDocType
import com.ss.android.vc.entity.whiteboard.WhiteboardInfo
import com.ss.android.vc.lark.guidetips.VideoChatGuideConstants.GuideType
import com.ss.android.vc.meeting.module.VCBreakoutRoomInfo
import com.ss.android.vc.meeting.module.bottombar.BottomBarControl
import com.ss.android.vc.meeting.module.bottombar.BottomBarPresenter
import com.ss.android.vc.meeting.module.bottombar.BottomBarRouter
import com.ss.android.vc.meeting.module.bottombar.IBottomBarPresenter
import com.ss.android.vc.meeting.module.bottombar.function.FunctionItem
import com.ss.android.vc.meeting.module.bottombar.pad.PadBottomBarProvider
import com.ss.android.vc.meeting.module.breakoutroom.IBreakoutRoomControl
import com.ss.android.vc.meeting.module.callme.CallMeAudioMode
import com.ss.android.vc.meeting.module.callme.CallMeDialog
import com.ss.android.vc.meeting.module.follow.CreateDocCallback
import com.ss.android.vc.meeting.module.hostsharescreen.HostShareScreenListener
import com.ss.android.vc.meeting.module.vote.VoteControl
import com.ss.android.vc.module.inmeeting.controlpanel.base.ControlType
import com.ss.android.vc.ui.inmeeting.immersed.ImmersedController
import viewmodel.EmojiPanelState

/**
 * Receives the same control, view control and router as the base presenter and also implements
 * IBottomBarPresenter. Each interface method is either sent to the view control, passed to the
 * router, or left empty.
 */
class WebinarLiveBottomBarPresenter(
    control: BottomBarControl,
    viewControl: WebinarLiveBottomBarViewControl,
    router: BottomBarRouter
) :
    BottomBarPresenter<BottomBarControl, WebinarLiveBottomBarViewControl, BottomBarRouter>(
        control,
        viewControl,
        router
    ), IBottomBarPresenter {


    /**
     * Keeps its own non-null reference to the constructor's router, and all delegating methods
     * below use it. This means none of those calls needs a null check, unlike the viewControl
     * calls.
     */
    private val router: BottomBarRouter = router

    /**
     * Returns a fixed class-specific tag, so the base presenter's logging can tell this presenter
     * apart from the other bottom bar presenters.
     */
    override fun getTAG(): String {
        return "WebinarLiveBottomBarPresenter"
    }

    /**
     * Showing the bar resets the view control's status. If no view control is attached, the safe
     * call does nothing.
     */
    override fun onShowBottomBar() {
        viewControl?.resetStatus()
    }

    /**
     * Showing the tabs is reported to the view control as a share start.
     */
    override fun onShowTabs() {
        viewControl?.onShareStart()
    }

    /**
     * Showing the audio panel calls onViewDestroy. As shown in the view control, that releases the
     * bar view currently shown, if there is one.
     */
    override fun onShowAudioPanel() {
        viewControl?.onViewDestroy()
    }

    override fun onHideTips() {
        viewControl?.clearView()
    }

    /**
     * A view state change resets the current bar view through hideViewControls. Nothing happens
     * when either the view control or its current view is absent.
     */
    override fun onViewStateChanged() {
        viewControl?.hideViewControls()
    }

    /**
     * Clicks are handed to the view control, which adds the item view to the current bar. Null
     * itemView or functionType values are passed on as they are.
     */
    override fun onFunctionItemClick(itemView: View?, functionType: FunctionItem.FunctionType?) {
        viewControl?.onFunctionItemClick(itemView, functionType)
    }

    /**
     * Only the view's mute indicator is updated here. Changing the actual mute state goes through
     * setMuteState or setMicMuteState instead, both of which go to the router.
     */
    override fun onMuteChanged(muted: Boolean) {
        viewControl?.updateMuteState(muted)
    }


    /**
     * From here on, most methods are one-line pass-throughs to the router: arguments keep their
     * order, and return values, including nulls, come back unchanged.
     */
    override fun onMiniWindowShowing(show: Boolean) {
        router.onMiniWindowShowing(show)
    }

    /**
     * Always returns false and never asks the router, so captions are never offered from this bar.
     */
    override fun canShowCaption(): Boolean = false

    override fun isSceneTransferring(): Boolean {
        return router.isSceneTransferring()
    }

    override fun hideMessage(withAnimation: Boolean, transferScene: Boolean) {
        router.hideMessage(withAnimation, transferScene)
    }

    override fun getBreakoutRoomInfo(): VCBreakoutRoomInfo? {
        return router.getBreakoutRoomInfo()
    }

    /**
     * The nullable nested pair comes from the router unchanged. A null result and a result whose
     * Boolean is false are left for callers to tell apart.
     */
    override fun getDisabledTipInfo(): Pair<Boolean, Pair<String, VcI18nKeyInfo>>? {
        return router.getDisabledTipInfo()
    }

    override fun isInBreakoutRoom(): Boolean {
        return router.isInBreakoutRoom()
    }

    override fun isPadLandscape(): Boolean {
        return router.isPadLandscape()
    }

    override fun hideAllInMeetingTools() {
        router.hideAllInMeetingTools()
    }

    override fun resetRecorderState() {
        router.resetRecorderState()
    }

    override fun isRemoveBreakoutRoomTipOn(): Boolean {
        return router.isRemoveBreakoutRoomTipOn()
    }

    override fun isSelfVoting(): Boolean {
        return router.isSelfVoting()
    }

    override fun isReconnecting(): Boolean {
        return router.isReconnecting()
    }

    override fun isActivityPause(): Boolean {
        return router.isActivityPause()
    }

    /**
     * The router's result is returned here only to end the call, because the method returns Unit.
     */
    override fun resetUnreadState() {
        return router.resetUnreadState()
    }

    /**
     * Kept as a nullable Boolean, so an unknown state (null) reaches the caller as null and is not
     * turned into false.
     */
    override fun isMyAiActive(): Boolean? {
        return router.isMyAiActive()
    }

    override fun setMuteState(isMute: Boolean, requestByHost: Boolean) {
        router.setMuteState(isMute, requestByHost)
    }

    override fun isChatPanelShow(): Boolean {
        return router.isChatPanelShow()
    }

    override fun showMoreMenu() {
        router.showMoreMenu()
    }

    override fun isSharingScreen(): Boolean {
        return router.isSharingScreen()
    }

    override fun showBadge() {
        router.showBadge()
    }

    override fun refreshLayout() {
        router.refreshLayout()
    }

    override fun isHostControlEnabled(): Boolean {
        return router.isHostControlEnabled()
    }

    /**
     * Empty: hiding a panel causes no reaction in this bar.
     */
    override fun onPanelHidden(itemView: View?) {
    }

    /**
     * Breakout listeners are registered with the router, not held here. Removing one needs the
     * same listener instance to be passed to removeBreakoutListener.
     */
    override fun addBreakoutListener(listener: IBreakoutRoomControl.BreakoutRoomSwitchListener) {
        router.addBreakoutListener(listener)
    }

    override fun removeBreakoutListener(listener: IBreakoutRoomControl.BreakoutRoomSwitchListener) {
        router.removeBreakoutListener(listener)
    }

    override fun fetchBreakoutRoomInfo(callback: IBreakoutRoomControl.BreakoutRoomInfoCallback?) {
        router.fetchBreakoutRoomInfo(callback)
    }

    override fun showLandscapeTip(source: String?, mobileLandscape: Boolean?) {
        router.showLandscapeTip(source, mobileLandscape)
    }

    override fun setPadProvider(provider: PadBottomBarProvider?) {
        router.setPadProvider(provider)
    }

    override fun isInBreakout(): Boolean {
        return router.isInBreakout()
    }

    override fun getMeetingTitle(): String {
        return router.getMeetingTitle()
    }

    override fun showParticipantManager(isFromParticipantManager: Boolean) {
        router.showParticipantManager(isFromParticipantManager)
    }

    override fun closeAllPanels() {
        router.closeAllPanels()
    }

    override fun isCameraOn(): Boolean {
        return router.isCameraOn()
    }

    override fun isAudioOn(): Boolean {
        return router.isAudioOn()
    }

    /**
     * Empty: breakout state changes are ignored by this presenter.
     */
    override fun onBreakoutStateChanged() {
    }

    override fun showRecordingBanner() {
        router.showRecordingBanner()
    }

    override fun stopScreenShare() {
        router.stopScreenShare()
    }

    override fun setLandscapeMode(landscape: Boolean) {
        router.setLandscapeMode(landscape)
    }

    override fun attachContainer(activity: Activity?, container: View?) {
        router.attachContainer(activity, container)
    }

    /**
     * Audience permission listeners are owned by the router. Each add should be paired with
     * removeListener using the same instance.
     */
    override fun addListener(listener: AudiencePermissionListener) {
        router.addListener(listener)
    }

    override fun getBadgeCount(): Int {
        return router.getBadgeCount()
    }

    override fun enterFullScreen(mActivity: Activity?) {
        router.enterFullScreen(mActivity)
    }

    override fun hideBadge() {
        router.hideBadge()
    }

    override fun getControlView(type: ControlType?): View {
        return router.getControlView(type)
    }

    /**
     * Host share screen observers are likewise kept by the router and are removed through
     * removeObserver.
     */
    override fun addObserver(listener: HostShareScreenListener) {
        router.addObserver(listener)
    }

    /**
     * Hands-up updates go to the router with all five arguments in their declared order. The
     * optional callback, which may be null, receives the router's String result.
     */
    override fun updateHandsUp(
        isHandsUp: Boolean,
        isStepUp: Boolean,
        handsUpEmojiKey: String?,
        isHandsUpKeyChanged: Boolean,
        callback: ResultCallback<String>?
    ) {
        router.updateHandsUp(isHandsUp, isStepUp, handsUpEmojiKey, isHandsUpKeyChanged, callback)
    }

    override fun sendReaction(reactionKey: String, location: String) {
        router.sendReaction(reactionKey, location)
    }

    override fun isReactionEnabled(): Boolean {
        return router.isReactionEnabled()
    }

    override fun showPopupAt(anchorView: View?) {
        router.showPopupAt(anchorView)
    }

    override fun isMirrorOn(): Boolean {
        return router.isMirrorOn()
    }

    /**
     * The value returned from the router is typed as EmojiPanelState, whatever the method name
     * suggests. It is returned without any change.
     */
    override fun getAudioRoute(): EmojiPanelState {
        return router.getAudioRoute()
    }


    override fun showNetworkTip() {
        router.showNetworkTip()
    }

    override fun hideNetworkTip() {
        router.hideNetworkTip()
    }

    /**
     * Unlike setMuteState, this also passes the flag that decides whether a toast is shown when
     * the response arrives.
     */
    override fun setMuteWithToast(isMute: Boolean, requestByHost: Boolean, showToastInResponse: Boolean) {
        router.setMuteWithToast(isMute, requestByHost, showToastInResponse)
    }

    override fun refreshMenu() {
        router.refreshMenu()
    }

    override fun hideAnchorPopup(anchor: View) {
        router.hideAnchorPopup(anchor)
    }

    override fun setImmersiveController(controller: ImmersedController) {
        router.setImmersiveController(controller)
    }

    override fun onActivityResumed(mActivity: Activity?) {
        router.onActivityResumed(mActivity)
    }

    override fun isLiveStreaming(): Boolean {
        return router.isLiveStreaming()
    }

    override fun isSharingCamera(): Boolean {
        return router.isSharingCamera()
    }

    override fun isShareActive(): Boolean {
        return router.isShareActive()
    }

    override fun isInGroupBreakout(): Boolean {
        return router.isInGroupBreakout()
    }

    override fun isLocked(): Boolean {
        return router.isLocked()
    }

    override fun updateUnmutePermission(allow: Boolean, isAudioMuted: Boolean, isPadForbidden: Boolean) {
        router.updateUnmutePermission(allow, isAudioMuted, isPadForbidden)
    }

    override fun isMoreMenuShown(): Boolean {
        return router.isMoreMenuShown()
    }

    override fun refreshToolbar() {
        router.refreshToolbar()
    }

    override fun isRecording(): Boolean {
        return router.isRecording()
    }

    override fun isHandsUp(): Boolean {
        return router.isHandsUp()
    }

    override fun getVCAudioRoute(): Int {
        return router.getVCAudioRoute()
    }

    /**
     * Empty: changes to the two user lists in the pair are not acted on here.
     */
    override fun onRefuseReplyUsersChanged(refuseReplyUsers: Pair<List<ByteviewUser>, List<ByteviewUser>>) {
    }

    /**
     * Returns the router's LiveData as a star-projected type. Callers therefore have to know the
     * value type before they observe or post to it.
     */
    override fun getStateLiveData(): MutableLiveData<*> {
        return router.getStateLiveData()
    }

    override fun clearState() {
        router.clearState()
    }

    override fun showAnchorAt(anchor: View) {
        router.showAnchorAt(anchor)
    }

    override fun getAudioRouteWithPhone(): Int {
        return router.getAudioRouteWithPhone()
    }

    override fun getTitleText(): String {
        return router.getTitleText()
    }

    override fun queryCameraState(callback: ResultCallback<Boolean>) {
        router.queryCameraState(callback)
    }

    /**
     * A null sort order from the router is passed through as null.
     */
    override fun getSortOrder(): Int? {
        return router.getSortOrder()
    }

    override fun createDocument(type: CreateDocType?, callback: CreateDocCallback?) {
        router.createDocument(type, callback)
    }

    override fun setAudioState(isMuted: Boolean, isInit: Boolean) {
        router.setAudioState(isMuted, isInit)
    }

    /**
     * The two message permissions reach the view control, which gives them, in the same order, to
     * the current bar view.
     */
    override fun onPanelStateChanged(
        allowParticipant: Boolean,
        allowAudience: Boolean
    ) {
        viewControl?.setMessagePermissions(allowParticipant, allowAudience)
    }

    override fun isWebinar(): Boolean {
        return router.isWebinar()
    }

    override fun isRecordingStarted(): Boolean {
        return router.isRecordingStarted()
    }

    override fun setMirrorSwitch(isMirrorSwitchOn: Boolean) {
        router.setMirrorSwitch(isMirrorSwitchOn)
    }

    override fun showBottomPopup(anchorView: View?) {
        router.showBottomPopup(anchorView)
    }

    override fun showMorePopup(anchorView: View?) {
        router.showMorePopup(anchorView)
    }

    override fun showGuideTip(anchorView: View, guideType: GuideType, mobileLandscape: Boolean) {
        router.showGuideTip(anchorView, guideType, mobileLandscape)
    }

    override fun hideGuideTip() {
        router.hideGuideTip()
    }

    /**
     * Empty: guide dismissals need no follow-up in this bar.
     */
    override fun onGuideDismissed(type: GuideType) {
    }

    override fun onBreakoutEnd() {
        router.onBreakoutEnd()
    }

    override fun dismissAllPopups() {
        router.dismissAllPopups()
    }

    override fun isInMeeting(): Boolean {
        return router.isInMeeting()
    }

    override fun refreshShareState() {
        router.refreshShareState()
    }

    override fun removeObserver(listener: HostShareScreenListener) {
        router.removeObserver(listener)
    }

    override fun closeControlPanel() {
        router.closeControlPanel()
    }

    override fun showPinDialog(mActivity: Activity?, pinId: Int) {
        router.showPinDialog(mActivity, pinId)
    }

    override fun getWhiteboardInfo(): WhiteboardInfo? {
        return router.getWhiteboardInfo()
    }

    override fun showAnchorPopup(anchorView: View) {
        router.showAnchorPopup(anchorView)
    }

    /**
     * The CallMeAudioMode annotation only restricts the allowed Int values. The mode, activity and
     * listener are forwarded as they are.
     */
    override fun showCallMeDialog(
        activity: Activity?,
        @CallMeAudioMode curMode: Int,
        listener: CallMeDialog.Listener?
    ) {
        router.showCallMeDialog(activity, curMode, listener)
    }

    override fun getMenuIndex(): Int {
        return router.getMenuIndex()
    }

    override fun hideReactionPanel() {
        router.hideReactionPanel()
    }

    override fun isVideoEnabled(): Boolean {
        return router.isVideoEnabled()
    }

    override fun setMicMuteState(isMuted: Boolean, requestByHost: Boolean) {
        router.setMicMuteState(isMuted, requestByHost)
    }

    /**
     * Vote listeners are kept by the router, and removeVoteListener needs the same instance.
     */
    override fun addVoteListener(listener: VoteControl.VoteListener) {
        router.addVoteListener(listener)
    }

    override fun removeVoteListener(listener: VoteControl.VoteListener) {
        router.removeVoteListener(listener)
    }

    /**
     * isTranscribing answers a plain Boolean, as the base presenter's does; isLiveEnabled's nullable
     * flag comes unchanged from the router, so null stays separate from false.
     */
    override fun isTranscribing(): Boolean {
        return router.isTranscribing()
    }

    override fun isLiveEnabled(): Boolean? {
        return router.isLiveEnabled()
    }

    override fun showNormalTips(type: VCTipsNormalType) {
        router.showNormalTips(type)
    }

    override fun setVideoMuted(isMuted: Boolean, isInit: Boolean) {
        router.setVideoMuted(isMuted, isInit)
    }

    override fun isPresenting(): Boolean {
        return router.isPresenting()
    }

    override fun setVideoMute(videoMute: Boolean) {
        router.setVideoMute(videoMute)
    }

    /**
     * Tab changes open the tab dialog through the view control. On a pad, or without an activity
     * or view dependency, nothing is shown.
     */
    override fun onTabChanged(tabInt: Int?) {
        viewControl?.openTabPage(tabInt)
    }

    override fun getHostUser(): ByteviewUser {
        return router.getHostUser()
    }

    override fun dismissTips() {
        router.dismissTips()
    }

    override fun refreshBottomBar() {
        router.refreshBottomBar()
    }

    override fun closeSettingsPanel() {
        router.closeSettingsPanel()
    }

    override fun showStopShareTip() {
        router.showStopShareTip()
    }

    override fun hideStopShareTip() {
        router.hideStopShareTip()
    }

    override fun onLeave() {
        router.onLeave()
    }

    override fun removeListener(listener: AudiencePermissionListener) {
        router.removeListener(listener)
    }

    override fun isHandUpAllowed(): Boolean {
        return router.isHandUpAllowed()
    }

    override fun getDisplayMode(): Int {
        return router.getDisplayMode()
    }

    override fun isSpeaking(): Boolean {
        return router.isSpeaking()
    }

}
