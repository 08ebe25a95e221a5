/*
 * Open-platform log: info and error lines through the app log.
 */
package com.bytedance.ee.lark.infra.foundation.log

import com.ss.android.lark.log.Log

object AppBrandLogger {
    @JvmStatic
    fun i(tag: String, msg: String) = Log.i(tag, msg)

    @JvmStatic
    fun e(tag: String, msg: String) = Log.e(tag, msg)
}
