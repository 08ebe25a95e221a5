/*
 * Checks UserSwitchManager.switchUser2 in a Robolectric app in two outcomes: a switch to a user
 * who has signed in before, and a switch the account layer refuses. Both tests make the same call
 * with a Result recorder. They then read the state the call leaves in the process-wide Passport,
 * MeetingManager, UserComponentHolder and target context. Each test first sets that shared state
 * up in the shape it needs.
 */
package com.ss.android.vc.usercomponent

import callback.ErrorInfo
import callback.ResultCallback
import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.passportc.entity.UserSession
import com.ss.android.vc.MeetingFixture
import com.ss.android.vc.meeting.framework.manager.MeetingManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import passportuser.PassportUser
import session.UserComponentContext

@RunWith(RobolectricTestRunner::class)
class UserSwitchManagerTest {
    /**
     * Records whichever callback fires. A field left null means that outcome was never reported,
     * so the tests can tell success, failure and silence apart.
     */
    private class Result : ResultCallback<Boolean> {
        var ok: Boolean? = null
        var error: ErrorInfo? = null
        override fun onSuccess(data: Boolean) { ok = data }
        override fun onError(errorInfo: ErrorInfo) { error = errorInfo }
    }

    @Test
    fun switchingEndsTheForegroundUsersMeetingThenSwitchesAccount() {
        // Signing in u9 first and u1 second makes u1 the current user when the switch starts,
        // while u9 has already been signed in once.
        Passport.getInstance().switchTo(PassportUser(User("u9", null, null), UserSession("u9", "s9")))
        Passport.getInstance().switchTo(PassportUser(User("u1", null, null), UserSession("u1", "s1")))
        // A meeting joined as the current user, which the switch is expected to end before the
        // account changes.
        val meeting = MeetingFixture.join()
        val target = UserComponentContext("u9")
        val result = Result()

        // The first test reads every result right after this call without running the looper, so
        // the switch is expected to finish on this thread.
        UserSwitchManager(target).switchUser2(RuntimeEnvironment.getApplication(), result)

        assertTrue(meeting.isEnded())
        assertTrue(MeetingManager.instance().getMeetings().isEmpty())
        assertEquals("u9", Passport.getInstance().userId)
        assertEquals(true, result.ok)
        // The in-switch flag has to be cleared after a success too, just as the failure test
        // checks.
        assertFalse(UserComponentHolder.isInSwitch())
        assertTrue(target.frameworkManager.isStopped())
    }

    @Test
    fun refusedSwitchReportsTheErrorAndBringsTheUserSdkBack() {
        // Puts the SDK singleton back to its reset state, so the check on the target's user SDK
        // below shows what the failed switch left behind.
        com.ss.android.vc.sdk.VcSdk.get().reset()
        // No account has been signed in under this id, so the switch is refused.
        val target = UserComponentContext("not-signed-in")
        val result = Result()

        UserSwitchManager(target).switchUser2(RuntimeEnvironment.getApplication(), result)

        // The test expects the refusal to reach onError with code 10001.
        assertEquals(10001, result.error?.errorCode)
        assertTrue(target.userSdk.isInitialized())
        assertFalse(UserComponentHolder.isInSwitch())
        // The toast is posted to the main looper, so the looper is run before the latest toast is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Couldn't switch accounts. Switch your account manually.", ShadowToast.getTextOfLatestToast())
    }
}
