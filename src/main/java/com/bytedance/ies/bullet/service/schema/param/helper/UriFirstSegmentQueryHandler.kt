/*
 * Returns the first decoded path segment, or null when there is none; "/a/b" gives "a".
 */
package com.bytedance.ies.bullet.service.schema.param.helper

import android.net.Uri

internal object UriFirstSegmentQueryHandler : (Uri, String) -> String? {
    override fun invoke(uri: Uri, name: String): String? =
        uri.pathSegments?.firstOrNull()
}
