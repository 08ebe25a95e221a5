/*
 * Checks that the UserComponentDelegate registered with PassportRegistry follows the current
 * Passport user. It switches accounts twice and then reads the delegate's userId.
 */
package com.ss.android.vc.usercomponent

import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.passportc.api.PassportRegistry
import com.ss.android.lark.passportc.entity.UserSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import passportuser.PassportUser

@RunWith(RobolectricTestRunner::class)
class UserSwitchTest {
    @Test
    fun registeredDelegateAnswersForTheUserSwitchedTo() {
        // LarkApplication registered the delegate (the latest one) before this test signed anyone in.
        val delegate = PassportRegistry.repositories().filterIsInstance<UserComponentDelegate>().last()
        Passport.getInstance().switchTo(PassportUser(User("a1", "TA", null), UserSession("a1", "sa")))
        // Two switches show that the delegate follows the latest user rather than the first one it
        // saw: it must report b2, not a1.
        Passport.getInstance().switchTo(PassportUser(User("b2", null, null), UserSession("b2", "sb")))
        assertEquals("b2", delegate.userId)
    }
}
