/*
 * Stand-in for the analytics reporting host: keeps every event it is sent, in order, so a run or
 * a test can read them back.
 */
package com.ss.android.lark.statistics

import org.json.JSONObject

object Statistics {
    class Event(val name: String, val params: JSONObject?)

    private val sent = mutableListOf<Event>()

    @JvmStatic
    fun sendEvent(name: String, params: JSONObject?) {
        synchronized(sent) { sent.add(Event(name, params)) }
    }

    @JvmStatic
    fun getSentEvents(): List<Event> = synchronized(sent) { sent.toList() }
}
