/*
 * Gives the vertical offset a view takes at progress t (0..1) of the immersed move.
 */
package com.ss.android.vc.framework.ui.immersed

interface ImmersedOffsetListener {
    fun offsetFor(t: Float): Float = getTranslationY(t)

    /** Whether the view takes part in this immersed move; it does unless a listener says not. */
    fun isEnabled(ia: ImmersedAction): Boolean = true

    /** The offset the view takes when asked to move to toY. */
    fun getTranslationY(toY: Float): Float = toY
}
