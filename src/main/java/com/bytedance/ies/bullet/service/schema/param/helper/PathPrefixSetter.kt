/*
 * Rebuilds "__PATH__" with the trimmed value as a new leading segment, ignoring the param name,
 * and writes it into the same map it returns.
 */
package com.bytedance.ies.bullet.service.schema.param.helper

import java.io.File

// Puts the value in front of the stored path.
internal object PathPrefixSetter : (Map<*, *>, String, String) -> Map<*, *> {
    override fun invoke(builder: Map<*, *>, name: String, value: String): Map<*, *> {
        return (builder as MutableMap<Any?, Any?>).also {
            val pathBuilder = StringBuilder()
            value.takeIf(String::isNotBlank)?.let {
                pathBuilder.append(File.separator)
                pathBuilder.append(it.trim())
            }
            builder["__PATH__"]?.let { it as? String }?.let {
                // A separator is added only when the stored path lacks one, so value " api " with
                // stored "v1" or "/v1" both give "/api/v1".
                it.takeIf { !it.startsWith(File.separator) }?.let {
                    pathBuilder.append(File.separator)
                }
                pathBuilder.append(it)
            }
            it["__PATH__"] = pathBuilder.toString()
        }
    }
}
