/*
 * A push subscription: handlers added to it receive each pushed value, in order.
 */
package com.larksuite.rucket.job

import java.util.concurrent.CopyOnWriteArrayList

class Job<T> {
    private val handlers = CopyOnWriteArrayList<(T) -> Unit>()

    fun subscribe(handler: (T) -> Unit) {
        handlers.add(handler)
    }

    fun unsubscribe(handler: (T) -> Unit) {
        handlers.remove(handler)
    }

    fun push(value: T) = handlers.forEach { it(value) }
}
