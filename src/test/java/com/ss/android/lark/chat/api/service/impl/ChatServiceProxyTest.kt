/*
 * The app's chat service follows the sign-in switch: after switching to a user who is in no chat,
 * the thread screen finds no chat of theirs.
 */
package com.ss.android.lark.chat.api.service.impl

import android.view.View
import com.ss.android.lark.chatthread.ChatThreadActivityTest.Companion.backendWith
import com.ss.android.lark.chatthread.ChatThreadActivityTest.Companion.openFromMain
import com.ss.android.lark.chatthread.ChatThreadActivityTest.Companion.text
import com.ss.android.lark.chatthread.ChatThreadActivityTest.Companion.texts
import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.passportc.entity.UserSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import passportuser.PassportUser

@RunWith(RobolectricTestRunner::class)
class ChatServiceProxyTest {
    @Test
    fun theThreadScreenAnswersAsTheUserSwitchedTo() {
        backendWith("p1", text("p1m", "p1", "Hello", null))
        assertEquals(listOf("Team", "Hello"), texts(openFromMain().findViewById<View>(android.R.id.content)!!))

        Passport.getInstance().switchTo(PassportUser(User("carl", null, null), UserSession("carl", "s-carl")))
        assertEquals(listOf("No messages in this thread"), texts(openFromMain().findViewById<View>(android.R.id.content)!!))
    }
}
