/*
 * A repository that follows the signed-in user: once registered with PassportRegistry, destroy is
 * called with the user leaving and then preparing with the previous and the new user on every switch.
 */
package com.ss.android.lark.passportc.convention.repository

import com.ss.android.lark.passportc.api.Passport
import passportuser.PassportUser

abstract class UserScopedRepository(protected val passport: Passport) {
    abstract fun preparing(prevUser: PassportUser?, currentUser: PassportUser?)

    /** The user leaves: a repository that holds that user's parts tears them down. */
    open fun destroy(user: PassportUser) {
    }
}
