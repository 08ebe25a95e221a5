/*
 * Reads the query parameter called name and hands its raw string to valueParser. When
 * UriUtil.getQueryParameter returns null, the result is null and the parser is never called.
 */
package com.bytedance.ies.bullet.service.schema.param.helper

import android.net.Uri
import uriutils.UriUtil

class UriQueryParserHandler(
    private val valueParser: (String) -> Any?
) : (Uri, String) -> Any? {
    override fun invoke(uri: Uri, name: String): Any? =
        UriUtil.getQueryParameter(uri, name)?.let {
            valueParser(it)
        }
}
