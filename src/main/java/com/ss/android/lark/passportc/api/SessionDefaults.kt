/*
 * The session used while nobody is signed in.
 */
package com.ss.android.lark.passportc.api

import com.ss.android.lark.passportc.entity.UserSession

object SessionDefaults {
    private val EMPTY = UserSession("", "")

    @JvmStatic
    fun emptySession(): UserSession = EMPTY

    @JvmStatic
    fun defaultSession(): UserSession = EMPTY
}
