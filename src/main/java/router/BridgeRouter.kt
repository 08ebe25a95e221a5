/*
 * Finds the implementation of a bridge interface through the service table.
 */
package router

import android.content.Context
import com.bytedance.i18n.claymore.ClaymoreServiceLoader

object BridgeRouter {
    @JvmStatic
    fun <T> create(context: Context, bridge: Class<T>): T = ClaymoreServiceLoader.loadFirst(bridge)
}
