/*
 * Keeps each view's immersive offset listener as a view tag and moves the view by it.
 */
package com.ss.android.vc.framework.ui.immersed

import android.view.View

object ImmersedHelper {
    @JvmStatic
    fun setOffsetListener(view: View, listener: ImmersedOffsetListener) {
        view.setTag(KEY, listener)
    }

    @JvmStatic
    fun getOffsetListener(view: View): ImmersedOffsetListener? = view.getTag(KEY) as? ImmersedOffsetListener

    /** Moves the view to toY as its listener allows; a view without a listener moves as asked. */
    @JvmStatic
    fun applyOffset(view: View, action: ImmersedAction, toY: Float) {
        val listener = getOffsetListener(view)
        if (listener == null) view.translationY = toY
        else if (listener.isEnabled(action)) view.translationY = listener.getTranslationY(toY)
    }

    private val KEY = 0x7f0f_ff01
}
