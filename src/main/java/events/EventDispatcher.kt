/*
 * Subscribes a listener to an event channel and hands back a Disposable that unsubscribes it.
 */
package events

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

object EventDispatcher {
    fun <T> subscribe(channel: EventChannel<T>, onPageSelected: (T) -> Unit): Disposable {
        channel.observe(onPageSelected)
        return Disposables.fromAction { channel.removeObserver(onPageSelected) }
    }

    fun <T> subscribe(stream: EventStream<T>, callback: (T) -> Unit) {
        stream.observe(callback)
    }
}
