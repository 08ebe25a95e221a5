/*
 * Stands in for the docs backend settings: remote values by key, held in memory.
 */
package com.bytedance.ee.bear.appsetting

import java.util.concurrent.ConcurrentHashMap

class SettingManager private constructor() {
    private val values = ConcurrentHashMap<String, Any>()

    fun put(key: String, value: Any) {
        values[key] = value
    }

    fun getBoolValue(key: String): Boolean = values[key] as? Boolean ?: false

    fun getStringValue(key: String): String? = values[key]?.toString()

    companion object {
        private val INSTANCE = SettingManager()

        @JvmStatic
        fun getInstance(): SettingManager = INSTANCE
    }
}
