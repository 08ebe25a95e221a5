/*
 * Gives the component container of a session: one container per session, made on first use and
 * dropped when its user leaves.
 */
package com.ss.android.lark.passportc.internal

import com.ss.android.lark.passportc.entity.UserSession
import java.util.concurrent.ConcurrentHashMap

class PassportAccessor {
    fun userContainer(session: UserSession): UserContainer = CONTAINERS.getOrPut(session) { UserContainer(session) }

    fun userScope(session: UserSession): UserContainer = userContainer(session)

    fun getUserContainer(session: UserSession): UserContainer = userContainer(session)

    fun loaderFor(session: UserSession): UserContainer = userContainer(session)

    /** The session's user has left: its container ends, and the next use of the session makes a new one. */
    fun dropContainer(session: UserSession) {
        CONTAINERS.remove(session)
    }

    companion object {
        private val CONTAINERS = ConcurrentHashMap<UserSession, UserContainer>()
    }
}
