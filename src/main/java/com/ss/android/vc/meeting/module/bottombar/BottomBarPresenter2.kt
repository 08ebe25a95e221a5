/*
 * Implements BottomBarControl2 by forwarding almost every call to the BottomBarPresenter3 passed
 * in as router and returning its result unchanged. A few display-only calls go to viewControl
 * instead. Those calls are null-safe: when no view is attached, the action is skipped and boolean
 * queries return false. The constructor hands control and viewControl to the BottomBarPresenter
 * base class, with the bar's router the root registered (BottomBarPresenter3 is no BottomBarRouter). This class keeps its own reference to router but holds no other
 * state, so the order in which calls are made matters only to router and the view.
 */
package com.ss.android.vc.meeting.module.bottombar

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import reactionlistener.AudiencePermissionListener
import callback.ResultCallback
import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.entity.VCTipsNormalType
import com.ss.android.vc.entity.VcI18nKeyInfo
import com.ss.android.vc.entity.request.CreateDocEntityRequest
import com.ss.android.vc.entity.whiteboard.WhiteboardInfo
import com.ss.android.vc.lark.guidetips.VideoChatGuideConstants
import com.ss.android.vc.meeting.module.VCBreakoutRoomInfo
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
 * Control and view control are passed straight to the generic base class. Every override below is a single call with no checks, caching or threading of
 * its own. Changing what a method does therefore means changing the router or view implementation,
 * not this class.
 */
class BottomBarPresenter2(
    control: BottomBarControl,
    viewControl: BottomBarViewControl,
    router: BottomBarPresenter3
) : BottomBarPresenter<BottomBarControl, BottomBarViewControl, BottomBarRouter?>(control, viewControl, router.rootViewControl.findViewControl(BottomBarRouter::class.java)), BottomBarControl2 {

    /**
     * The forwarding methods read this field. It is typed as BottomBarPresenter3 so the router's
     * methods can be called without a cast, and it is set once at construction.
     */
    private val router: BottomBarPresenter3 = router

    /**
     * The returned tag is the fixed string "BottomBarPresenter" rather than this class's own name.
     * Logging code that uses getTAG therefore labels this presenter's output with the base
     * presenter's name.
     */
    override fun getTAG(): String {
        return "BottomBarPresenter"
    }

    /**
     * From here on, most overrides call the router method of the same name with the same arguments
     * and return exactly what it returns. Null, empty or failing results from the router reach the
     * caller as they are.
     */
    override fun resetUnreadState() { router.resetUnreadState() }
    override fun isMyAiActive(): Boolean { return router.isMyAiActive() }
    override fun hideBreakoutEntry() { router.hideBreakoutEntry() }
    override fun getBreakoutRoomInfo(): VCBreakoutRoomInfo? { return router.getBreakoutRoomInfo() }
    override fun getTipPair(): Pair<Boolean, Pair<String, VcI18nKeyInfo>>? { return router.getTipPair() }
    override fun hideMessage(withAnimation: Boolean, transferScene: Boolean) { router.hideMessage(withAnimation, transferScene) }
    override fun getPanelItemCount(): Int { return router.getPanelItemCount() }
    override fun hideToolbar() { router.hideToolbar() }
    override fun setMuteState(isMute: Boolean, requestByHost: Boolean) { router.setMuteState(isMute, requestByHost) }
    override fun showMoreMenu() { router.showMoreMenu() }
    override fun isSharingScreen(): Boolean? { return router.isSharingScreen() }
    override fun refreshLayout() { router.refreshLayout() }
    /**
     * This query is answered by the view, not the router. When viewControl is null, for example
     * before a view is attached, it reports false, meaning the bar is treated as hidden.
     */
    override fun isBottomBarShowing(): Boolean { return viewControl?.isBottomBarShowing() ?: false }
    override fun isHostControlEnabled(): Boolean { return router.isHostControlEnabled() }
    /**
     * Routed to the view's displayItemTip under a different name. The itemView may be null and is
     * passed on as is. No tip is shown when viewControl is null.
     */
    override fun showItemTip(itemView: View?) { viewControl?.displayItemTip(itemView) }
    override fun addBreakoutListener(listener: IBreakoutRoomControl.BreakoutRoomSwitchListener) { router.addBreakoutListener(listener) }
    override fun showLandscapeTip(source: String?, mobileLandscape: Boolean?) { router.showLandscapeTip(source, mobileLandscape) }
    override fun setPadProvider(provider: PadBottomBarProvider?) { router.setPadProvider(provider) }
    override fun isInBreakout(): Boolean { return router.isInBreakout() }
    override fun getMeetingTitle(): String { return router.getMeetingTitle() }
    override fun showParticipantManager(isFromParticipantManager: Boolean) { router.showParticipantManager(isFromParticipantManager) }
    override fun toggleSubtitle() { router.toggleSubtitle() }
    override fun isCameraOn(): Boolean { return router.isCameraOn() }
    override fun isAudioOn(): Boolean { return router.isAudioOn() }
    /**
     * Goes to viewControl rather than router. When no view is attached, the refresh is dropped
     * without error.
     */
    override fun onPanelRefresh() { viewControl?.onPanelRefresh() }
    override fun showRecordingBanner() { router.showRecordingBanner() }
    override fun showMobileMoreMenu() { router.showMobileMoreMenu() }
    override fun setLandscapeMode(isLandscape: Boolean) { router.setLandscapeMode(isLandscape) }
    override fun attachToContainer(activity: Activity?, container: View?) { router.attachToContainer(activity, container) }
    override fun addListener(listener: AudiencePermissionListener) { router.addListener(listener) }
    override fun getBadgeCount(): Int { return router.getBadgeCount() }
    override fun showSettingDialog(activity: Activity?) { router.showSettingDialog(activity) }
    override fun hideBadge() { router.hideBadge() }
    override fun getControlView(type: ControlType?): View? { return router.getControlView(type) }
    override fun addObserver(listener: HostShareScreenListener) { router.addObserver(listener) }
    /**
     * All five arguments, including the nullable emoji key and callback, pass through untouched.
     * Any outcome reaches the caller only through the ResultCallback, because the method returns
     * nothing.
     */
    override fun updateHandsUp(isHandsUp: Boolean, isStepUp: Boolean, handsUpEmojiKey: String?, isHandsUpKeyChanged: Boolean, callback: ResultCallback<String>?) { router.updateHandsUp(isHandsUp, isStepUp, handsUpEmojiKey, isHandsUpKeyChanged, callback) }
    override fun sendReaction(reactionKey: String, location: String) { router.sendReaction(reactionKey, location) }
    override fun isReactionEnabled(): Boolean { return router.isReactionEnabled() }
    override fun showAnchorPopup(anchorView: View?) { router.showAnchorPopup(anchorView) }
    override fun getMenuIndex(): Int { return router.getMenuIndex() }
    override fun showPopupAt(anchor: View) { router.showPopupAt(anchor) }
    override fun refreshInMeetingTools() { router.refreshInMeetingTools() }
    override fun isMirrorOn(): Boolean { return router.isMirrorOn() }
    override fun isVideoEnabled(): Boolean { return router.isVideoEnabled() }
    override fun getAudioRoute(): EmojiPanelState? { return router.getAudioRoute() }
    override fun showNetworkTip() { router.showNetworkTip() }
    override fun hideNetworkTip() { router.hideNetworkTip() }
    override fun getVoteState(): Boolean? { return router.getVoteState() }
    override fun setMuteWithToast(isMute: Boolean, requestByHost: Boolean, showToastInResponse: Boolean) { router.setMuteWithToast(isMute, requestByHost, showToastInResponse) }
    override fun setToolbarVisible(show: Boolean) { router.setToolbarVisible(show) }
    override fun refreshMenu() { router.refreshMenu() }
    override fun hideAnchorPopup(anchor: View) { router.hideAnchorPopup(anchor) }
    override fun setImmersiveController(controller: ImmersedController) { router.setImmersiveController(controller) }
    override fun showChatPanel(activity: Activity?) { router.showChatPanel(activity) }
    override fun isLiveStreaming(): Boolean? { return router.isLiveStreaming() }
    override fun isShareActive(): Boolean { return router.isShareActive() }
    override fun isLocked(): Boolean { return router.isLocked() }
    override fun isMoreMenuShown(): Boolean { return router.isMoreMenuShown() }
    override fun isHandsUp(): Boolean { return router.isHandsUp() }
    override fun isTranscribing(): Boolean { return super<BottomBarPresenter>.isTranscribing() }
    override fun getCreatedState(): Boolean? { return super<BottomBarPresenter>.getCreatedState() }
    /**
     * Returns the router's LiveData object itself. Observers registered through this presenter
     * therefore see the same updates as observers of the router.
     */
    override fun getStateLiveData(): MutableLiveData<*>? { return router.getStateLiveData() }
    override fun clearState() { router.clearState() }
    override fun showAnchorAt(anchorView: View?) { router.showAnchorAt(anchorView) }
    override fun getTitleText(): String? { return router.getTitleText() }
    /**
     * Asynchronous. The camera state arrives later through the callback, not as a return value.
     */
    override fun queryCameraState(callback: ResultCallback<Boolean>) { router.queryCameraState(callback) }
    override fun getSortOrder(): Int? { return router.getSortOrder() }
    /**
     * The nullable document type and callback pass straight to the router. The result, if any,
     * comes back through CreateDocCallback.
     */
    override fun createDocument(type: CreateDocEntityRequest.CreateDocType?, callback: CreateDocCallback?) { router.createDocument(type, callback) }
    override fun setAudioState(isMuted: Boolean, isInit: Boolean) { router.setAudioState(isMuted, isInit) }
    override fun isWebinar(): Boolean { return router.isWebinar() }
    override fun isRecordingStarted(): Boolean { return router.isRecordingStarted() }
    override fun setMirrorSwitch(isMirrorSwitchOn: Boolean) { router.setMirrorSwitch(isMirrorSwitchOn) }
    override fun showToolbarMore(anchorView: View?) { router.showToolbarMore(anchorView) }
    override fun showGuideTip(anchorView: View, guideType: VideoChatGuideConstants.GuideType, mobileLandscape: Boolean) { router.showGuideTip(anchorView, guideType, mobileLandscape) }
    override fun hideGuideTip() { router.hideGuideTip() }
    override fun onBreakoutEnd() { router.onBreakoutEnd() }
    override fun dismissAllPopups() { router.dismissAllPopups() }
    override fun isInMeeting(): Boolean { return router.isInMeeting() }
    override fun refreshShareState() { router.refreshShareState() }
    override fun removeObserver(listener: HostShareScreenListener) { router.removeObserver(listener) }
    override fun closeControlPanel() { router.closeControlPanel() }
    override fun showPinDialog(activity: Activity?, pinId: Int) { router.showPinDialog(activity, pinId) }
    override fun getWhiteboardInfo(): WhiteboardInfo? { return router.getWhiteboardInfo() }
    override fun showSharePopup(anchorView: View) { router.showSharePopup(anchorView) }
    override fun isPadMode(): Boolean { return router.isPadMode() }
    override fun isFullScreen(): Boolean { return router.isFullScreen() }
    /**
     * The curMode value keeps its CallMeAudioMode annotation and is forwarded unchanged along with
     * the nullable activity and listener.
     */
    override fun showCallmeAudioSelectDialog(activity: Activity?, @CallMeAudioMode curMode: Int, listener: CallMeDialog.CallMeListener?) { router.showCallmeAudioSelectDialog(activity, curMode, listener) }
    override fun resetLayout() { router.resetLayout() }
    override fun removeBreakoutListener(listener: IBreakoutRoomControl.BreakoutRoomSwitchListener) { router.removeBreakoutListener(listener) }
    override fun exitFullScreen() { router.exitFullScreen() }
    override fun setBreakoutCallback(callback: IBreakoutRoomControl.BreakoutRoomStatusCallback?) { router.setBreakoutCallback(callback) }
    override fun getMemberCount(): Int { return router.getMemberCount() }
    override fun showHostTip() { router.showHostTip() }
    override fun hideHostTip() { router.hideHostTip() }
    override fun isMicEnabled(): Boolean { return router.isMicEnabled() }
    override fun setPadPermissions(allow: Boolean, isAudioMuted: Boolean, isPadForbidden: Boolean) { router.setPadPermissions(allow, isAudioMuted, isPadForbidden) }
    override fun isCallMeEnabled(): Boolean { return router.isCallMeEnabled() }
    override fun hideMoreMenu() { router.hideMoreMenu() }
    override fun isSceneTransferring(): Boolean { return router.isSceneTransferring() }
    override fun isRecording(): Boolean { return router.isRecording() }
    override fun isBreakoutActive(): Boolean { return router.isBreakoutActive() }
    override fun setHostMuted(isMuted: Boolean, requestByHost: Boolean) { router.setHostMuted(isMuted, requestByHost) }
    override fun addVoteListener(listener: VoteControl.VoteControlListener) { router.addVoteListener(listener) }
    override fun isVoteActive(): Boolean { return router.isVoteActive() }
    override fun getHandsUpState(): Boolean? { return router.getHandsUpState() }
    override fun isInLobby(): Boolean { return router.isInLobby() }
    override fun showNormalTip(type: VCTipsNormalType) { router.showNormalTip(type) }
    override fun setVideoMuted(isMuted: Boolean, isInit: Boolean) { router.setVideoMuted(isMuted, isInit) }
    /**
     * Guide display is handled by the view. When viewControl is null, the guide is not shown.
     */
    override fun showGuide(type: VideoChatGuideConstants.GuideType) { viewControl?.showGuide(type) }
    override fun getUnmuteState(): Boolean? { return router.getUnmuteState() }
    override fun removeVoteListener(listener: VoteControl.VoteControlListener) { router.removeVoteListener(listener) }
    override fun isPresenting(): Boolean { return router.isPresenting() }
    override fun isRecordingEnabled(): Boolean { return router.isRecordingEnabled() }
    override fun setVideoMute(videoMute: Boolean) { router.setVideoMute(videoMute) }
    /**
     * Intentionally empty: tab changes reaching this presenter are passed to neither router nor
     * view.
     */
    override fun onTabChanged(tabInt: Int?) { }


    override fun getHostUser(): ByteviewUser? { return router.getHostUser() }
    override fun showStopShareTip() { router.showStopShareTip() }
    override fun hideStopShareTip() { router.hideStopShareTip() }
    override fun onLeave() { router.onLeave() }
    override fun removeListener(listener: AudiencePermissionListener) { router.removeListener(listener) }
    override fun isHandUpAllowed(): Boolean { return router.isHandUpAllowed() }
    override fun getDisplayMode(): Int { return router.getDisplayMode() }
    override fun isSpeaking(): Boolean { return router.isSpeaking() }
    /**
     * The view is asked, in this order, to update toolbar items, then toolbar state, then run
     * onShareStart. Because state follows items, the state update applies to the item set just
     * built. All three steps are skipped together when viewControl is null.
     */
    override fun refreshToolbar() { viewControl?.let { it.updateToolbarItems(); it.updateToolbarState(); it.onShareStart() } }

    /**
     * The pair of user lists goes to the view unchanged. When no view is attached, the update is
     * lost rather than queued.
     */
    override fun onRefuseReplyUsersChanged(refuseReplyUsers: Pair<List<ByteviewUser>, List<ByteviewUser>>) {
        viewControl?.showRefuseReplyUsers(refuseReplyUsers)
    }
}
