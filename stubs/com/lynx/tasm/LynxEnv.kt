/*
 * Stands in for the Lynx engine's environment: keeps the native modules registered by name.
 */
package com.lynx.tasm

import java.util.concurrent.ConcurrentHashMap

class LynxEnv private constructor() {
    private val modules = ConcurrentHashMap<String, Class<*>>()

    fun registerModule(name: String, module: Class<*>) {
        modules[name] = module
    }

    fun getModule(name: String): Class<*>? = modules[name]

    companion object {
        private val INSTANCE = LynxEnv()

        @JvmStatic
        fun inst(): LynxEnv = INSTANCE
    }
}
