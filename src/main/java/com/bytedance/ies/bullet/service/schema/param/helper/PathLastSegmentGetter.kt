/*
 * Returns the last non-blank segment of the "__PATH__" string and ignores the param name, so
 * "/a/b/" gives "b".
 */
package com.bytedance.ies.bullet.service.schema.param.helper

import java.io.File

internal object PathLastSegmentGetter : (Map<*, *>, String) -> String? {
    override fun invoke(params: Map<*, *>, name: String): String? {
        return params["__PATH__"]
            ?.let { it as? String }
            ?.split(File.separator)
            ?.lastOrNull { it.isNotBlank() }
    }
}
