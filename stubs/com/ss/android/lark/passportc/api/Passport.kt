/*
 * Stands in for sign-in: holds the users signed in on this device and the current one; switching
 * the current user tells every repository registered with PassportRegistry.
 */
package com.ss.android.lark.passportc.api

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

    fun userOf(session: UserSession): PassportUser? = users[session]

    /** Signs the user in (if new) and makes them current; a null user signs the current one out. */
    fun switchTo(user: PassportUser?) {
        user?.userSession()?.let { users[it] = user }
        val prev = currentUser
        currentUser = user
        PassportRegistry.repositories().forEach { it.preparing(prev, user) }
    }

    companion object {
        private val INSTANCE = Passport()

        @JvmStatic
        fun getInstance(): Passport = INSTANCE
    }
}
