/*
 * Logs the immersed-mode operations (a popup showing holds immersion, its dismissal releases it).
 */
package com.ss.android.vc.framework.ui.immersed

import com.ss.android.lark.log.Log

object ImmersedLogger {
    @JvmStatic
    fun log(operation: MeetingOperation, message: String) {
        Log.i("ImmersedLogger", "$operation $message")
    }

    @JvmStatic
    fun onOperation(operation: MeetingOperation, message: String) = log(operation, message)
}
