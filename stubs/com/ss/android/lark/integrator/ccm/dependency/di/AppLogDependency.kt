/*
 * Stands in for the analytics (app log) SDK: keeps a session id per app start and every event it
 * was sent, with that session id, in order, so a run or a test can read them.
 */
package com.ss.android.lark.integrator.ccm.dependency.di

import android.content.Context
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class AppLogDependency {
    var sessionId: String = ""
        private set

    fun onCreate(context: Context) {
        sessionId = UUID.randomUUID().toString()
    }

    fun onPause(context: Context) {}

    fun onResume(context: Context) {
        if (sessionId.isEmpty()) sessionId = UUID.randomUUID().toString()
    }

    /** Keeps the event with a copy of its params that carries the current session id. */
    fun sendEvent(eventName: String, params: JSONObject) {
        events.add(eventName to JSONObject(params.toString()).put("session_id", sessionId))
    }

    companion object {
        @JvmField
        val events: MutableList<Pair<String, JSONObject>> = CopyOnWriteArrayList()
    }
}
