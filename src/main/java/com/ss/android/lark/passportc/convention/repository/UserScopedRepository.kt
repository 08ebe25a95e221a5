/*
 * A repository that follows the signed-in user: once registered with PassportRegistry, preparing
 * is called with the previous and the new user on every user switch.
 */
package com.ss.android.lark.passportc.convention.repository

import com.ss.android.lark.passportc.api.Passport
import passportuser.PassportUser

abstract class UserScopedRepository(protected val passport: Passport) {
    abstract fun preparing(prevUser: PassportUser?, currentUser: PassportUser?)
}
