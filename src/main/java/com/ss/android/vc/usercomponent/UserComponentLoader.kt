/*
 * Loads a signed-in user's component context; a user not signed in on this device is an error.
 */
package com.ss.android.vc.usercomponent

import com.ss.android.lark.passportc.api.Passport
import session.UserComponentContext

class UserComponentLoader {
    interface UserContextCallback {
        fun onFound(userComponentContext: UserComponentContext)
        fun onError(msg: String)
    }

    fun load(userId: String, callback: UserContextCallback) {
        if (Passport.getInstance().userById(userId) != null) callback.onFound(UserComponentContext(userId))
        else callback.onError("user $userId is not signed in")
    }
}

object UserComponentLoaderProvider {
    private val loader = UserComponentLoader()

    @JvmStatic
    fun get(): UserComponentLoader = loader
}
