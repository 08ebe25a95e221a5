/*
 * A named in-process event channel: send hands each value to the observers added to it, and
 * sendWithMessage also logs a message under the channel's name.
 */
package events

import com.ss.android.lark.log.Log
import java.util.concurrent.CopyOnWriteArrayList

abstract class EventDispatcher<T> {
    private val observers = CopyOnWriteArrayList<(T) -> Unit>()

    abstract fun getName(): String

    fun addObserver(observer: (T) -> Unit) {
        observers.add(observer)
    }

    fun removeObserver(observer: (T) -> Unit) {
        observers.remove(observer)
    }

    open fun send(data: T) {
        dispatch(data)
    }

    open fun sendWithMessage(data: T, message: String) {
        Log.i(getName(), message)
        dispatch(data)
    }

    private fun dispatch(data: T) {
        observers.forEach { it(data) }
    }
}
