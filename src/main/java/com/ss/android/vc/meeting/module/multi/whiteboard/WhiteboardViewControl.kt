/*
 * The whiteboard's view in the meeting content: a board layer over the container, shown while the
 * whiteboard and the meeting both show, kept clear of the bars outside immersed mode, and keeping
 * the call-me audio mode and orientation it is told.
 */
package com.ss.android.vc.meeting.module.multi.whiteboard

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.vc.framework.ui.immersed.ImmersedComposer
import com.ss.android.vc.framework.ui.immersed.ImmersedHeight
import sharecontent.ShareContentView

class WhiteboardViewControl(private val container: ViewGroup) : WhiteboardMvpView, ShareContentView {
    private val board = FrameLayout(container.context).apply { visibility = View.GONE }
    private var whiteboardVisible = false
    private var meetingShown = true
    private var immersed = false
    var barHeights: ImmersedHeight? = null
        private set
    var callMeAudioMode = 0
        private set
    var isLandscape = false
        private set

    override fun setWhiteboardVisible(visible: Boolean) {
        whiteboardVisible = visible
        refreshVisibility()
    }

    override fun setWhiteboardHeight(height: ImmersedHeight) {
        barHeights = height
        refreshPadding()
    }

    override fun setCallMeAudioMode(mode: Int) {
        callMeAudioMode = mode
    }

    /** Puts the board layer into the container once. */
    override fun onWhiteboardAttached() {
        if (board.parent == null) container.addView(board, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun onMeetingHide() {
        meetingShown = false
        refreshVisibility()
    }

    override fun onMeetingShow() {
        meetingShown = true
        refreshVisibility()
    }

    override fun getWhiteboardView(): View = board

    override fun getWhiteboardCallback(): ShareContentView = this

    /** Immersed, the bars move away and the board takes the whole height. */
    override fun onLayoutImmersed(immersedComposer: ImmersedComposer) {
        immersed = true
        refreshPadding()
    }

    override fun onLayoutNonImmersed() {
        immersed = false
        refreshPadding()
    }

    override fun onOrientation(isLandscape: Boolean, isRotate: Boolean) {
        this.isLandscape = isLandscape
    }

    private fun refreshVisibility() {
        board.visibility = if (whiteboardVisible && meetingShown) View.VISIBLE else View.GONE
    }

    private fun refreshPadding() {
        val h = barHeights.takeUnless { immersed }
        board.setPadding(0, h?.topHeight ?: 0, 0, h?.bottomHeight ?: 0)
    }
}
