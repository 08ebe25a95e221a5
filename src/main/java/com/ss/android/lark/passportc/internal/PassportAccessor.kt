/*
 * Gives the component container of a session: one container per session, made on first use.
 */
package com.ss.android.lark.passportc.internal

import com.ss.android.lark.passportc.entity.UserSession
import java.util.concurrent.ConcurrentHashMap

class PassportAccessor {
    fun userContainer(session: UserSession): UserContainer = CONTAINERS.getOrPut(session) { UserContainer(session) }

    fun userScope(session: UserSession): UserContainer = userContainer(session)

    fun getUserContainer(session: UserSession): UserContainer = userContainer(session)

    fun loaderFor(session: UserSession): UserContainer = userContainer(session)

    companion object {
        private val CONTAINERS = ConcurrentHashMap<UserSession, UserContainer>()
    }
}
