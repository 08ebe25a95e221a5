/*
 * A pad bottom bar as other modules see it: the view they lay themselves out against.
 */
package com.ss.android.vc.meeting.module.bottombar.pad

import android.view.View

interface PadBottomBarProvider {
    fun getPadBottomBarView(): View? = null
}
