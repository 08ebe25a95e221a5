/*
 * Decides, per view, whether it moves in an immersive transition and by how much.
 */
package com.ss.android.vc.framework.ui.immersed

interface ImmersedOffsetListener {
    fun isEnabled(ia: ImmersedAction): Boolean

    fun getTranslationY(toY: Float): Float
}
