/*
 * Hooks the basic and URI param types up to a map that holds values as strings. Each type gets a
 * parser that reads its entry and converts the text, and a builder that turns a value back into
 * text and writes it into the same map. Scalar types go through MapValueReader and MapValueWriter
 * under the param's own key. Authority and path types use the fixed "__AUTHORITY__" and "__PATH__"
 * entries, so path, path segments and first and last segment all share one stored string. This
 * must run before any of these types parse from or build into a Map.
 */
package com.bytedance.ies.bullet.service.schema.param.helper

import android.net.Uri
import paramtypes.BasicParamTypes
import java.io.File

// Registers parsers and builders that keep typed params as strings in a map.
internal fun registerMapHandlers() {
    with(BasicParamTypes) {
        booleanType().let {
            // Only the exact text "1" reads as true, and "true", "0" or anything else reads as
            // false; the builder writes "1" or "0" to match.
            it.registerParser(Map::class.java, MapValueReader { it == "1" })
            it.registerBuilder(Map::class.java, MapValueWriter<Boolean> { if (it) "1" else "0" })
        }
        intType().let {
            // Text that is not a valid number parses to null instead of throwing, so "12a" gives
            // null; the long, float and double parsers below behave the same way.
            it.registerParser(Map::class.java, MapValueReader { it.toIntOrNull() })
            it.registerBuilder(Map::class.java, MapValueWriter<Int> { it.toString() })
        }
        longType().let {
            it.registerParser(Map::class.java, MapValueReader { it.toLongOrNull() })
            it.registerBuilder(Map::class.java, MapValueWriter<Long> { it.toString() })
        }
        floatType().let {
            it.registerParser(Map::class.java, MapValueReader { it.toFloatOrNull() })
            it.registerBuilder(Map::class.java, MapValueWriter<Float> { it.toString() })
        }
        doubleType().let {
            it.registerParser(Map::class.java, MapValueReader { it.toDoubleOrNull() })
            it.registerBuilder(Map::class.java, MapValueWriter<Double> { it.toString() })
        }
        stringType().let {
            it.registerParser(Map::class.java, MapValueReader { it })
            it.registerBuilder(Map::class.java, MapValueWriter<String?> { it })
        }
        stringListType().let {
            // Items are split and joined on a bare comma, so ["a","b"] is stored as "a,b", and an
            // item that itself holds a comma comes back as two items.
            it.registerParser(Map::class.java, MapValueReader { it.split(",") })
            it.registerBuilder(Map::class.java, MapValueWriter<List<String>> { it.joinToString(",") })
        }
    }
    with(UriParamTypes) {
        uriType().let {
            it.registerParser(Map::class.java, MapValueReader { Uri.parse(it) })
            it.registerBuilder(Map::class.java, MapValueWriter<Uri?> { it?.toString() })
        }
        authorityType().let {
            it.registerParser(Map::class.java, SpecificKeyValueReader("__AUTHORITY__", fun(it: String): String? { return it }))
            it.registerBuilder(Map::class.java, SpecificKeyValueWriter(fun(it: String?): String? {
                return it
            }, "__AUTHORITY__"))
        }
        pathType().let {
            it.registerParser(Map::class.java, SpecificKeyValueReader("__PATH__", fun(it: String): String? {
                return it
            }))
            it.registerBuilder(Map::class.java, SpecificKeyValueWriter(fun(it: String?): String? {
                return it
            }, "__PATH__"))
        }
        pathSegmentsType().let {
            // Segments are split on the file separator with empty ones kept, so "/a/b" reads as
            // ["", "a", "b"].
            it.registerParser(Map::class.java, SpecificKeyValueReader("__PATH__", fun(it: String): List<String> { return it.split(File.separator) }))
            it.registerBuilder(Map::class.java, SpecificKeyValueWriter(fun(it: List<String>): String? {
                return it.joinToString(File.separator)
            }, "__PATH__"))
        }
        // These objects ignore the param name and edit the shared "__PATH__" entry.
        firstPathSegmentType().registerParser(Map::class.java, PathFirstSegmentGetter)
        firstPathSegmentType().registerBuilder(Map::class.java, PathPrefixSetter)
        lastPathSegmentType().registerParser(Map::class.java, PathLastSegmentGetter)
        lastPathSegmentType().registerBuilder(Map::class.java, PathSuffixSetter)
    }
}
