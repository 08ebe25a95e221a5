/*
 * Stands in for the sign-in SDK's registry of account services: keeps what is registered.
 */
package com.ss.android.lark.passportc.api

import java.util.concurrent.CopyOnWriteArrayList

object PassportRegistry {
    val services: MutableList<Any> = CopyOnWriteArrayList()

    @JvmStatic
    fun register(service: Any) {
        services.add(service)
    }
}
