/*
 * Holds the listeners told of in-meeting changes.
 */
package listener

/**
 * Keeps change listeners in insertion order and calls each of them when notifyChanged runs.
 */
class EventListenerHolder {
    fun interface ChangeListener {
        fun onChanged()
    }

    private val listeners = mutableListOf<ChangeListener>()

    /**
     * Skips a listener already held, so a repeated add does not notify it twice.
     */
    fun add(listener: ChangeListener) { if (listener !in listeners) listeners.add(listener) }
    fun remove(listener: ChangeListener) { listeners.remove(listener) }
    /**
     * Iterates a copy, so onChanged may add or remove listeners mid-pass.
     */
    fun notifyChanged() { listeners.toList().forEach { it.onChanged() } }
}
