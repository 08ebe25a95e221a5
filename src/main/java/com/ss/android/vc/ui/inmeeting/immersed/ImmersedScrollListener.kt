/*
 * Callback that receives horizontal scroll distance from the immersive view.
 */
package com.ss.android.vc.ui.inmeeting.immersed

interface ImmersedScrollListener {
    fun onScrolled(dx: Int)
}
