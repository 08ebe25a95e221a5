/*
 * Stands in for the settings and contacts backend: keeps the user's privacy settings, user
 * settings and user groups in memory and answers each call from them. While offline is set,
 * every call fails as a network error would.
 */
package com.ss.android.lark.sdk

import com.larksuite.framework.callback.Entity.ErrorResult
import com.larksuite.framework.callback.IGetDataCallback
import java.util.concurrent.ConcurrentHashMap

object SettingsBackend {
    @Volatile
    @JvmStatic
    var offline = false

    /** Settings by name; each service keeps its own names. */
    @JvmField
    val settings: MutableMap<String, Any?> = ConcurrentHashMap()

    /** Runs block against the stored state and answers with its result, or fails while offline. */
    @JvmStatic
    fun <T> call(callback: IGetDataCallback<T>?, block: () -> T) {
        if (offline) {
            callback?.onError(ErrorResult(-1, "network unavailable", "Network unavailable"))
            return
        }
        val result = block()
        callback?.onSuccess(result)
    }

    @JvmStatic
    fun <T> get(name: String, default: T): T {
        @Suppress("UNCHECKED_CAST")
        return (settings[name] ?: default) as T
    }

    @JvmStatic
    fun put(name: String, value: Any?) {
        if (value == null) settings.remove(name) else settings[name] = value
    }

    @JvmStatic
    fun reset() {
        settings.clear()
        offline = false
    }
}
