/*
 * Stands in for the backend's user-strategy settings: the current config (scene mapping, cache
 * limit, project keys by simple name), replaced by update and pushed to observers.
 */
package com.ss.android.lark.meego.userstrategy.settings

import androidx.core.util.Consumer
import java.util.concurrent.CopyOnWriteArrayList

class MeegoUserStrategyConfig(
    private val sceneMapping: Map<String, String> = emptyMap(),
    private val limit: Int = 0,
    private val projectKeys: Map<String, String> = emptyMap()
) {
    fun sceneMapping(): Map<String, String> = sceneMapping

    fun limit(): Int = limit

    fun projectKey(simpleName: String): String? = projectKeys[simpleName]

    companion object {
        @Volatile
        private var current: MeegoUserStrategyConfig? = null
        private val observers = CopyOnWriteArrayList<Consumer<MeegoUserStrategyConfig>>()

        @JvmStatic
        fun current(): MeegoUserStrategyConfig? = current

        @JvmStatic
        fun update(config: MeegoUserStrategyConfig?) {
            current = config
            if (config != null) observers.forEach { it.accept(config) }
        }

        @JvmStatic
        fun observe(observer: Consumer<MeegoUserStrategyConfig>) {
            if (!observers.contains(observer)) observers.add(observer)
            current?.let { observer.accept(it) }
        }
    }
}
