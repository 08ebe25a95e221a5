/*
 * A per-user lifecycle observer that logs the scene and userId when the user goes online or
 * offline. Going online also starts the injected user context.
 */
package com.ss.android.vc.usercomponent

import com.ss.android.lark.passportc.api.UserLifecycleObserver
import com.ss.android.vc.common.log.VcLogger
import usercontext.UserComponentContext
import userstate.UserStateEvent
import javax.inject.Inject

class UserScopeConvention @Inject constructor(
    private val userComponentContext: UserComponentContext
) : UserLifecycleObserver {
    override fun onUserOnline(state: UserStateEvent) {
        VcLogger.w(
            "VcUserScopeConvention",
            "[onUserOnline]",
            "scene=${state.scene}, userId=${userComponentContext.userId}"
        )
        // Runs after the log line, so the log is written even if onCreate throws.
        userComponentContext.onCreate()

    }

    /**
     * Intentionally empty; nothing happens after the user comes online.
     */
    override fun afterUserOnline(state: UserStateEvent) {
    }

    /**
     * Logs only; the context receives no teardown call here.
     */
    override fun onUserOffline(state: UserStateEvent) {
        VcLogger.w(
            "VcUserScopeConvention",
            "[onUserOffline]",
            "scene=${state.scene}, userId=${userComponentContext.userId}"
        )
    }

    override fun afterUserOffline(state: UserStateEvent) {
    }

}
