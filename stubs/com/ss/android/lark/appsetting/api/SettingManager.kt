/*
 * Stands in for the backend's typed settings: one settings object per class, held in memory; a
 * setting the backend never sent is null. Listeners of a class hear each value that arrives.
 */
package com.ss.android.lark.appsetting.api

import java.util.concurrent.ConcurrentHashMap

class SettingManager private constructor() {
    private val settings = ConcurrentHashMap<Class<*>, Any>()
    private val listeners = ConcurrentHashMap<Class<*>, java.util.concurrent.CopyOnWriteArrayList<(Any) -> Unit>>()

    fun <T : Any> put(type: Class<T>, value: T) {
        settings[type] = value
        listeners[type]?.forEach { it(value) }
    }

    /** The listener hears each value of the type that arrives from now on. */
    fun <T : Any> addListener(type: Class<T>, listener: (T) -> Unit) {
        listeners.getOrPut(type) { java.util.concurrent.CopyOnWriteArrayList() }.add { listener(type.cast(it)) }
    }

    fun <T> get(type: Class<T>): T? = type.cast(settings[type])

    companion object {
        private val INSTANCE = SettingManager()

        @JvmStatic
        fun getInstance(): SettingManager = INSTANCE
    }
}
