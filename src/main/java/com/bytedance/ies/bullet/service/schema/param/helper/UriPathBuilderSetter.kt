/*
 * Sets the builder's whole path to the value, replacing any earlier path; the name is unused.
 */
package com.bytedance.ies.bullet.service.schema.param.helper

import android.net.Uri

internal object UriPathBuilderSetter : (Uri.Builder, String, String) -> Uri.Builder {
    override fun invoke(builder: Uri.Builder, name: String, value: String): Uri.Builder =
        builder.path(value)
}
