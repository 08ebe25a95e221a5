/*
 * Returns the URI's decoded path segments, so "/a/b" gives [a, b]; the parameter name is unused.
 */
package com.bytedance.ies.bullet.service.schema.param.helper

import android.net.Uri

internal object UriPathSegmentsQueryHandler : (Uri, String) -> List<String>? {
    override fun invoke(uri: Uri, name: String): List<String>? =
        uri.pathSegments
}
