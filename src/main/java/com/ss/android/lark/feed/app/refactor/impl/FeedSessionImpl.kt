/*
 * Feed session of the signed-in user; its key is the user id.
 */
package com.ss.android.lark.feed.app.refactor.impl

import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.passportc.internal.PassportAccessor
import feedcore.FeedSession

class FeedSessionImpl(val passport: Passport, val accessor: PassportAccessor) : FeedSession {
    override fun getSessionKey(): String = passport.userId ?: ""
}
