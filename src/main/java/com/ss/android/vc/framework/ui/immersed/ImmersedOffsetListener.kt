/*
 * Gives the vertical offset a view takes at progress t (0..1) of the immersed move.
 */
package com.ss.android.vc.framework.ui.immersed

interface ImmersedOffsetListener {
    fun offsetFor(t: Float): Float
}
