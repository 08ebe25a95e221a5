/*
 * A named stream of events of one type: observers added here get each posted event in order.
 */
package events

class EventChannel<T> {
    private val observers = mutableListOf<(T) -> Unit>()

    @Synchronized
    fun observe(observer: (T) -> Unit) { observers.add(observer) }

    @Synchronized
    fun removeObserver(observer: (T) -> Unit) { observers.remove(observer) }

    fun post(event: T) {
        val snapshot = synchronized(this) { observers.toList() }
        snapshot.forEach { it(event) }
    }
}
