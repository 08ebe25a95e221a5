/*
 * Log for the mini-app and network infrastructure, written through the app's Log.
 */
package com.bytedance.ee.lark.infra.foundation.log

import com.ss.android.lark.log.Log

object AppBrandLogger {
    @JvmStatic
    fun i(tag: String, msg: String) = Log.i(tag, msg)
}
