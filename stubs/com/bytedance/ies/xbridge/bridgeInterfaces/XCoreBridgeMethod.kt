/*
 * Stands in for the JS bridge's base method: holds the context objects the container provides and
 * answers success as {code:1, data...} through the callback.
 */
package com.bytedance.ies.xbridge.bridgeInterfaces

import com.bytedance.ies.xbridge.XBridgeMethod

abstract class XCoreBridgeMethod : XBridgeMethod {
    private val contexts = HashMap<Class<*>, Any>()

    fun <T : Any> setProviderContext(type: Class<T>, value: T) {
        contexts[type] = value
    }

    fun <T> provideContext(type: Class<T>): T? = type.cast(contexts[type])

    fun onSuccess(callback: XBridgeMethod.Callback, data: Map<String, Any?>) {
        callback.invoke(LinkedHashMap<String, Any?>().apply { put("code", 1); putAll(data) })
    }
}
