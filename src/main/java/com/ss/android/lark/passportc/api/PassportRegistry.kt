/*
 * The user-scoped services registered with sign-in, in registration order; the repositories among
 * them are told about user switches.
 */
package com.ss.android.lark.passportc.api

import com.ss.android.lark.passportc.convention.repository.UserScopedRepository
import java.util.concurrent.CopyOnWriteArrayList

object PassportRegistry {
    private val services = CopyOnWriteArrayList<Any>()

    @JvmStatic
    fun register(service: Any) {
        services.addIfAbsent(service)
    }

    @JvmStatic
    fun repositories(): List<UserScopedRepository> = services.filterIsInstance<UserScopedRepository>()
}
