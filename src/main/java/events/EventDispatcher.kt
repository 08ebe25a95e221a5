/*
 * A named in-process event channel: send hands each value to the observers added to it, and
 * sendWithMessage also logs a message under the channel's name. The companion subscribes a
 * listener to an event channel (handing back a Disposable that unsubscribes it) or to a stream.
 */
package events

import com.ss.android.lark.log.Log
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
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

    companion object {
        fun <T> subscribe(channel: EventChannel<T>, onPageSelected: (T) -> Unit): Disposable {
            channel.observe(onPageSelected)
            return Disposables.fromAction { channel.removeObserver(onPageSelected) }
        }

        fun <T> subscribe(stream: EventStream<T>, callback: (T) -> Unit) {
            stream.observe(callback)
        }
    }
}
