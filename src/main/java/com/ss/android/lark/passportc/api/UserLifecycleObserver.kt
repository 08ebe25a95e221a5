/*
 * A per-user part that hears its user come online and go offline; sign-in finds it in the user's
 * container through the service table.
 */
package com.ss.android.lark.passportc.api

import userstate.UserStateEvent

interface UserLifecycleObserver {
    fun onUserOnline(state: UserStateEvent)

    fun afterUserOnline(state: UserStateEvent)

    fun onUserOffline(state: UserStateEvent)

    fun afterUserOffline(state: UserStateEvent)
}
