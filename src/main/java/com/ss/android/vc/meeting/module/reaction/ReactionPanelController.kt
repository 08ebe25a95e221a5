/*
 * The reaction panel over the meeting content: the row of reactions shown (one label per sender and
 * key, with its count), the panel's visibility, its layout flags and the memory text.
 */
package com.ss.android.vc.meeting.module.reaction

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.vc.meeting.module.reaction.view.reaction.ReactionPosition
import reactionlistener.ReactionListener
import reactionmodel.ReactionItem
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Reactions are kept per sender and key in the order they first arrived, and every change rebuilds
 * the whole row of labels from that map; the started flag decides whether labels are drawn at all,
 * while the kept counts stay the same.
 */
class ReactionPanelController(container: ViewGroup) {
    private val row = LinearLayout(container.context).apply { orientation = LinearLayout.VERTICAL }
    /**
     * A LinkedHashMap keeps the labels in the order each sender and key pair first appeared, even
     * after its count later grows.
     */
    private val items = LinkedHashMap<String, ReactionItem>()
    private val listeners = CopyOnWriteArrayList<ReactionListener>()
    /**
     * False only between stopReactions and resumeReactions; while false the row is empty but the
     * items and their counts are kept.
     */
    private var started = true
    var isPanelVisible = false
        private set
    var isFloatMode = false
        private set
    var isFullScreen = false
        private set
    var isShowingShare = false
        private set
    var memoryText: String? = null
        private set
    var shownCount: Pair<ReactionPosition, Int>? = null
        private set

    init {
        container.addView(row)
    }

    /**
     * A sender "u1" with reaction key "LIKE" gives the map key "u1:LIKE".
     */
    private fun key(item: ReactionItem) = "${item.senderId}:${item.reactionKey}"

    private fun render() {
        row.removeAllViews()
        // The views are removed before this check, so a stopped panel shows an empty row rather
        // than stale labels.
        if (!started) return
        // A label reads its key alone for a count of 1, or for example "LIKE x3" for a count of 3.
        items.values.forEach { item ->
            row.addView(TextView(row.context).apply { text = if (item.count > 1) "${item.reactionKey} x${item.count}" else item.reactionKey })
        }
    }

    /** A reaction again from the same sender with the same key counts up its label. */
    fun updateReactionItem(item: ReactionItem) {
        val shown = items[key(item)]
        // The incoming count is added, so a stored count of 1 and an incoming count of 2 give 3; a
        // new pair is stored as a copy, so later increments never change the caller's item.
        if (shown != null) shown.count += item.count else items[key(item)] = ReactionItem(item.senderId, item.reactionKey, item.count)
        render()
        // Listeners hear of every update, even while stopped and nothing is drawn.
        listeners.forEach { it.onReactionSent(item.reactionKey) }
    }

    fun showReactionItem(position: ReactionPosition, reactionItem: ReactionItem) = updateReactionItem(reactionItem)

    fun showReactionCount(position: ReactionPosition, countNum: Int, displayPeriod: Int) {
        // Only the position and number are recorded; no view is changed here.
        shownCount = position to countNum
    }

    /**
     * Sums every kept count, so entries with counts 3 and 1 give 4.
     */
    fun getReactionCount() = items.values.sumOf { it.count }

    /**
     * Stays false while stopped, even with reactions kept.
     */
    fun isReactionShowing() = started && items.isNotEmpty()

    fun clearReactions() {
        items.clear()
        render()
    }

    fun clearReactionState() = clearReactions()

    fun resetCount() {
        // The entries stay; each label falls back to showing its key without a count.
        items.values.forEach { it.count = 1 }
        render()
    }

    fun stopReactions() {
        started = false
        render()
    }

    fun stopReactionAnimation() = stopReactions()

    fun resumeReactions() {
        started = true
        render()
    }

    fun isStarted() = started

    fun addReactionListener(listener: ReactionListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeReactionListener(listener: ReactionListener) {
        listeners.remove(listener)
    }

    fun setPanelVisible(show: Boolean) {
        isPanelVisible = show
        row.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun hidePanel() = setPanelVisible(false)

    fun hideReactionPanel() = setPanelVisible(false)

    fun hideHandsUp() {}

    fun setFloatMode(newFloatMode: Boolean) {
        isFloatMode = newFloatMode
    }

    fun setFullScreen(isFullScreenPage: Boolean) {
        isFullScreen = isFullScreenPage
    }

    fun setShowingShare(showingShareContent: Boolean) {
        isShowingShare = showingShareContent
    }

    fun setMemoryText(text: String?) {
        memoryText = text
    }

    fun setReactionAlpha(alpha: Float) {
        row.alpha = alpha
    }

    fun onKeyboardChanged(keyboardHeight: Int, isLandscape: Boolean) {
        // The row moves up by the keyboard height, so a height of 600 gives a translation of -600,
        // and 0 puts it back in place.
        row.translationY = -keyboardHeight.toFloat()
    }

    fun showAnchoredMenu(anchorView: View?) = setPanelVisible(true)

    fun refreshLayout() = render()
}
