/*
 * Wraps ContentResolver query, insert, applyBatch and delete so that access to selected content
 * authorities is checked against a Token first. Each wrapper maps the URI authority (or batch
 * authority) to an operation name, adds it to a list, and passes the list with the target to
 * TokenChecker.check, which may throw SensitiveAPIException. If the check does not throw, the
 * operation proceeds. Query and applyBatch go through ApiHookCaller, which can intercept the call
 * and supply the result. Insert and delete call the resolver directly.
 */
package provider.guard

import android.content.ContentProviderOperation
import android.content.ContentProviderResult
import android.content.ContentResolver
import android.content.ContentValues
import android.content.OperationApplicationException
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.RemoteException
import apihook.ApiHookCaller
import apihook.HookMethodInfo
import apiinfo.SensitiveApiCall
import com.bytedance.supervisor.token.Token
import com.bytedance.supervisor.wrapper.common.SensitiveAPIException
import guard.CollectionGuard
import tokencheck.TokenChecker

object ContentResolverGuard {

    /**
     * Runs CollectionGuard.check on the list before every add. The guard's result is not used;
     * only a throw from it stops the add.
     */
    @JvmStatic fun addChecked(list: ArrayList<String>, value: String): Boolean {
        CollectionGuard.check(list, null)
        return list.add(value)
    }

    @Throws(SensitiveAPIException::class)
    fun queryWithBundle(
        cr: ContentResolver,
        uri: Uri,
        projection: Array<String>?,
        queryArgs: Bundle?,
        cancellationSignal: CancellationSignal?,
        token: Token
    ): Cursor? {
        // For an authority that is not in the map, the list stays empty, but the token check still
        // runs with it.
        val opNames = ArrayList<String>()
        queryOpName(uri)?.let { addChecked(opNames, it) }
        // Runs before the query, so a throw from the check prevents the resolver from being
        // called.
        TokenChecker.check(token, SensitiveApiCall(opNames, arrayOf(uri.toString())))
        return invokeQueryBundle(cr, uri, projection, queryArgs, cancellationSignal)
    }

    @Throws(SensitiveAPIException::class)
    fun queryWithSelection(
        cr: ContentResolver,
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
        token: Token
    ): Cursor? {
        val opNames = ArrayList<String>()
        queryOpName(uri)?.let { addChecked(opNames, it) }
        TokenChecker.check(token, SensitiveApiCall(opNames, arrayOf(uri.toString())))
        return invokeQuerySelection(cr, uri, projection, selection, selectionArgs, sortOrder)
    }

    @Throws(SensitiveAPIException::class)
    fun insert2(
        cr: ContentResolver,
        uri: Uri,
        values: ContentValues?,
        token: Token
    ): Uri? {
        val opNames = ArrayList<String>()
        insertOpName(uri)?.let { addChecked(opNames, it) }
        TokenChecker.check(token, SensitiveApiCall(opNames, arrayOf(uri.toString())))
        // Insert skips the hook layer and calls the resolver directly once the check has passed.
        return cr.insert(uri, values)
    }

    @Throws(SensitiveAPIException::class, OperationApplicationException::class, RemoteException::class)
    fun applyBatch2(
        cr: ContentResolver,
        authority: String,
        operations: ArrayList<ContentProviderOperation>,
        token: Token
    ): Array<ContentProviderResult> {
        val opNames = ArrayList<String>()
        batchOpName(authority)?.let { addChecked(opNames, it) }
        // For a batch, the authority string is both the key for the op name and the target
        // recorded with the call.
        TokenChecker.check(token, SensitiveApiCall(opNames, arrayOf(authority)))
        return invokeApplyBatch(cr, authority, operations)
    }

    @Throws(SensitiveAPIException::class)
    fun delete2(
        cr: ContentResolver,
        uri: Uri,
        selection: String?,
        selectionArgs: Array<String>?,
        token: Token
    ): Int {
        val opNames = ArrayList<String>()
        deleteOpName(uri)?.let { addChecked(opNames, it) }
        TokenChecker.check(token, SensitiveApiCall(opNames, arrayOf(uri.toString())))
        // Delete also calls the resolver directly. Its row count is returned unchanged.
        return cr.delete(uri, selection, selectionArgs)
    }

    private fun queryOpName(uri: Uri): String? = when (uri.authority) {
        "media" -> "android.content.ContentResolver#query(uri=content://media/)"
        "mms" -> "android.content.ContentResolver#query(uri=content://mms)"
        "sms" -> "android.content.ContentResolver#query(uri=content://sms)"
        "com.android.contacts" -> "android.content.ContentResolver#query(uri=content://com.android.contacts)"
        "com.android.calendar" -> "android.content.ContentResolver#query(uri=content://com.android.calendar/)"
        "com.android.chrome.browser" -> "android.content.ContentResolver#query(uri=content://com.android.chrome.browser/bookmarks)"
        "mms-sms" -> "android.content.ContentResolver#query(uri=content://mms-sms)"
        "call_log" -> "android.content.ContentResolver#query(uri=content://call_log)"
        "browser" -> "android.content.ContentResolver#query(uri=content://browser/bookmarks)"
        else -> null
    }

    /**
     * Insert is tracked for fewer authorities than query: only media, contacts and calendar.
     */
    private fun insertOpName(uri: Uri): String? = when (uri.authority) {
        "media" -> "android.content.ContentResolver#insert(uri=content://media/)"
        "com.android.contacts" -> "android.content.ContentResolver#insert(uri=content://com.android.contacts)"
        "com.android.calendar" -> "android.content.ContentResolver#insert(uri=content://com.android.calendar/)"
        else -> null
    }

    /**
     * The batch is keyed on the plain authority string rather than a Uri. Only media and calendar
     * are named.
     */
    private fun batchOpName(authority: String): String? = when (authority) {
        "media" -> "android.content.ContentResolver#applyBatch(uri=content://media/)"
        "com.android.calendar" -> "android.content.ContentResolver#applyBatch(uri=content://com.android.calendar/)"
        else -> null
    }

    private fun deleteOpName(uri: Uri): String? = when (uri.authority) {
        "media" -> "android.content.ContentResolver#delete(uri=content://media/)"
        "com.android.calendar" -> "android.content.ContentResolver#delete(uri=content://com.android.calendar/)"
        else -> null
    }

    private fun invokeQueryBundle(
        resolver: ContentResolver,
        uri: Uri,
        projection: Array<String>?,
        queryArgs: Bundle?,
        cancellationSignal: CancellationSignal?
    ): Cursor? {
        // The hook receives the query's arguments in order, along with a JVM method descriptor
        // matching this query overload.
        val session = ApiHookCaller().call(
            240004,
            "android/content/ContentResolver",
            "query",
            resolver,
            arrayOf(uri, projection, queryArgs, cancellationSignal),
            "android.database.Cursor",
            HookMethodInfo(false, "(Landroid/net/Uri;[Ljava/lang/String;Landroid/os/Bundle;Landroid/os/CancellationSignal;)Landroid/database/Cursor;", "-3074871246753673100")
        )
        // An intercepting hook supplies the returned cursor, which may be null. In that case the
        // real query is never made.
        if (session.isIntercepted()) {
            return session.value() as Cursor?
        }
        // Without interception, the Bundle overload of query is called with the same arguments.
        return resolver.query(uri, projection, queryArgs, cancellationSignal)
    }

    private fun invokeQuerySelection(
        resolver: ContentResolver,
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        // Same hook id as the Bundle query, but the descriptor names the selection and sortOrder
        // overload.
        val session = ApiHookCaller().call(
            240004,
            "android/content/ContentResolver",
            "query",
            resolver,
            arrayOf(uri, projection, selection, selectionArgs, sortOrder),
            "android.database.Cursor",
            HookMethodInfo(false, "(Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;", "-3074871246753673100")
        )
        if (session.isIntercepted()) {
            return session.value() as Cursor?
        }
        return resolver.query(uri, projection, selection, selectionArgs, sortOrder)
    }

    private fun invokeApplyBatch(
        resolver: ContentResolver,
        authority: String,
        operations: ArrayList<ContentProviderOperation>
    ): Array<ContentProviderResult> {
        // The hook gets the authority and operation list. The descriptor matches
        // applyBatch(String, ArrayList).
        val session = ApiHookCaller().call(
            240015,
            "android/content/ContentResolver",
            "applyBatch",
            resolver,
            arrayOf(authority, operations),
            "android.content.ContentProviderResult[]",
            HookMethodInfo(false, "(Ljava/lang/String;Ljava/util/ArrayList;)[Landroid/content/ContentProviderResult;", "-3074871246753673100")
        )
        if (session.isIntercepted()) {
            // The intercepted value is cast unchecked to an array of results. A value of any other
            // type fails the cast here.
            return session.value() as Array<ContentProviderResult>
        }
        // Without interception, the batch runs on the resolver. OperationApplicationException and
        // RemoteException from it propagate to the caller.
        return resolver.applyBatch(authority, operations)
    }
}
