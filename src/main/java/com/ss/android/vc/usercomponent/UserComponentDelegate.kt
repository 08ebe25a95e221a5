/*
 * Builds a UserSwitchRepository whose UserComponentContext members are delegated to an
 * InstanceHolder. When a user switch is being prepared, the holder receives the component
 * belonging to the target user.
 */
package com.ss.android.vc.usercomponent

import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.passportc.api.SessionDefaults
import com.ss.android.lark.passportc.convention.InstanceHolder
import com.ss.android.lark.passportc.convention.repository.UserSwitchRepository
import com.ss.android.lark.passportc.internal.PassportAccessor
import loader.ComponentLoader
import usercontext.UserComponentContext
import userstate.UserEntry

class UserComponentDelegate(
    passport: Passport,
    private val accessor: PassportAccessor,
    private val proxy: InstanceHolder<UserComponentContext> = InstanceHolder(
        ComponentLoader.getUserComponent(
            accessor.getUserContainer(passport.currentSession ?: SessionDefaults.emptySession()),
            UserComponentContext::class.java
        ),
        UserComponentContext::class.java
    )
) : UserSwitchRepository(passport), UserComponentContext by proxy.proxy() {
    override fun preparing(fromUser: UserEntry?, toUser: UserEntry?) {
        // The base class runs first, and only then is the held context replaced.
        super.preparing(fromUser, toUser)
        proxy.update(
            ComponentLoader.getUserComponent(
                accessor.getUserContainer(toUser?.session ?: SessionDefaults.emptySession()),
                UserComponentContext::class.java
            )
        )
    }
}
