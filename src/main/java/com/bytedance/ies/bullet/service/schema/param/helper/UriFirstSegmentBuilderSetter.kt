/*
 * Puts the value at the front of the builder's path, keeping the earlier path after it.
 */
package com.bytedance.ies.bullet.service.schema.param.helper

import android.net.Uri

internal object UriFirstSegmentBuilderSetter : (Uri.Builder, String, String) -> Uri.Builder {
    override fun invoke(builder: Uri.Builder, name: String, value: String): Uri.Builder {
        // Previous path without its leading slash, appended again after the new value
        val tail = builder.build()?.encodedPath?.takeIf {
            it.isNotEmpty()
        }?.takeIf {
            it.startsWith("/")
        }?.substring(1)?.takeIf {
            it.isNotEmpty()
        }
        builder.path(value)
        tail?.let {
            builder.appendEncodedPath(it)
        }
        return builder
    }
}
