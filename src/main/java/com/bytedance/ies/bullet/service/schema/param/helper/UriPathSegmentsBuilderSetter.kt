/*
 * Appends each list element, in order, as an encoded segment after whatever path the builder
 * already holds; an empty list leaves the builder unchanged.
 */
package com.bytedance.ies.bullet.service.schema.param.helper

import android.net.Uri

internal object UriPathSegmentsBuilderSetter : (Uri.Builder, String, List<String>) -> Uri.Builder {
    override fun invoke(builder: Uri.Builder, name: String, value: List<String>): Uri.Builder =
        builder.apply {
            value.forEach {
                appendPath(it)
            }
        }
}
