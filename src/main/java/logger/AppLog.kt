/*
 * Info lines of a module log, written through the app's Log.
 */
package logger

import com.ss.android.lark.log.Log

object AppLog {
    @JvmStatic
    fun info(tag: String, msg: String) = Log.i(tag, msg)
}
