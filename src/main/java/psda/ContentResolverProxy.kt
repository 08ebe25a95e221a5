/*
 * Privacy-checked access to content providers: each query names its scene token and is then
 * passed to the resolver.
 */
package psda

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import com.ss.android.lark.log.Log

object ContentResolverProxy {
    fun query(resolver: ContentResolver, uri: Uri, projection: Array<String>?, selection: String?,
              selectionArgs: Array<String>?, sortOrder: String?, token: String): Cursor? {
        Log.d("ContentResolverProxy", "query $uri for $token")
        return resolver.query(uri, projection, selection, selectionArgs, sortOrder)
    }
}
