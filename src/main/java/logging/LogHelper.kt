/*
 * Mail-side log helper: writes through the app log.
 */
package logging

import com.ss.android.lark.log.Log

object LogHelper {
    @JvmStatic
    fun log(tag: String, msg: String) = Log.i(tag, msg)
}
