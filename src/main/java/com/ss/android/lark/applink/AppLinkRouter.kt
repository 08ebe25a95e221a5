/*
 * The app-link router: handlers register under the path of their @DwarfStringKey, and open hands
 * a URL to the handler of its path when that handler can open it.
 */
package com.ss.android.lark.applink

import android.content.Context
import android.net.Uri
import com.ss.android.lark.log.Log
import dagger.hilt.dwarf.DwarfStringKey
import java.util.concurrent.ConcurrentHashMap

object AppLinkRouter {
    private const val TAG = "AppLinkRouter"
    private val handlers = ConcurrentHashMap<String, () -> AppLinkHandler>()

    fun register(type: Class<out AppLinkHandler>, provider: () -> AppLinkHandler) {
        val path = type.getAnnotation(DwarfStringKey::class.java)?.value
            ?: throw IllegalArgumentException("${type.name} has no @DwarfStringKey path")
        handlers[path] = provider
    }

    @JvmStatic
    fun open(context: Context, url: String): Boolean {
        val path = Uri.parse(url).path ?: return false
        val handler = handlers[path]?.invoke()
        if (handler == null) {
            Log.w(TAG, "no handler for $path")
            return false
        }
        val link = AppLink(url)
        return handler.canOpen(context, link) && handler.handle(context, link)
    }
}
