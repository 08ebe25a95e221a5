/*
 * Collects debug notices of the permission module and logs them.
 */
package debugmsg

import android.content.Context
import com.ss.android.lark.log.Log
import java.util.concurrent.CopyOnWriteArrayList

class DebugMessenger private constructor() {
    companion object {
        private val INSTANCE = DebugMessenger()

        /**
         * The context is not read; every caller gets the single instance made when the companion
         * is initialized.
         */
        @JvmStatic
        fun getInstance(context: Context?): DebugMessenger = INSTANCE
    }

    /**
     * CopyOnWriteArrayList lets posts from any thread add while others iterate. Nothing in this
     * class removes messages.
     */
    val messages: MutableList<String> = CopyOnWriteArrayList()

    fun post(msg: String) {
        messages.add(msg)
        Log.d("AuditPerm_Debug", msg)
    }
}
