/*
 * Stands in for sign-in: holds the users signed in on this device (at first the one that
 * device_user.properties names) and the current one; switching the current user tears the old
 * user's parts down and tells every repository registered with PassportRegistry and the account service
 * (the new user and tenant).
 */
package com.ss.android.lark.passportc.api

import account.AccountApi
import account.AccountApiImpl
import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.internal.PassportAccessor
import com.ss.android.lark.utils.ApiUtils
import loader.ComponentLoader
import userstate.UserStateEvent
import com.ss.android.lark.passportc.entity.UserSession
import passportuser.PassportUser
import java.util.concurrent.ConcurrentHashMap

class Passport private constructor() {
    private val users = ConcurrentHashMap<UserSession, PassportUser>()
    private val names = ConcurrentHashMap<String, String>()

    /** The user signed in on this device when the app starts, or null when nobody is. */
    val deviceUserId: String?

    init {
        val record = java.util.Properties()
        Passport::class.java.getResourceAsStream("device_user.properties")?.use { record.load(it) }
        deviceUserId = record.getProperty("id")?.takeIf { it.isNotBlank() }?.also { id ->
            val session = UserSession(id, "device-$id")
            users[session] = PassportUser(User(id, record.getProperty("tenant"), null), session)
            record.getProperty("name")?.let { names[id] = it }
        }
    }

    /** The name a signed-in user goes by, or null when sign-in knows none. */
    fun nameOf(userId: String?): String? = userId?.let { names[it] }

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

    /** The tenants of the users signed in on this device. */
    fun tenants(): Set<String> = users.values.mapNotNullTo(HashSet()) { it.user.tenantCode }

    /** Signs the user in (if new) and makes them current; a null user signs the current one out. */
    fun switchTo(user: PassportUser?) {
        user?.userSession()?.let { users[it] = user }
        val prev = currentUser
        if (prev != null && prev != user) PassportRegistry.repositories().forEach { it.destroy(prev) }
        currentUser = user
        PassportRegistry.repositories().forEach { it.preparing(prev, user) }
        (ApiUtils.getApi(AccountApi::class.java) as? AccountApiImpl)?.let { account ->
            val id = user?.userSession()?.userId
            account.currentTenantId = user?.user?.tenantCode
            if (account.getCurrentUserId() != id) id?.let { account.switchUser(it) } ?: account.logout()
        }
        if (prev != user) {
            prev?.userSession()?.let { userObserver(it)?.onUserOffline(UserStateEvent("switch", it.userId)); PassportAccessor().dropContainer(it) }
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
