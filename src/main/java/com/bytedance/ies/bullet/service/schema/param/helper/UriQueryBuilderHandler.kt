/*
 * Converts the value to a string with valueBuilder and appends it as query parameter name. A null
 * string appends nothing, and the same builder is always returned.
 */
package com.bytedance.ies.bullet.service.schema.param.helper

import android.net.Uri

class UriQueryBuilderHandler(
    private val valueBuilder: (Any?) -> String?
) : (Uri.Builder, String, Any?) -> Uri.Builder {
    override fun invoke(builder: Uri.Builder, name: String, value: Any?): Uri.Builder =
        builder.apply {
            valueBuilder(value)?.let { appendQueryParameter(name, it) }
        }
}
