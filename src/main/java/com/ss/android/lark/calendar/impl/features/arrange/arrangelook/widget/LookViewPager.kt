/*
 * Lets a drag near the left or right edge turn the pager to a neighbouring page while normal
 * paging is locked. onDragNearEdge picks the target and posts PageSwitchTask through a throttle.
 * The task re-enables paging and smooth-scrolls. The page-change listener turns paging off again
 * once scrolling goes idle while locked, and unlockPaging drops any pending switch.
 */
package com.ss.android.lark.calendar.impl.features.arrange.arrangelook.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet

import androidx.viewpager.widget.ViewPager

import com.larksuite.framework.utils.UIUtils
import com.ss.android.lark.calendar.impl.features.arrange.arrangelook.LookPagerCallback
import com.ss.android.lark.calendar.impl.features.common.widget.infinitepager.InfiniteViewPager

class LookViewPager : InfiniteViewPager, LookPagerCallback {
    private var handler: Handler? = null
    private var viewWidth = 0
    private var lastPostTime: Long = 0
    private val pageSwitchTask: PageSwitchTask = PageSwitchTask()
    /**
     * Set only between lockPaging and unlockPaging; it decides whether pageEnabled is cleared
     * again after each scroll settles.
     */
    private var pagingLocked = false
    private var edgeWidth = 0

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        offscreenPageLimit = 3
        handler = Handler(Looper.getMainLooper())
        // The edge zone is 20 dp on each side, in pixels; at density 3 that is 60 px.
        edgeWidth = UIUtils.dp2px(context, 20.0f)
        addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {}
            override fun onPageScrollStateChanged(state: Int) {
                // State 0 is ViewPager's idle state, so paging is disabled only after the switch
                // animation has finished.
                if (pagingLocked && state == 0) {
                    pageEnabled = false
                }
            }
        })
    }

    override fun lockPaging() {
        pagingLocked = true
        pageEnabled = false
    }

    override fun unlockPaging() {
        pagingLocked = false
        pageEnabled = true
        handler!!.removeCallbacks(pageSwitchTask)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) {
            viewWidth = w
        }
    }

    override fun onDragNearEdge(index: Int, screenX: Int, screenY: Int) {
        if (screenX <= edgeWidth) {
            pageSwitchTask.setPendingItem(currentItem - 1)
            postThrottled(pageSwitchTask)
        } else if (viewWidth - screenX <= edgeWidth) {
            pageSwitchTask.setPendingItem(currentItem + 1)
            postThrottled(pageSwitchTask)
        } else {
            handler!!.removeCallbacks(pageSwitchTask)
        }
    }

    // Posts the runnable with a 50 ms delay, at most once every 50 ms
    private fun postThrottled(runnable: Runnable) {
        val uptimeMillis: Long = SystemClock.uptimeMillis()
        // More than 50 ms must pass: calls at 1000 and 1040 post only once, while 1051 reposts.
        // setPendingItem still runs on skipped calls, so the task uses the latest target when it
        // fires.
        if (uptimeMillis - lastPostTime > 50) {
            handler!!.removeCallbacks(runnable)
            handler!!.postDelayed(runnable, 50L)
            lastPostTime = uptimeMillis
        }
    }

    inner class PageSwitchTask : Runnable {
        private var pendingItem = 0
        fun setPendingItem(item: Int) {
            pendingItem = item
        }

        override fun run() {
            this@LookViewPager.pageEnabled = true
            this@LookViewPager.setCurrentItem(pendingItem, true)
        }
    }

    companion object
}
