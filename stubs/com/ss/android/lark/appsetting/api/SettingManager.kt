/*
 * Stands in for the backend's typed settings: one settings object per class, held in memory; a
 * setting the backend never sent is null. Each update is delivered to the app's settings plugins.
 */
package com.ss.android.lark.appsetting.api

import com.ss.android.lark.larkconfig.export.plugin.IAppSettingPlugin
import java.util.concurrent.ConcurrentHashMap

class SettingManager private constructor() {
    private val settings = ConcurrentHashMap<Class<*>, Any>()

    fun <T : Any> put(type: Class<T>, value: T) {
        settings[type] = value
        IAppSettingPlugin.deliver(this)
    }

    fun <T> get(type: Class<T>): T? = type.cast(settings[type])

    companion object {
        private val INSTANCE = SettingManager()

        @JvmStatic
        fun getInstance(): SettingManager = INSTANCE
    }
}
