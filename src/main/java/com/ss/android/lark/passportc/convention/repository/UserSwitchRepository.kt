/*
 * A repository that follows user switches with the users as entries (user and session).
 */
package com.ss.android.lark.passportc.convention.repository

import com.ss.android.lark.passportc.api.Passport
import passportuser.PassportUser
import userstate.UserEntry

open class UserSwitchRepository(passport: Passport) : UserScopedRepository(passport) {
    var lastSwitch: Pair<UserEntry?, UserEntry?>? = null
        private set

    override fun preparing(prevUser: PassportUser?, currentUser: PassportUser?) {
        preparing(prevUser?.let { UserEntry(it) }, currentUser?.let { UserEntry(it) })
    }

    /** Remembers the switch being prepared; subclasses then move their state to the new user. */
    open fun preparing(fromUser: UserEntry?, toUser: UserEntry?) {
        lastSwitch = fromUser to toUser
    }
}
