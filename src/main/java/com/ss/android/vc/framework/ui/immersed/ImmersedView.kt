/*
 * A view part that lays itself out for the immersive (bars hidden) and normal meeting layouts.
 */
package com.ss.android.vc.framework.ui.immersed

interface ImmersedView {
    fun onLayoutImmersed(immersedComposer: ImmersedComposer)

    fun onLayoutNonImmersed()
}
