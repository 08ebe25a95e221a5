/*
 * Stands in for the JS bridge's read-only params map, backed by a plain Map.
 */
package com.bytedance.ies.xbridge

class XReadableMap(private val values: Map<String, Any?>) {
    fun hasKey(name: String): Boolean = values.containsKey(name)

    fun getString(name: String): String = values[name] as? String ?: ""

    fun getBoolean(name: String): Boolean = values[name] as? Boolean ?: false

    fun toMap(): Map<String, Any?> = values
}
