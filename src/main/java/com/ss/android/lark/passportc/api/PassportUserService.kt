/*
 * The signed-in user's account and session, as one user's container gives them out.
 */
package com.ss.android.lark.passportc.api

import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.entity.UserSession

class PassportUserService(private val user: User, val session: UserSession) {
    fun getUser(): User = user
}
