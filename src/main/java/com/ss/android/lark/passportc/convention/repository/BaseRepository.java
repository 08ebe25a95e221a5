/*
 * Base of the repositories scoped to the signed-in user: each registers with the passport, which
 * calls preparing before it switches to another user.
 */
package com.ss.android.lark.passportc.convention.repository;

import com.ss.android.lark.passportc.api.Passport;

import user.PassportUser;

public abstract class BaseRepository {
    protected final Passport passport;

    protected BaseRepository(Passport passport) {
        this.passport = passport;
        passport.register(this);
    }

    /** Called before the switch from fromUser to toUser; either may be null. */
    public void preparing(PassportUser fromUser, PassportUser toUser) {
    }
}
