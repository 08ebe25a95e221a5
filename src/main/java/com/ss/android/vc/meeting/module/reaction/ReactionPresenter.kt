/*
 * Acts as the reaction presenter in the meeting MVP setup and satisfies both ReactionControl and
 * ReactionPanelView. Each call goes to one of three collaborators. Sends, hands-up updates,
 * permission listeners and counts go to the meeting control, which is never null here. Panel
 * display calls go to viewControl, and meeting queries and listener registration go to router.
 * Both viewControl and router are nullable, so their calls do nothing and queries fall back to
 * null, false or 0 when either is absent. Lifecycle onResume and onStop map to resuming and
 * stopping reaction playback.
 */
package com.ss.android.vc.meeting.module.reaction

import android.view.View
import com.ss.android.vc.meeting.module.mvp.BaseMeetingPresenter
import com.ss.android.vc.meeting.module.reaction.view.reaction.ReactionPosition
import meeting.MeetingSession
import reactionmodel.ReactionItem
import reactionlistener.AudiencePermissionListener
import reactionlistener.ReactionListener
import modulelistener.ModuleListener
import com.ss.android.vc.ui.inmeeting.immersed.ImmersedScrollListener

class ReactionPresenter(control: ReactionMeetingControl, viewControl: ReactionPanelController?, router: ReactionRouter) : BaseMeetingPresenter<ReactionMeetingControl, ReactionPanelController, ReactionRouter>(control, viewControl, router), ReactionControl, ReactionPanelView {

    override fun getTAG() = "ReactionPresenter";

    override fun isInShareMode(): Boolean? {
        return router?.isInShareMode();
    }

    override fun clearReactions() {
        viewControl?.clearReactions();
    }

    override fun addReactionItem(itemReaction: ReactionItem) {
    }

    override fun hideReactionPanel() {
        viewControl?.hideReactionPanel()
    }

    /**
     * Reads the session from meetingService each time, so it follows the current session and is
     * null when either is missing.
     */
    override val meetingControl: MeetingSession?
        get() = meetingService?.session



    override fun hideHandsUp() {
        viewControl?.hideHandsUp()
    }

    override fun addReactionListener(listener: ReactionListener) {
        viewControl?.addReactionListener(listener)
    }

    override fun setFloatMode(newFloatMode: Boolean) {
        viewControl?.setFloatMode(newFloatMode);
    }

    override fun stopReactionAnimation() {
        viewControl?.stopReactionAnimation();
    }

    override fun clearReactionState() {
        viewControl?.clearReactionState()    }

    override fun isBottomBarVisible(): Boolean {
        // Turns a missing router into false so the Boolean stays non-null.
        return router?.isBottomBarVisible()?:false;
    }

    override fun isCameraOn(): Boolean? {
        return router?.isCameraOn();
    }




    override fun onKeyboardChanged(keyboardHeight: Int, isLandscape: Boolean) {
        viewControl?.onKeyboardChanged(keyboardHeight, isLandscape)
    }

    override fun setAlpha(alpha: Float) {
        // The panel method has a different name here. Alpha is applied only to the reactions,
        // through setReactionAlpha.
        viewControl?.setReactionAlpha(alpha)
    }

    override fun showReactionItem(position: ReactionPosition, reactionItem: ReactionItem) {
        viewControl?.showReactionItem(position, reactionItem)
    }

    override fun showFloatingPanel() {
    }

    override fun reset() {

    }

    override fun onStop() {
        // Stops reaction playback on the view controller. onResume below restarts it with
        // resumeReactions.
        viewControl?.stopReactions()
    }

    override fun getShowingState(): Boolean? {
        // Maps the panel's showing state to the controller's isReactionShowing.
        return viewControl?.isReactionShowing()
    }

    override fun resetCount() {
        viewControl?.resetCount();
    }

    override val maxReactions: Int
        get() = control.getMaxReactionNum()

    override fun getReactionText(reactionMsgCount: Int): String {
        return "";
    }

    override fun setReactionMsgCount(newNum: Int) {
    }

    override fun onResume() {
        viewControl?.resumeReactions()
    }

    override fun isStarted(): Boolean?{
        return viewControl?.isStarted()
    }

    override fun isHostRole(): Boolean {
        return control.isHostRole()
    }

    override fun refreshLayout() {
        viewControl?.refreshLayout()    }

    override fun isWebinar(): Boolean? {
        return router?.isWebinar();
    }

    override fun hidePanel() {
        viewControl?.hidePanel();
    }

    override fun updateReactionItem(itemReaction: ReactionItem) {
        viewControl?.updateReactionItem(itemReaction);
    }

    override fun setDisplayNum(num: Int) {
        control.setDisplayNum(num);
    }

    override fun setMemoryFromChat() {
        // Uses the chat control's targetLanguage as the memory text, the same value that
        // ReactionRouter.getChatMemoryText returns. Any missing link in the chain passes null.
        viewControl?.setMemoryText(meetingService?.session?.getRootControl()?.getChatControl()?.targetLanguage)
    }

    override fun getReactionCount(): Int {
        // Reports 0 reactions when no view controller is attached.
        return viewControl?.getReactionCount() ?: 0;
    }

    override fun getChatMemoryText(): String? {
        return router?.getChatMemoryText();
    }

    override fun addPageListener(listener: ModuleListener.PageListener) {
        router?.addPageListener(listener);
    }

    override fun removePageListener(listener: ModuleListener.PageListener) {
        router?.removePageListener(listener);
    }

    override fun addImmersedController(controller: ImmersedScrollListener) {
        router?.addImmersedController(controller);
    }

    override fun setFullScreen(isFullScreenPage: Boolean) {
        viewControl?.setFullScreen(isFullScreenPage);
    }

    override fun showAnchoredMenu(anchorView: View?) {
        viewControl?.showAnchoredMenu(anchorView);
    }

    override fun removeReactionListener(listener: ReactionListener) {
        viewControl?.removeReactionListener(listener)
    }

    override fun setShowingShare(showingShareContent: Boolean) {
        viewControl?.setShowingShare(showingShareContent)
    }

    override fun setMemoryText(memoryText: String?) {
        viewControl?.setMemoryText(memoryText)
    }

    override fun setPanelVisible(show: Boolean) {
        viewControl?.setPanelVisible(show);
    }

    override fun showReactionCount(position: ReactionPosition, countNum: Int, displayPeriod: Int) {
        viewControl?.showReactionCount(position, countNum, displayPeriod)
    }

    override fun addControlListener(listener: AudiencePermissionListener) {
        control.addControlListener(listener);
    }

    override fun sendReactionKey(reactionKey: String, firstLineOrDetailPanel: Boolean, location: String) {
        control.sendReactionKey(reactionKey, firstLineOrDetailPanel, location)
    }

    override fun sendReaction(reactionKey: String, firstLineOrDetailPanel: Boolean, location: String) {
        control.sendReaction(reactionKey, firstLineOrDetailPanel, location);
    }

    override fun updateHandsUpState(isHandsUp: Boolean, isStepUp: Boolean, handsUpEmojiKey: String?, isHandsUpKeyChanged: Boolean) {
        // The control-side updateHandsUp takes a callback, and this path passes none.
        control.updateHandsUp(isHandsUp, isStepUp, handsUpEmojiKey, isHandsUpKeyChanged, null);

    }
    override fun refreshBottomBar() {
        router?.refreshBottomBar();
    }

    override fun removeControlListener(listener: AudiencePermissionListener){
        control.removeControlListener(listener);
    }
}
