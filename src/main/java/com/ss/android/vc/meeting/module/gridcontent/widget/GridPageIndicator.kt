/*
 * Drives the row of page dots under the meeting grid and keeps it in step with paging and
 * immersive layout. Construction finds the dot view, sets the active and inactive dot sizes, and
 * subscribes to page-selected events into currentPage. destroy hides the indicator and disposes
 * that subscription. The container is shown only while both the enabled and visible flags are
 * true, and each flag change recomputes this on the UI thread. In immersive mode the container is
 * bound to the composer's bottom bounds and stays in place on landscape phones.
 */
package com.ss.android.vc.meeting.module.gridcontent.widget

import android.view.View
import com.ss.android.lark.vc.R
import com.ss.android.vc.common.utils.DeviceUtils
import com.ss.android.vc.common.utils.DisplayUtils
import com.ss.android.vc.common.utils.OrientationUtils
import com.ss.android.vc.common.utils.ThreadUtils2
import com.ss.android.vc.common.utils.ViewUtils
import com.ss.android.vc.common.widget.insta.InstagramDotView
import com.ss.android.vc.framework.ui.immersed.ImmersedAction
import com.ss.android.vc.framework.ui.immersed.ImmersedBottomBounds
import com.ss.android.vc.framework.ui.immersed.ImmersedComposer
import com.ss.android.vc.framework.ui.immersed.ImmersedEvents
import com.ss.android.vc.framework.ui.immersed.ImmersedHelper
import com.ss.android.vc.framework.ui.immersed.ImmersedOffsetListener
import com.ss.android.vc.framework.ui.immersed.ImmersedView
import com.ss.android.vc.statistics.event2.EventTracker
import events.EventDispatcher
import io.reactivex.disposables.Disposable
import meeting.MeetingSession

open class GridPageIndicator(val container: View, private val meeting: MeetingSession) :
    ImmersedView {
    /**
     * Null means the orientation has not been read yet; the isLandscape getter fills it once from
     * the container's context, and setLandscape overwrites it.
     */
    private var landscapeCache: Boolean? = null
    /**
     * Null if the layout lacks the scIndicator view; every use is a safe call, so the page methods
     * then do nothing.
     */
    private var dotView: InstagramDotView? =
        container.findViewById(R.id.scIndicator)
    /**
     * Starts false, so the container stays hidden until setVisible(true), even though init enables
     * it.
     */
    private var visible: Boolean = false
    private var enabled: Boolean = false
    private val tag = "GridIndicator"

    /**
     * Active dots are 5dp square and inactive dots 3dp square, converted to pixels once at
     * construction.
     */
    private val activeDotWidth: Int = DisplayUtils.dp2px(5)
    private val activeDotHeight: Int = DisplayUtils.dp2px(5)
    private val dotWidth: Int = DisplayUtils.dp2px(3)
    private val dotHeight: Int = DisplayUtils.dp2px(3)

    private var disposable: Disposable? = null
    private var currentPage = 0

    init {
        // visible is still false at this point, so this posts a hide of the container.
        setEnabled(true)
        applyDotStyle()

        // Clear any background set in the layout
        container.setBackgroundResource(0)

        disposable = EventDispatcher.subscribe(
            ImmersedEvents.PAGE_SELECTED,
            onPageSelected = {
                currentPage = it.getPage()
            })
    }

    private fun refreshVisibility() {
        // Runs on the UI thread whichever thread changed a flag, and reads both flags when the
        // task runs, so quick changes settle on the latest values.
        ThreadUtils2.runOnUiThread {
            if (isEnabled() && isVisible()) ViewUtils.show(container)
            else ViewUtils.hide(container)
        }
    }

    // region ImmersedView 接口处理沉浸式效果
    open fun getImmersedTranslation(toY: Float): Float {
        // On a landscape phone this returns 0 so the indicator stays put; on tablets or in
        // portrait the requested offset passes through unchanged, so -40f stays -40f.
        return if (isLandscape == true && !DeviceUtils.isTablet()) {
            0f
        } else toY
    }

    open fun isImmersedEnabled(): Boolean {
        return true
    }

    override fun onLayoutImmersed(immersedComposer: ImmersedComposer) {
        // Routes the listener back to the open methods above, so subclass overrides decide
        // immersive behaviour.
        ImmersedHelper.setOffsetListener(container, object : ImmersedOffsetListener {
            override fun isEnabled(ia: ImmersedAction): Boolean {
                return isImmersedEnabled()
            }

            override fun getTranslationY(toY: Float): Float {
                return getImmersedTranslation(toY)
            }
        })
        immersedComposer.bindView(container, ImmersedBottomBounds.DEFAULT)
    }

    override fun onLayoutNonImmersed() {}

    // endregion

    //region 其他公共逻辑

    open fun destroy() {
        setVisible(false)

        disposable?.dispose()
        disposable = null
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    protected val isLandscape: Boolean?
        protected get() {
            if (landscapeCache == null) {
                // Read only while the cache is empty, so later rotations are seen only through
                // setLandscape.
                landscapeCache = OrientationUtils.isLandscape(DisplayUtils.getOrientation(container.context))
            }
            return landscapeCache
        }

    fun isVisible(): Boolean {
        return visible
    }

    open fun setLandscape(landscape: Boolean) {
        landscapeCache = landscape
    }

    protected fun applyDotStyle() {
        dotView?.setDotSizes(activeDotWidth, activeDotHeight, dotWidth, dotHeight)
    }

    fun setPageCount(pageCount: Int) {
        if (dotView != null) {
            dotView?.setPageCount(pageCount)
        }
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        refreshVisibility()
    }

    fun setPage(page: Int) {
        dotView?.let {
            // Compares against the dot view's page before selectPage runs: going from 1 to 3
            // tracks a rightward switch, 3 to 1 a leftward one, and 2 to 2 tracks nothing.
            if (page != it.currentPage) {
                val to_right = page > it.currentPage
                EventTracker.getInstance().trackPageSwitch(meeting, to_right)
            }
        }
        dotView?.selectPage(page)
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
        refreshVisibility()
    }
    //endregion
}
