/*
 * Query reads that never throw: an opaque URI such as "mailto:a" has no query and gives null.
 */
package uriutils

import android.net.Uri

object UriUtil {
    @JvmStatic
    fun getQueryParameter(uri: Uri, name: String): String? =
        if (uri.isHierarchical) uri.getQueryParameter(name) else null
}
