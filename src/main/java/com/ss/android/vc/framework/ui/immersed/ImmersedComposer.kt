/*
 * Collects the views bound to the immersive layout and moves them together when the bars hide.
 */
package com.ss.android.vc.framework.ui.immersed

import android.view.View

class ImmersedComposer {
    private val bound = LinkedHashMap<View, ImmersedBottomBounds>()

    fun bindView(view: View, bounds: ImmersedBottomBounds) { bound[view] = bounds }

    fun boundViews(): Map<View, ImmersedBottomBounds> = bound

    fun apply(action: ImmersedAction, toY: Float) {
        bound.keys.forEach { ImmersedHelper.applyOffset(it, action, toY) }
    }
}
