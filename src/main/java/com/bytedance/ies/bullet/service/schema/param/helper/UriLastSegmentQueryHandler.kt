/*
 * Returns the last decoded path segment, or null for an empty path; "/a/b" gives "b".
 */
package com.bytedance.ies.bullet.service.schema.param.helper

import android.net.Uri

internal object UriLastSegmentQueryHandler : (Uri, String) -> String? {
    override fun invoke(uri: Uri, name: String): String? =
        uri.pathSegments?.lastOrNull()
}
