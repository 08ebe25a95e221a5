/*
 * Checks MyAI app links against whichever user is signed in. signIn switches Passport to a user
 * and loads that user's MyAIApiImpl from its user container. send opens a chat link that carries
 * an encoded query with action=send, and sent reads a chat window's message texts. The tests cover
 * MailStartup facades following the current user, later links reusing the chat on screen instead
 * of starting another activity, the unread summary scene with its error toast, and the myai link
 * dispatching on its type.
 */
package com.ss.android.lark.myai

import android.os.Looper
import android.util.Base64
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.lark.rustclient.api.unreadSummaries
import com.ss.android.lark.R
import com.ss.android.lark.featuregating.FeatureGatingModule
import com.ss.android.lark.myai.chat.MyAIChatActivity
import org.junit.Assert.assertNull
import org.robolectric.Robolectric
import androidx.lifecycle.Lifecycle
import com.bytedance.lark.pb.basic.v1.Command
import com.bytedance.lark.rustclient.api.RustError
import com.ss.android.lark.applink.AppLinkRouter
import com.ss.android.lark.myai.api.MyAIApi
import com.ss.android.lark.myai.api.MyAIApiImpl
import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.passportc.entity.UserSession
import com.ss.android.lark.passportc.internal.PassportAccessor
import kotlinx.coroutines.runBlocking
import loader.ComponentLoader
import mail.MailStartup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import passportuser.PassportUser

@RunWith(RobolectricTestRunner::class)
class MyAILinksTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun signIn(id: String): MyAIApiImpl {
        val session = UserSession(id, "key-$id")
        Passport.getInstance().switchTo(PassportUser(User(id, null, null), session))
        // The cast fails if the container yields any other MyAIApi; the returned impl lets a test
        // read the chats it opened.
        return ComponentLoader.load(PassportAccessor().userContainer(session), MyAIApi::class.java) as MyAIApiImpl
    }

    private fun send(text: String): Boolean {
        FeatureGatingModule.getFeatureGatingService().setEnable("im.ai.applink_open_with_query", true)
        // URL_SAFE with NO_WRAP keeps '+', '/' and line breaks out of the encoded value, so it can
        // sit in the query string.
        val query = Base64.encodeToString(text.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
        return AppLinkRouter.open(app, "https://applink.larksuite.com/client/ai-companion/chat/open?scene=query&query=$query&action=send")
    }

    private fun sent(window: MyAIChatActivity): List<String> {
        val list = window.findViewById<ViewGroup>(R.id.chat_message_list_container)
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun facadesFollowTheSignedInUser() = runBlocking {
        // Both facades are read once, before any sign-in, so their later calls must reach
        // whichever user is signed in at that moment.
        val api = MailStartup.myAIApi
        val service = MailStartup.myAIService
        val alice = signIn("alice")
        api.openMyAIChat(app)
        service.updateAIProfile("Alice's AI", null)
        val bob = signIn("bob")
        api.openMyAIChat(app)
        // Each user got its own impl, and each recorded only the chat opened while it was current.
        assertNotSame(alice, bob)
        assertEquals(1, alice.openedChats.size)
        assertEquals(1, bob.openedChats.size)
        // User "bob" sees the default name, so the profile update stayed with "alice" and returns
        // when she signs in again.
        assertEquals("MyAI", service.getMyAIChatter(false).name)
        signIn("alice")
        assertEquals("Alice's AI", service.getMyAIChatter(false).name)
    }

    @Test
    fun afterSignInALinkOpensTheChatAndASecondSendsItsQueryIntoTheOpenChat() {
        val impl = signIn("frank")
        assertTrue(send("hello"))
        // A link with action=send opens exactly one chat, marked for robot input.
        assertTrue(impl.openedChats.single()!!.shouldRobotInput)
        val window = Robolectric.buildActivity(MyAIChatActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals(Lifecycle.State.RESUMED, impl.lifecycleState.value)
        assertEquals("hello", sent(window).last())

        assertTrue(send("again"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, impl.openedChats.size)
        // No activity was started: the second query went into the window already open, right after
        // the first.
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(listOf("hello", "again"), sent(window).takeLast(2))
    }

    @Test
    fun aReturningUsersLinkSendsItsQueryIntoTheOpenChat() {
        // The user leaves for another and comes back, and the link must still reach the chat
        // opened afterwards.
        signIn("henry")
        signIn("iris")
        signIn("henry")
        send("back")
        val window = Robolectric.buildActivity(MyAIChatActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(send("again"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("back", "again"), sent(window).takeLast(2))
    }

    @Test
    fun withTheChatInTheBackgroundALinkLandsInTheChatOnScreenAndLaterLinksReuseIt() {
        signIn("grace")
        send("one")
        val hidden = Robolectric.buildActivity(MyAIChatActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // Pausing and stopping moves this window to the background, so the next link starts a new
        // activity, which is built from nextStartedActivity below.
        hidden.pause().stop()
        send("two")
        val shown = Robolectric.buildActivity(MyAIChatActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Sent while the hidden window still exists, it goes to the one on screen, and so does the
        // send after the hidden one is destroyed.
        send("three")
        hidden.destroy()
        send("four")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(listOf("two", "three", "four"), sent(shown).takeLast(3))
    }

    @Test
    fun unreadSummaryRunsForTheUserAndAFailureWithItsCodeShowsTheServerMessage() {
        val impl = signIn("dave")
        AppLinkRouter.open(app, "https://applink.larksuite.com/client/ai-companion/chat/open?scene=unread_summary")
        shadowOf(Looper.getMainLooper()).idle()
        // unreadSummaries counts runs per user id: one run for "dave", with no toast on success.
        assertEquals(1, unreadSummaries["dave"])
        assertNull(ShadowToast.getTextOfLatestToast())

        // Swaps the TRIGGER_UNREAD_SUMMARY handler for one that fails with code 170002. The toast
        // must show the error's display message, not the short text "busy".
        MailStartup.rustClient.handle(Command.TRIGGER_UNREAD_SUMMARY) { throw RustError(RustError.LarkError(170002, "busy", "Summary is on its way"), "busy") }
        AppLinkRouter.open(app, "https://applink.larksuite.com/client/ai-companion/chat/open?scene=unread_summary")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Summary is on its way", ShadowToast.getTextOfLatestToast())
        assertEquals("unread_summary", impl.openedChats.last()!!.scene)
    }

    @Test
    fun myAILinkRunsTheProcessorOfAKnownTypeOnly() {
        val impl = signIn("erin")
        // type=chat uses the scene parameter as the chat's scene, while type=scene below uses
        // scene_id.
        assertTrue(AppLinkRouter.open(app, "https://applink.larksuite.com/client/myai/link?type=chat&scene=s1"))
        assertEquals("s1", impl.openedChats.single()!!.scene)
        assertTrue(AppLinkRouter.open(app, "https://applink.larksuite.com/client/myai/link?type=scene&scene_id=7"))
        assertEquals("7", impl.openedChats.last()!!.scene)
        // An unknown or missing type is not handled: open returns false and no chat opens, so the
        // count stays at two.
        assertFalse(AppLinkRouter.open(app, "https://applink.larksuite.com/client/myai/link?type=other"))
        assertFalse(AppLinkRouter.open(app, "https://applink.larksuite.com/client/myai/link"))
        assertEquals(2, impl.openedChats.size)
    }
}
