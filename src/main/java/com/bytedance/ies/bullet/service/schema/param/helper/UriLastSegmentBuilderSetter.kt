/*
 * Appends the value as one more path segment after the existing ones and returns the same builder;
 * the name is unused.
 */
package com.bytedance.ies.bullet.service.schema.param.helper

import android.net.Uri

internal object UriLastSegmentBuilderSetter : (Uri.Builder, String, String) -> Uri.Builder {
    override fun invoke(builder: Uri.Builder, name: String, value: String): Uri.Builder =
        builder.apply { appendPath(value) }
}
