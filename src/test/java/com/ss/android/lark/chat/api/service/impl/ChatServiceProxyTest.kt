/*
 * The per-user chat service proxy answers as the signed-in user, and after a user switch as the new one.
 */
package com.ss.android.lark.chat.api.service.impl

import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.chat.entity.chatter.Chatter
import com.ss.android.lark.im.sdk.service.impl.ImBackend
import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.passportc.api.PassportRegistry
import com.ss.android.lark.passportc.entity.UserSession
import com.ss.android.lark.passportc.internal.PassportAccessor
import passportuser.PassportUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatServiceProxyTest {
    @Test
    fun callsReachTheNewUsersServiceAfterASwitch() {
        ImBackend.reset()
        val team = Chat("c1", "Team", 2)
        ImBackend.addChat(team, listOf(Chatter("ann", "Ann"), Chatter("bob", "Bob")))
        fun user(id: String) = PassportUser(User(id, null, null), UserSession(id, "s-$id"))
        val passport = Passport.getInstance().apply { switchTo(user("ann")) }
        val proxy = ChatServiceProxy(passport, PassportAccessor()).also { PassportRegistry.register(it) }

        assertEquals(true, proxy.checkLoginUserExistedInLocalChat(team))
        assertEquals("bob", proxy.getOtherP2PChatterId(team))
        passport.switchTo(user("carl"))
        assertEquals(false, proxy.checkLoginUserExistedInLocalChat(team))
        assertEquals("Team", proxy.getChatById("c1")?.name)
    }
}
