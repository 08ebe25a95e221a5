/*
 * Named spans the editor places; each read gives a new span object so every range keeps its own.
 */
package spans

enum class SpanConstants {
    BLOCK_START;

    val span: Any
        get() = BlockMarkerSpan()
}
