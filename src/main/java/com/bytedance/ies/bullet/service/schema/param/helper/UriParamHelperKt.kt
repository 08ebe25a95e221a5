/*
 * Attaches a Uri reader and a Uri.Builder writer to each parameter type in BaseParamTypes and
 * ParamTypes. Scalar, string, list and uri types store their value in the query parameter named by
 * the parameter name: readers parse the raw string, and writers append a string form. Authority,
 * path, list, value and name types use this package's handler objects, which ignore the name and
 * work on the URI's authority or path.
 */
package com.bytedance.ies.bullet.service.schema.param.helper

import android.net.Uri
import paramtypes.BaseParamTypes
import uriutils.UriUtil

/**
 * Readers return null when the query value is missing or cannot be parsed. Writers cast the
 * untyped value to the type's class, so a value of another class throws ClassCastException.
 */
fun registerUriHandlers() {
    BaseParamTypes.run<BaseParamTypes, Unit> {
        booleanType.run {
            registerReader(Uri::class.java) { uri, name ->
                UriUtil.getQueryParameter(uri, name)?.let {
                    // Only the exact string "1" reads as true; "true" or "0" read as false, and a
                    // missing parameter gives null.
                    it == "1"
                }
            }
            // Writes true as "1" and false as "0", matching the reader.
            registerWriter(Uri.Builder::class.java) { builder, name, value ->
                builder.appendQueryParameter(name, if (value as Boolean) "1" else "0")
            }
        }
        intType.run {
            // toIntOrNull gives null for text such as "12a" and for numbers outside Int range,
            // such as "2147483648".
            registerReader(Uri::class.java) { uri, name ->
                UriUtil.getQueryParameter(uri, name)?.toIntOrNull()
            }
            registerWriter(Uri.Builder::class.java) { builder, name, value ->
                builder.appendQueryParameter(name, (value as Int).toString())
            }
        }
        longType.run {
            registerReader(Uri::class.java) { uri, name ->
                UriUtil.getQueryParameter(uri, name)?.toLongOrNull()
            }
            registerWriter(Uri.Builder::class.java) { builder, name, value ->
                builder.appendQueryParameter(name, (value as Long).toString())
            }
        }
        floatType.run {
            registerReader(Uri::class.java) { uri, name ->
                UriUtil.getQueryParameter(uri, name)?.toFloatOrNull()
            }
            registerWriter(Uri.Builder::class.java) { builder, name, value ->
                builder.appendQueryParameter(name, (value as Float).toString())
            }
        }
        doubleType.run {
            registerReader(Uri::class.java) { uri, name ->
                UriUtil.getQueryParameter(uri, name)?.toDoubleOrNull()
            }
            registerWriter(Uri.Builder::class.java) { builder, name, value ->
                builder.appendQueryParameter(name, (value as Double).toString())
            }
        }
        stringType.run {
            registerReader(Uri::class.java) { uri, name ->
                UriUtil.getQueryParameter(uri, name)
            }
            registerWriter(Uri.Builder::class.java) { builder, name, value ->
                (value as String?)?.let { builder.appendQueryParameter(name, it) }
                builder
            }
        }
        stringListType.run {
            // Splits on every comma, so "a,b" gives [a, b] and an empty value gives a list holding
            // one empty string.
            registerReader(Uri::class.java) { uri, name ->
                UriUtil.getQueryParameter(uri, name)?.split(",")
            }
            // Joins with commas, so an element that contains a comma reads back as several
            // elements.
            registerWriter(Uri.Builder::class.java) { builder, name, value ->
                builder.appendQueryParameter(name, (value as List<String>)?.joinToString(","))
            }
        }
        ParamTypes.run<ParamTypes, Unit> {
            uriType.run {
                // The query value is itself parsed as a Uri, so a whole URI travels inside one
                // parameter.
                registerReader(Uri::class.java) { uri, name ->
                    UriUtil.getQueryParameter(uri, name)?.let { Uri.parse(it) }
                }
                registerWriter(Uri.Builder::class.java) { builder, name, value ->
                    (value as Uri?)?.let { builder.appendQueryParameter(name, it.toString()) }
                    builder
                }
            }
            authorityType.run {
                registerReader(Uri::class.java, UriAuthorityQueryHandler)
                registerWriter(Uri.Builder::class.java, UriAuthorityBuilderSetter)
            }
            pathType.run {
                registerReader(Uri::class.java, UriPathQueryHandler)
                registerWriter(Uri.Builder::class.java, UriPathBuilderSetter)
            }
            listType.run {
                registerReader(Uri::class.java, UriPathSegmentsQueryHandler)
                registerWriter(Uri.Builder::class.java, UriPathSegmentsBuilderSetter)
            }
            // The value type reads the first path segment and the name type reads the last; both
            // writers change the path rather than a query parameter.
            valueType.run {
                registerReader(Uri::class.java, UriFirstSegmentQueryHandler)
                registerWriter(Uri.Builder::class.java, UriFirstSegmentBuilderSetter)
            }
            nameType.run {
                registerReader(Uri::class.java, UriLastSegmentQueryHandler)
                registerWriter(Uri.Builder::class.java, UriLastSegmentBuilderSetter)
            }
        }
    }
}
