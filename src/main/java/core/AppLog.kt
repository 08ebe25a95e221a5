/*
 * Info and error lines through the app log.
 */
package core

import com.ss.android.lark.log.Log

object AppLog {
    @JvmStatic
    fun info(tag: String, msg: String) = Log.i(tag, msg)

    @JvmStatic
    fun error(tag: String, msg: String) = Log.e(tag, msg)
}
