/*
 * A meeting dialog over an activity: shown with the time it was asked for, dismissed, and asked
 * whether it shows.
 */
package com.ss.android.vc.meeting.basedialog

import android.app.Activity

open class BaseMeetingDialog(private val hostActivity: Activity?) {
    var isShowing: Boolean = false
        private set
    var shownAt: Long = 0L
        private set

    open fun show(requestTime: Long) {
        shownAt = requestTime
        isShowing = true
    }

    open fun dismiss() {
        isShowing = false
    }

    fun getHostActivity(): Activity? = hostActivity
}
