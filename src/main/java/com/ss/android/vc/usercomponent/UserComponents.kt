/*
 * Start-up of the meeting's user components: registers the delegate that follows user switches.
 */
package com.ss.android.vc.usercomponent

import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.passportc.api.PassportRegistry
import com.ss.android.lark.passportc.internal.PassportAccessor

object UserComponents {
    @JvmStatic
    fun register() {
        PassportRegistry.register(UserComponentDelegate(Passport.getInstance(), PassportAccessor()))
    }
}
