/*
 * Stands in for the web/Lynx JS bridge's method contract: a named method that handles a params
 * map and answers through a callback.
 */
package com.bytedance.ies.xbridge

interface XBridgeMethod {
    fun getName(): String

    fun handle(params: XReadableMap, callback: Callback, type: XBridgePlatformType)

    interface Callback {
        fun invoke(data: Map<String, Any?>)
    }
}
