/*
 * The repositories to tell about user switches, in registration order.
 */
package com.ss.android.lark.passportc.api

import com.ss.android.lark.passportc.convention.repository.UserScopedRepository
import java.util.concurrent.CopyOnWriteArrayList

object PassportRegistry {
    private val repositories = CopyOnWriteArrayList<UserScopedRepository>()

    @JvmStatic
    fun register(repository: UserScopedRepository) {
        repositories.addIfAbsent(repository)
    }

    @JvmStatic
    fun repositories(): List<UserScopedRepository> = repositories
}
