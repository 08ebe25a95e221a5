/*
 * Resolves a UserComponentContext for one fixed user id, suspending the caller until a cached
 * context or the loader supplies one. The cache is a weak reference, so once the context is
 * garbage-collected the next request goes back to the loader. When forceOnline is set and the
 * cache misses or holds an unavailable context, the user is first activated through the bridge,
 * then loaded. A loader error is logged, reported and resumed as null rather than thrown.
 */
package com.ss.android.vc.usercomponent

import android.app.Application
import com.ss.android.lark.active.user.bridge.ActiveUserBridge
import com.ss.android.lark.active.user.bridge.ActiveUserRequest
import com.ss.android.lark.utils.LarkContext
import com.ss.android.vc.common.log.VcLogger
import com.ss.android.vc.meeting.module.offlineringing.OfflineRingingComponent
import session.UserComponentContext
import monitor.CrashReporter
import router.BridgeRouter
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

open class UserContextRequester(private val userId: String) {
    /**
     * Null until a matching context is cached. The weak reference does not keep the context alive.
     */
    private var userComponentContextRef: WeakReference<UserComponentContext>? = null

    protected fun getUserId(): String {
        return userId
    }

    /**
     * Contexts for other users are ignored, so the cache only ever holds a context for userId.
     */
    fun cacheUserComponentContext(ucc: UserComponentContext) {
        if (userId == ucc.getUserId()) {
            userComponentContextRef = WeakReference(ucc)
        }
    }

    /**
     * The bridge call runs synchronously through execute(). A failure is only logged and reported,
     * so requestUCC goes on to the loader either way.
     */
    private fun requestUserOnline() {
        if (userId == UserComponentHelper.getForegroundUserId()) {
            VcLogger.w(BIZ_TAG, "[requestUserOnline]", "NO need for foregroundUser=$userId")
            return
        }
        VcLogger.w(BIZ_TAG, "[requestUserOnline]", "$userId start")

        val context: Application = LarkContext.getApplication()
        val result = BridgeRouter.create(context, ActiveUserBridge::class.java)
            .request(
                ActiveUserRequest.Companion.newBuilder(userId)
                    .setComponent(OfflineRingingComponent::class.java)
                    .setForce(true)
                    .build()
            )
            .execute()
        if (!result.isSuccess()) {
            val message = "code=" + result.getCode() + ", message=" + result.getMessage()
            VcLogger.error(BIZ_TAG, "[requestUserOnline]", "$userId onError: $message")
            CrashReporter.getInstance().reportCustomException(RuntimeException(message), "vc_exception_request_user_online", null)
        }
    }

    /**
     * A cached context is returned when forceOnline is false, or when it is available. For
     * example, a cached context whose isAvailable() is false with forceOnline true triggers
     * activation and a fresh load.
     */
    suspend fun requestUCC(forceOnline: Boolean = true): UserComponentContext? {
        return suspendCoroutine { continuation: Continuation<UserComponentContext?> ->
            val userComponentContext: UserComponentContext? = userComponentContextRef?.get()
            if (userComponentContext != null && (!forceOnline || userComponentContext.isAvailable())) {
                VcLogger.w(BIZ_TAG, TAG_REQUEST, "$userId isUserOnline")
                continuation.resume(userComponentContext)
            } else {
                VcLogger.w(BIZ_TAG, TAG_REQUEST, "$userId forceOnline=$forceOnline")
                if (forceOnline) {
                    requestUserOnline()
                }
                // A found context is cached so that the next request can return it without
                // loading.
                UserComponentLoaderProvider.get().load(userId, object : UserComponentLoader.UserContextCallback {
                    override fun onFound(userComponentContext: UserComponentContext) {
                        VcLogger.w(BIZ_TAG, TAG_REQUEST, "$userId onFound")
                        cacheUserComponentContext(userComponentContext)
                        continuation.resume(userComponentContext)
                    }

                    override fun onError(msg: String) {
                        VcLogger.error(BIZ_TAG, TAG_REQUEST, "$userId onError: $msg")
                        CrashReporter.getInstance().reportCustomException(RuntimeException(msg), "vc_exception_request_ucc", null)
                        continuation.resume(null)
                    }
                })
            }
        }
    }

    companion object {
        private const val BIZ_TAG = "UserSensitive"
        private const val TAG_REQUEST = "[requestUCC]"
    }
}
