/*
 * Whether the device can share its playback audio with a screen share (Android 10 and later).
 */
package com.ss.android.vc.meeting.module.hostsharescreen

import android.os.Build

object AudioShareSupport {
    @JvmStatic
    fun isSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
