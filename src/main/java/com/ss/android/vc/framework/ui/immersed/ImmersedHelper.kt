/*
 * Keeps the offset provider set for a view, so the immersed composer and the view itself move it
 * by the same amount.
 */
package com.ss.android.vc.framework.ui.immersed

import android.view.View
import java.util.WeakHashMap

object ImmersedHelper {
    private val providers = WeakHashMap<View, ImmersedOffsetListener>()

    fun setOffsetProvider(view: View, listener: ImmersedOffsetListener?) {
        if (listener == null) providers.remove(view) else providers[view] = listener
    }

    fun setOffsetListener(view: View, listener: ImmersedOffsetListener?) = setOffsetProvider(view, listener)

    fun getOffsetProvider(view: View): ImmersedOffsetListener? = providers[view]
}
