/*
 * Reads what a file Uri points to: its MIME type, and its display name and size, from the content
 * resolver for content:// uris and from the file system for file:// uris.
 */
package com.larksuite.framework.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File

object FileUriUtils {
    @JvmStatic
    fun getMimeType(context: Context, uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.getType(uri)?.let { return it }
        }
        val ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        return if (ext.isNullOrEmpty()) null else MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.lowercase())
    }

    /** Name and size in bytes, or null when the uri cannot be read. */
    @JvmStatic
    fun getNameAndSize(context: Context, uri: Uri): Pair<String, Long>? {
        if (uri.scheme == ContentResolver.SCHEME_FILE || uri.scheme == null) {
            val file = File(uri.path ?: return null)
            return if (file.exists()) Pair(file.name, file.length()) else null
        }
        context.contentResolver.query(uri, null, null, null, null)?.use { c ->
            if (!c.moveToFirst()) return null
            val name = c.getColumnIndex(OpenableColumns.DISPLAY_NAME).takeIf { it >= 0 }?.let { c.getString(it) }
            val size = c.getColumnIndex(OpenableColumns.SIZE).takeIf { it >= 0 }?.let { c.getLong(it) }
            return Pair(name ?: uri.lastPathSegment.orEmpty(), size ?: 0L)
        }
        return null
    }
}
