/*
 * Collects the views that take part in the immersed move with their bounds, and moves them when
 * the screen enters or leaves immersed mode: top views up by their height, bottom views down, and
 * a view with an offset provider by the provider's offset.
 */
package com.ss.android.vc.framework.ui.immersed

import android.view.View

class ImmersedComposer {
    private val bounds = LinkedHashMap<View, MutableList<ImmersedBounds>>()

    var isImmersed: Boolean = false
        private set

    fun addBounds(view: View, bound: ImmersedBounds) {
        bounds.getOrPut(view) { mutableListOf() }.add(bound)
    }

    fun bindView(view: View, bound: ImmersedBounds) = addBounds(view, bound)

    fun getBounds(view: View): List<ImmersedBounds> = bounds[view] ?: emptyList()

    fun setImmersed(immersed: Boolean) {
        isImmersed = immersed
        val t = if (immersed) 1f else 0f
        for ((view, list) in bounds) {
            val provider = ImmersedHelper.getOffsetProvider(view)
            view.translationY = when {
                provider != null -> provider.offsetFor(t)
                ImmersedTopBounds in list -> -view.height * t
                ImmersedBottomBounds in list -> view.height * t
                else -> 0f
            }
        }
    }
}
