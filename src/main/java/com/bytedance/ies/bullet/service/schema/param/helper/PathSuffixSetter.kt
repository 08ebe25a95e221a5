/*
 * Rebuilds "__PATH__" as the stored path led by a separator, followed by the trimmed value as a
 * new last segment, and writes it into the map it returns.
 */
package com.bytedance.ies.bullet.service.schema.param.helper

import java.io.File

// Appends the value to the end of the stored path.
internal object PathSuffixSetter : (Map<*, *>, String, String) -> Map<*, *> {
    override fun invoke(builder: Map<*, *>, name: String, value: String): Map<*, *> {
        return (builder as MutableMap<Any?, Any?>).also {
            val pathBuilder = StringBuilder()
            builder["__PATH__"]?.let { it as? String }?.let {
                it.takeIf { !it.startsWith(File.separator) }?.let {
                    pathBuilder.append(File.separator)
                }
                pathBuilder.append(it)
            }
            // A blank value adds nothing, so stored "v1" becomes "/v1", while value " x " makes it
            // "/v1/x".
            value.takeIf(String::isNotBlank)?.let {
                pathBuilder.append(File.separator)
                pathBuilder.append(it.trim())
            }
            it["__PATH__"] = pathBuilder.toString()
        }
    }
}
