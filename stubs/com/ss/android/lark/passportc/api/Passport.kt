/*
 * Stands in for sign-in: holds the users signed in on this device and the current one; switching
 * the current user tells every repository registered with PassportRegistry.
 */
package com.ss.android.lark.passportc.api

import com.ss.android.lark.passportc.internal.PassportAccessor
import loader.ComponentLoader
import userstate.UserStateEvent
import com.ss.android.lark.passportc.entity.UserSession
import passportuser.PassportUser
import java.util.concurrent.ConcurrentHashMap

class Passport private constructor() {
    private val users = ConcurrentHashMap<UserSession, PassportUser>()

    @Volatile
    var currentUser: PassportUser? = null
        private set

    val userId: String?
        get() = currentUser?.userSession()?.userId

    fun currentUserSession(): UserSession? = currentUser?.userSession()

    fun currentSession(): UserSession? = currentUser?.userSession()

    val currentSession: UserSession?
        get() = currentUser?.userSession()

    val session: UserSession? get() = currentSession()

    fun userOf(session: UserSession): PassportUser? = users[session]

    private val activeUsers = java.util.concurrent.CopyOnWriteArraySet<String>()

    /** Brings a signed-in background user online; false for a user not signed in here. */
    fun activate(userId: String): Boolean = (userById(userId) != null).also { if (it) activeUsers.add(userId) }

    fun isActive(userId: String?): Boolean = userId != null && (userId == this.userId || userId in activeUsers)

    /** A user signed in on this device, by user id. */
    fun userById(userId: String): PassportUser? = users.values.firstOrNull { it.session.userId == userId }

    /** Signs the user in (if new) and makes them current; a null user signs the current one out. */
    fun switchTo(user: PassportUser?) {
        user?.userSession()?.let { users[it] = user }
        val prev = currentUser
        currentUser = user
        PassportRegistry.repositories().forEach { it.preparing(prev, user) }
        if (prev != user) {
            prev?.userSession()?.let { userObserver(it)?.onUserOffline(UserStateEvent("switch", it.userId)) }
            user?.userSession()?.let { userObserver(it)?.onUserOnline(UserStateEvent("switch", it.userId)) }
        }
    }

    /** The user's lifecycle observer, made in that user's container; none when the service table names none. */
    private fun userObserver(session: UserSession): UserLifecycleObserver? =
        runCatching { ComponentLoader.load(PassportAccessor().userContainer(session), UserLifecycleObserver::class.java) }.getOrNull()

    companion object {
        private val INSTANCE = Passport()

        @JvmStatic
        fun getInstance(): Passport = INSTANCE
    }
}
