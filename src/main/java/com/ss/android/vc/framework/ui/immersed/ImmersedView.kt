/*
 * A part of the meeting screen that takes part in the immersed layout.
 */
package com.ss.android.vc.framework.ui.immersed

interface ImmersedView {
    fun onLayoutImmersed(immersedComposer: ImmersedComposer) {}

    fun onLayoutNonImmersed() {}
}
