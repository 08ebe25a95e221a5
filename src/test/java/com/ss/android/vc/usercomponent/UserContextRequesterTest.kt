/*
 * Tests of UserContextRequester, with each body run inside runBlocking. A background account's
 * context is returned available with its user id, and a second request returns the same instance.
 * An unknown user gets null and adds two crash reports with fixed tags in a fixed order.
 */
package com.ss.android.vc.usercomponent

import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.passportc.entity.UserSession
import kotlinx.coroutines.runBlocking
import monitor.CrashReporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import passportuser.PassportUser

@RunWith(RobolectricTestRunner::class)
class UserContextRequesterTest {
    @Test
    fun backgroundUserIsBroughtOnlineLoadedAndThenServedFromTheCache() = runBlocking {
        Passport.getInstance().switchTo(PassportUser(User("bg", null, null), UserSession("bg", "sbg")))
        // bg is switched in and then fg, so bg is no longer the current user when it is requested.
        Passport.getInstance().switchTo(PassportUser(User("fg", null, null), UserSession("fg", "sfg")))
        val requester = UserContextRequester("bg")

        val first = requester.requestUCC()
        assertEquals("bg", first?.getUserId())
        assertTrue(first!!.isAvailable())
        // assertSame requires the second request to return the cached instance, not a newly loaded
        // one.
        assertSame(first, requester.requestUCC())
    }

    @Test
    fun unknownUserIsReportedAndAnsweredWithNull() = runBlocking {
        val before = CrashReporter.getInstance().reports().size
        assertNull(UserContextRequester("ghost").requestUCC())
        // Only reports added by this call are kept, so reports from earlier tests do not affect
        // the tag list.
        val tags = CrashReporter.getInstance().reports().drop(before).map { it.tag }
        assertEquals(listOf("vc_exception_request_user_online", "vc_exception_request_ucc"), tags)
    }
}
