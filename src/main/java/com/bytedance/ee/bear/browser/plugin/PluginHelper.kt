/*
 * Shared plugin handling: logs each plugin's pause.
 */
package com.bytedance.ee.bear.browser.plugin

import com.ss.android.lark.log.Log

object PluginHelper {
    @JvmStatic
    fun onPause(plugin: Any, event: PauseEvent) {
        Log.i("PluginHelper", "${plugin.javaClass.simpleName} paused, finishing=${event.isFinishing}")
    }
}
