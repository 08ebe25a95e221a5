/*
 * Plugin log helper: writes one info line through the app log.
 */
package pluginlog

import com.ss.android.lark.log.Log

object LogUtil {
    @JvmStatic
    fun log(tag: String, msg: String) = Log.i(tag, msg)
}
