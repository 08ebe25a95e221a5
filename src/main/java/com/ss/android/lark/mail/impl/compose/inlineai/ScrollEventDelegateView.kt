/*
 * A transparent layer over the editor while inline AI runs: drags scroll the target view, and a
 * touch that is not a drag tells the listener (the user tapped outside the panel).
 */
package com.ss.android.lark.mail.impl.compose.inlineai

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

class ScrollEventDelegateView(context: Context) : View(context) {
    private var target: View? = null
    private var onTouchButNotDrag: (() -> Unit)? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var lastY = 0f
    private var dragging = false

    fun setTargetView(view: View?) {
        target = view
    }

    fun setOnTouchButNotDrag(listener: () -> Unit) {
        onTouchButNotDrag = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                lastY = event.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (abs(event.y - downY) > touchSlop) dragging = true
                if (dragging) target?.scrollBy(0, (lastY - event.y).toInt())
                lastY = event.y
            }
            MotionEvent.ACTION_UP -> if (!dragging) onTouchButNotDrag?.invoke()
        }
        return true
    }
}
