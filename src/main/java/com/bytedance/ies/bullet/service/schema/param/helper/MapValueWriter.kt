/*
 * Converts a value to text and stores it under the param's key in the given map, which is changed
 * in place and returned.
 */
package com.bytedance.ies.bullet.service.schema.param.helper

internal class MapValueWriter<T>(
    private val valueBuilder: (T) -> String?
) : (Map<*, *>, String, T) -> Map<*, *> {
    override fun invoke(builder: Map<*, *>, key: String, value: T): Map<*, *> {
        return (builder as MutableMap<Any?, Any?>).also {
            val value = valueBuilder(value)
            // A null result writes nothing, so any earlier entry stays.
            if (value != null) {
                it[key] = value
            }
        }
    }
}
