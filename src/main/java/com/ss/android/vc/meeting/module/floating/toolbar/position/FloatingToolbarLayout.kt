/*
 * The meeting's floating toolbar layout: which widgets show, each widget's bottom margin and
 * height as the widget reported them, and the space kept free at the top.
 */
package com.ss.android.vc.meeting.module.floating.toolbar.position

import com.ss.android.vc.meeting.module.MeetingRootControl

class FloatingToolbarLayout : MeetingRootControl.FloatingToolbarControl {
    private val shown = HashSet<FloatingToolbarWidgetType>()
    private val bottomMargins = HashMap<FloatingToolbarWidgetType, Int>()
    private val heights = HashMap<FloatingToolbarWidgetType, Int>()
    var originTopSpace = 0
        private set
    var minTopSpace = 0
        private set

    fun isWidgetShown(type: FloatingToolbarWidgetType) = type in shown

    fun getWidgetHeight(type: FloatingToolbarWidgetType) = heights[type] ?: 0

    override fun updateWidgetSize(type: FloatingToolbarWidgetType, bottomMargin: Int, height: Int) {
        bottomMargins[type] = bottomMargin
        heights[type] = height
    }

    override fun setWidgetShown(type: FloatingToolbarWidgetType, shown: Boolean) {
        if (shown) this.shown.add(type) else this.shown.remove(type)
    }

    override fun updateTopSpace(originTopSpace: Int, minTopSpace: Int) {
        this.originTopSpace = originTopSpace
        this.minTopSpace = minTopSpace
    }

    override fun getWidgetBottomMargin(type: FloatingToolbarWidgetType): Int = bottomMargins[type] ?: 0
}
