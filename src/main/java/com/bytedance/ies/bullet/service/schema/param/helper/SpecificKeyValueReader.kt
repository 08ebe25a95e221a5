/*
 * Reads the fixed key given at construction instead of the param's key, and a missing or
 * non-string entry gives null.
 */
package com.bytedance.ies.bullet.service.schema.param.helper

internal class SpecificKeyValueReader<T>(
    private val specificKey: String,
    private val valueParser: (String) -> T
) : (Map<*, *>, String) -> T? {
    override fun invoke(builder: Map<*, *>, key: String): T? {
        return builder[specificKey]?.let { it as? String }?.let(valueParser)
    }
}
