/*
 * AccountService backed by the sign-in SDK's passport and its accessor; registered with the
 * passport registry, it follows the signed-in user across switches.
 */
package com.bytedance.ee.bear.basesdk.services.route

import account.AccountService
import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.passportc.convention.repository.UserScopedRepository
import com.ss.android.lark.passportc.internal.PassportAccessor
import passportuser.PassportUser

class PassportAccountService(passport: Passport, val accessor: PassportAccessor) : UserScopedRepository(passport), AccountService {
    @Volatile
    var currentUser: PassportUser? = passport.currentUser
        private set

    override fun preparing(prevUser: PassportUser?, currentUser: PassportUser?) {
        this.currentUser = currentUser
    }
}
