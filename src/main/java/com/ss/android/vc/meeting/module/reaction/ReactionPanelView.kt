/*
 * Lists the panel-level reaction operations that ReactionPresenter implements, mostly by
 * forwarding them to its panel view controller. Methods that return a nullable value return null
 * there when no view controller is attached.
 */
package com.ss.android.vc.meeting.module.reaction

import android.view.View
import com.ss.android.vc.meeting.module.reaction.view.reaction.ReactionPosition
import com.ss.android.vc.mvpBase.MvpBaseModel
import reactionmodel.ReactionItem
import reactionlistener.ReactionListener

interface ReactionPanelView : MvpBaseModel {
    fun reset();
    fun addReactionListener(listener: ReactionListener)
    fun clearReactions();
    fun addReactionItem(itemReaction: ReactionItem)
    fun removeReactionListener(listener: ReactionListener);
    fun hideReactionPanel()
    fun getReactionCount(): Int;
    fun setShowingShare(showingShareContent: Boolean);
    fun setMemoryText(memoryText: String?)
    fun setPanelVisible(show: Boolean)
    /**
     * countNum is shown at the given position for displayPeriod, whose unit is left to the
     * implementation.
     */
    fun showReactionCount(position: ReactionPosition, countNum: Int, displayPeriod: Int)
    fun setFloatMode(newFloatMode: Boolean);
    fun setFullScreen(isFullScreenPage: Boolean)
    /**
     * ReactionPresenter answers from the controller's isReactionShowing, or null when there is no
     * controller.
     */
    fun getShowingState(): Boolean?
    fun hideHandsUp()
    /**
     * ReactionPresenter always returns an empty string here, whatever the count.
     */
    fun getReactionText(reactionMsgCount: Int): String?
    fun setReactionMsgCount(reactionMsgCount: Int);

    fun stopReactionAnimation()
    fun showAnchoredMenu(anchorView: View?)
    fun updateReactionItem(itemReaction: ReactionItem)
    fun setMemoryFromChat()
    fun clearReactionState()
    fun resetCount()
    fun hidePanel()
    fun isStarted(): Boolean?;
    fun onKeyboardChanged(keyboardHeight: Int, isLandscape: Boolean)
    fun setAlpha(alpha: Float)
    fun onResume()
    fun onStop()
    fun showReactionItem(position: ReactionPosition, reactionItem: ReactionItem)
    fun refreshLayout()
    fun showFloatingPanel()
}
