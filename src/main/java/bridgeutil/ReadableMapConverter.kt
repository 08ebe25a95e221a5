/*
 * Converts a map read from the page into a JSONObject, nested maps and lists included.
 */
package bridgeutil

import org.json.JSONArray
import org.json.JSONObject

object ReadableMapConverter {
    @JvmStatic
    fun toJsonObject(map: Map<String, Any?>): JSONObject {
        val json = JSONObject()
        for ((key, value) in map) json.put(key, toJson(value))
        return json
    }

    private fun toJson(value: Any?): Any? = when (value) {
        null -> JSONObject.NULL
        is Map<*, *> -> JSONObject().also { o -> value.forEach { (k, v) -> o.put(k.toString(), toJson(v)) } }
        is List<*> -> JSONArray().also { a -> value.forEach { a.put(toJson(it)) } }
        else -> value
    }
}
