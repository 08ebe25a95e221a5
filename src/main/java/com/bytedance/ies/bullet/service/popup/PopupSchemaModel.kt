/*
 * A popup's schema with its options. The session id, which ties the popup to a context map, comes
 * from the options' "session_id", else from the schema's query parameter of that name.
 */
package com.bytedance.ies.bullet.service.popup

import android.content.Context
import android.net.Uri
import android.os.Bundle
import uriutils.UriUtil

class PopupSchemaModel private constructor(val schema: Uri, val options: Bundle?, private val session: String?) {
    fun getSessionId(): String? = session

    companion object {
        @JvmStatic
        fun fromSchema(schema: Uri, options: Bundle?, context: Context) = PopupSchemaModel(
            schema, options, options?.getString("session_id") ?: UriUtil.getQueryParameter(schema, "session_id"))
    }
}
