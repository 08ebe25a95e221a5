/*
 * The two-page pager of shared content with an embedded grid: page turns are told to a listener,
 * and swiping can be switched off (while sketching, or outside a phone in landscape).
 */
package com.ss.android.vc.module.inmeeting.embedgrid.widget

import android.content.Context
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class EmbedGridViewPager(context: Context) : ViewPager(context) {
    interface OnPageTurnListener {
        fun onScrolling(isTurnNext: Boolean, progress: Float)
        fun onScrolled(position: Int)
        fun onSelected(position: Int)
    }

    /**
     * Read by both touch overrides below; when it is false, swiping cannot turn the page.
     */
    var isScrollEnabled = true
        private set
    /**
     * The page-turn flag, the page-turn tag and isLandscape are only stored for callers to read;
     * this class's own touch handling does not use them.
     */
    var isPageTurnEnabled = false
        private set
    var pageTurnTag: String? = null
        private set
    var isLandscape = false
        private set

    fun setPageTurnListener(listener: OnPageTurnListener) {
        // Each call adds another page-change listener, and listeners from earlier calls stay
        // registered.
        addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Position is the left page of the two in view. Dragging from page 0 toward page 1
                // gives position 0, offset 0.3 and onScrolling(true, 0.3). Dragging back from page
                // 1 gives position 0 while currentItem is 1, so the call is onScrolling(false,
                // 0.7). An offset of 0 means the pages are aligned and nothing is reported.
                if (positionOffset > 0f) listener.onScrolling(position == currentItem, positionOffset)
            }

            override fun onPageSelected(position: Int) = listener.onSelected(position)

            override fun onPageScrollStateChanged(state: Int) {
                // Once the pager settles, the listener hears the page it came to rest on.
                if (state == SCROLL_STATE_IDLE) listener.onScrolled(currentItem)
            }
        })
    }

    fun setScrollEnabled(enabled: Boolean) {
        isScrollEnabled = enabled
    }

    fun onOrientationChanged(landscape: Boolean) {
        isLandscape = landscape
    }

    fun enablePageTurn(tag: String) {
        isPageTurnEnabled = true
        pageTurnTag = tag
    }

    fun disablePageTurn() {
        // The tag from the last enablePageTurn call is kept.
        isPageTurnEnabled = false
    }

    /**
     * With scrolling off, the pager neither intercepts touches nor handles them itself, so its
     * children still get the touches; page changes made through setCurrentItem still work.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = isScrollEnabled && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean = isScrollEnabled && super.onTouchEvent(ev)
}
