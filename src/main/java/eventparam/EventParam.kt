/*
 * Statistics event parameters: ordered key/value pairs that add up with + and turn into the JSON
 * the event carries. value is the value of the first pair, the one a single parameter holds.
 */
package eventparam

import org.json.JSONObject

class EventParam(val entries: Map<String, String>) {
    constructor(key: String, value: String) : this(mapOf(key to value))

    val value: String get() = entries.values.first()

    operator fun plus(other: EventParam): EventParam = EventParam(entries + other.entries)

    fun toJson(): JSONObject = JSONObject(entries)
}

/** A parameter name; of(value) makes the parameter. */
class ParamKey(val key: String) {
    fun of(value: String): EventParam = EventParam(key, value)
}
