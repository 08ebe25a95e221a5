/*
 * Reads the entry under the param's own key and parses it, and a missing or non-string entry gives
 * null.
 */
package com.bytedance.ies.bullet.service.schema.param.helper

internal class MapValueReader<T>(
    private val valueParser: (String) -> T
) : (Map<*, *>, String) -> T? {
    override fun invoke(builder: Map<*, *>, key: String): T? {
        return builder[key]?.let { it as? String }?.let(valueParser)
    }
}
