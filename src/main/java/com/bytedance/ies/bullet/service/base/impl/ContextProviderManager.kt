/*
 * Keeps one context map per Bullet session id, made on first request, where services tag what a
 * session shows (e.g. "view_type" -> "popup").
 */
package com.bytedance.ies.bullet.service.base.impl

import java.util.concurrent.ConcurrentHashMap

class ContextProviderManager private constructor() {
    private val maps = ConcurrentHashMap<String, ContextMap>()

    fun getContextMap(sessionId: String): ContextMap? = maps.getOrPut(sessionId) { ContextMap() }

    class ContextMap : ConcurrentHashMap<String, Any>() {
        fun putStringIfAbsent(key: String, value: String) {
            putIfAbsent(key, value)
        }
    }

    companion object {
        private val instance = ContextProviderManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
