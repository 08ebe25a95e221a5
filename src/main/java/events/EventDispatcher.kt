/*
 * Subscribes a callback to an event stream.
 */
package events

object EventDispatcher {
    fun <T> subscribe(stream: EventStream<T>, callback: (T) -> Unit) {
        stream.observe(callback)
    }
}
