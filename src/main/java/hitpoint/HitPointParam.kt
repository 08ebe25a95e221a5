/*
 * An ordered set of analytics event fields. Params combine with + (a later field of the same name
 * wins), build gives the last field a value, and toJson makes the event's JSON parameters.
 */
package hitpoint

import org.json.JSONObject

class HitPointParam private constructor(private val fields: LinkedHashMap<String, Any?>) {

    constructor(key: String, value: Any?) : this(linkedMapOf(key to value))

    operator fun plus(other: HitPointParam): HitPointParam =
        HitPointParam(LinkedHashMap(fields).apply { putAll(other.fields) })

    fun build(value: Any?): HitPointParam =
        HitPointParam(LinkedHashMap(fields).apply { put(fields.keys.last(), value) })

    fun toJson(): JSONObject = JSONObject().apply { fields.forEach { (k, v) -> put(k, v ?: JSONObject.NULL) } }

    override fun toString(): String = fields.toString()
}
