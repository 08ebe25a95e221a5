/*
 * Stand-in for the sign-in service's account switch: makes a user already signed in on this device
 * the current one through the passport stand-in; an unknown user is refused.
 */
package com.ss.android.lark.integrator.passport

import android.content.Context
import com.larksuite.framework.callback.Entity.ErrorResult
import com.larksuite.framework.callback.IGetDataCallback
import com.ss.android.lark.passport.signinsdk_api.contants.ExternalSwitchReason
import com.ss.android.lark.passport_api.IPassportApi
import com.ss.android.lark.passportc.api.Passport
import userswitch.AccountChangeEvent

class PassportApiImpl : IPassportApi {
    override fun switchUser(context: Context, userId: String, reason: ExternalSwitchReason, callback: IGetDataCallback<AccountChangeEvent>) {
        val passport = Passport.getInstance()
        val user = passport.userById(userId)
            ?: return callback.onError(ErrorResult(ERROR_USER_NOT_SIGNED_IN, "user $userId is not signed in on this device"))
        val from = passport.userId
        passport.switchTo(user)
        callback.onSuccess(AccountChangeEvent(from, userId))
    }

    companion object {
        const val ERROR_USER_NOT_SIGNED_IN = 10001
    }
}
