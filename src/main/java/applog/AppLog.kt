/*
 * Docs log: info lines through the app log.
 */
package applog

import com.ss.android.lark.log.Log

object AppLog {
    @JvmStatic
    fun info(tag: String, msg: String) = Log.i(tag, msg)
}
