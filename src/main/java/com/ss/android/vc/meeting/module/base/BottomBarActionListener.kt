/*
 * Hears the taps on a bottom bar's items.
 */
package com.ss.android.vc.meeting.module.base

interface BottomBarActionListener {
    fun onAction(actionId: Int)
}
