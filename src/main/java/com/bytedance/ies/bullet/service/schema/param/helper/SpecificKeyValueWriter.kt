/*
 * Converts a value to text and writes it under the fixed key given at construction, ignoring the
 * param's key; the map is changed in place and returned.
 */
package com.bytedance.ies.bullet.service.schema.param.helper

internal class SpecificKeyValueWriter<T>(
    private val valueBuilder: (T) -> String?,
    private val specificKey: String
) : (Map<*, *>, String, T) -> Map<*, *> {
    override fun invoke(builder: Map<*, *>, key: String, value: T): Map<*, *> {
        return (builder as MutableMap<Any?, Any?>).also {
            val value = valueBuilder(value)
            // A null result leaves the existing entry untouched.
            if (value != null) {
                it[specificKey] = value
            }
        }
    }
}
