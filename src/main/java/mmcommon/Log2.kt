/*
 * Minutes log: writes through the app log.
 */
package mmcommon

import com.ss.android.lark.log.Log

object Log2 {
    fun d(tag: String, msg: String) = Log.d(tag, msg)
    fun e(tag: String, msg: String) = Log.e(tag, msg)
}
