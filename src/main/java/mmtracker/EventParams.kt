/*
 * Parameters of a Minutes tracking event, made with a builder.
 */
package mmtracker

/**
 * The builder collects string parameters in insertion order, and a later value for the same key
 * replaces the earlier one. build copies them into a read-only map, so later builder calls leave
 * built parameters unchanged.
 */
class EventParams private constructor(val values: Map<String, String>) {
    class Builder {
        private val values = LinkedHashMap<String, String>()
        fun click(click: String) = param("click", click)
        fun page(page: String) = param("target", page)
        fun name(name: String) = param("action_name", name)
        fun param(key: String, value: String) = apply { values[key] = value }
        fun build() = EventParams(values.toMap())
    }

    companion object {
        fun builder() = Builder()
    }
}
