/*
 * A ViewPager whose paging by touch can be switched off through pageEnabled; scrolling set in
 * code still works.
 */
package com.ss.android.lark.calendar.impl.features.common.widget.infinitepager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

open class InfiniteViewPager : ViewPager {
    var pageEnabled = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onTouchEvent(ev: MotionEvent): Boolean = pageEnabled && super.onTouchEvent(ev)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = pageEnabled && super.onInterceptTouchEvent(ev)
}
