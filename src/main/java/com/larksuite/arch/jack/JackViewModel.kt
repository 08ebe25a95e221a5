/*
 * A view model holding one immutable state: setState reduces it, withState reads it, and
 * selectSubscribe calls back whenever the selected properties of a new state differ from the old.
 */
package com.larksuite.arch.jack

import androidx.lifecycle.ViewModel
import kotlin.reflect.KProperty1

abstract class JackViewModel<S : Any> : ViewModel() {
    private class Subscription<S>(val select: (S) -> List<Any?>, val block: S.() -> Unit)

    /**
     * Stays null until the first read or initialize call. current() then fills it in.
     */
    private var state: S? = null
    private val subscriptions = mutableListOf<Subscription<S>>()

    abstract fun defaultState(): S

    /**
     * Creates the default state on first use and keeps it, so defaultState runs at most once
     * unless initialize replaces the state.
     */
    private fun current(): S = state ?: defaultState().also { state = it }

    fun initialize(init: () -> S) {
        // Replaces the state without calling any subscriber.
        state = init()
    }

    fun setState(reducer: S.() -> S) {
        val old = current()
        // The reducer gets the current state and returns the state to store; it is applied before
        // any subscriber runs.
        val new = old.reducer()
        state = new
        // Iterating over a copy lets a block add subscriptions while the loop runs. Those new
        // subscriptions are first checked on the next setState.
        for (subscription in subscriptions.toList()) {
            // Compares the lists of selected values using equals. If a selected property goes from
            // 1 to 2, the block runs with the new state; if the value stays at 1, it does not run.
            if (subscription.select(old) != subscription.select(new)) subscription.block(new)
        }
    }

    fun withState(block: (S) -> Unit) = block(current())

    private fun subscribe(select: (S) -> List<Any?>, block: S.() -> Unit) {
        subscriptions.add(Subscription(select, block))
        // Runs the block once right away with the current state, before any later change.
        current().block()
    }

    /**
     * Wraps the single property in a one-element list, so its value's equals decides whether the
     * block runs.
     */
    fun <A> selectSubscribe(prop1: KProperty1<S, A>, block: S.() -> Unit) = subscribe({ listOf(prop1.get(it)) }, block)

    fun <A, B, C, D, E> selectSubscribe(
        prop1: KProperty1<S, A>, prop2: KProperty1<S, B>, prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>, prop5: KProperty1<S, E>, block: S.() -> Unit,
    ) = subscribe({ listOf(prop1.get(it), prop2.get(it), prop3.get(it), prop4.get(it), prop5.get(it)) }, block)

    override fun onCleared() {
        // Drops every subscription, so later setState calls notify no one.
        subscriptions.clear()
    }
}
