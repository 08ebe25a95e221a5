/*
 * One page of the participant grid: the view that holds that page's video cells, with the last
 * video size each RTC join reported; a horizontal swipe across it asks for the next or previous page.
 */
package com.ss.android.vc.meeting.module.multi

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

class GridPageView(context: Context) : FrameLayout(context) {
    val videoSizes = HashMap<String, Pair<Int, Int>>()

    /** Told of a finished horizontal swipe: true towards the next page (finger moved left). */
    var onSwipe: ((Boolean) -> Unit)? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f

    fun updateVideoSize(isLocal: Boolean, rtcJoinId: String, width: Int, height: Int, rfps: Int) {
        videoSizes[rtcJoinId] = width to height
    }

    /** Takes the touch from the tiles once it moves sideways further than a tap would. */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) downX = ev.x
        return ev.actionMasked == MotionEvent.ACTION_MOVE && Math.abs(ev.x - downX) > touchSlop
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = ev.x
            MotionEvent.ACTION_UP -> if (Math.abs(ev.x - downX) > touchSlop) onSwipe?.invoke(ev.x < downX)
        }
        return true
    }
}
