/*
 * Returns the URI's authority, or null if it has none; the parameter name is ignored.
 */
package com.bytedance.ies.bullet.service.schema.param.helper

import android.net.Uri

internal object UriAuthorityQueryHandler : (Uri, String) -> String? {
    override fun invoke(uri: Uri, name: String): String? =
        uri.authority
}
