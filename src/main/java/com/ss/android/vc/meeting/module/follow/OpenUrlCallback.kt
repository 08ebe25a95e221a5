/*
 * Hears whether opening a followed url worked.
 */
package com.ss.android.vc.meeting.module.follow

interface OpenUrlCallback {
    fun onResult(success: Boolean)
}
