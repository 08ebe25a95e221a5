/*
 * Returns the URI's decoded path, or null, whatever the parameter name is.
 */
package com.bytedance.ies.bullet.service.schema.param.helper

import android.net.Uri

internal object UriPathQueryHandler : (Uri, String) -> String? {
    override fun invoke(uri: Uri, name: String): String? =
        uri.path
}
