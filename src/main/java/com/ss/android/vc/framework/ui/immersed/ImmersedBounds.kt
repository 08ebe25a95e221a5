/*
 * Where a view moves when the meeting screen goes immersed: off the top, off the bottom, or the
 * whole frame.
 */
package com.ss.android.vc.framework.ui.immersed

sealed class ImmersedBounds

object ImmersedTopBounds : ImmersedBounds()

object ImmersedBottomBounds : ImmersedBounds() {
    @JvmField
    val DEFAULT: ImmersedBounds = this
}

object ImmersedFrameBounds : ImmersedBounds()
