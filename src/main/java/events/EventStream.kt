/*
 * A value that changes over time and the callbacks observing it; a new observer first gets the
 * current value, and removeObserver takes the same callback that was subscribed.
 */
package events

class EventStream<T> {
    private val observers = mutableListOf<(T) -> Unit>()
    var value: T? = null
        private set

    fun observe(callback: (T) -> Unit) {
        if (callback !in observers) observers.add(callback)
        value?.let { callback(it) }
    }

    fun removeObserver(callback: (T) -> Unit) {
        observers.remove(callback)
    }

    fun post(v: T) {
        value = v
        for (o in observers.toList()) o(v)
    }
}
