/*
 * The chat-thread screen, opened from the main screen's entry: it shows the latest thread of the
 * signed-in user's chat (its root and replies, not other chat messages), a reply typed and sent
 * lands in the thread, a send that fails is shown as an error, and ESC leaves the screen.
 */
package com.ss.android.lark.chatthread

import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.chat.entity.chatter.Chatter
import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.im.sdk.service.impl.ImBackend
import com.ss.android.lark.main.app.MainEntries
import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.widget.richtext.RichText
import com.ss.android.lark.widget.richtext.RichTextFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChatThreadActivityTest {
    companion object {
        /**
         * Collects visible text depth-first in child order. Button and EditText are tested before
         * TextView because both are TextView subclasses; without that, "Send" and the input box
         * would show up. Empty TextViews are dropped.
         */
        fun texts(view: View): List<String> = when (view) {
            is Button, is EditText -> emptyList()
            is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /**
         * The same thread value fills all three thread fields. Null marks a root message, and a
         * root's id used as the value makes a reply in that root's thread.
         */
        fun text(id: String, chatId: String, body: String, thread: String?) = Message.Builder().id(id).chatId(chatId)
            .thread(thread, thread, thread).content(RichTextFactory.fromText(body)).build()

        /** Puts one chat of the signed-in (device) user, with [messages], into the IM backend. */
        fun backendWith(chatId: String, vararg messages: Message) {
            // The backend is reset first, so every call starts from only this chat and these
            // messages.
            ImBackend.reset()
            // The chat's two members include the signed-in user, whose id must be non-null or the
            // !! throws. This makes the chat visible to the thread screen.
            ImBackend.addChat(Chat(chatId, "Team", 2), listOf(Chatter(Passport.getInstance().userId!!, "Me"), Chatter("bob", "Bob")))
            messages.forEach { ImBackend.messages[it.id] = it }
        }

        fun openFromMain(): ChatThreadActivity =
            Robolectric.buildActivity(ChatThreadActivity::class.java, MainEntries.tap("Chat thread")).setup().get()

        fun send(activity: ChatThreadActivity, body: String) {
            // Exactly one view may carry the text "Send". The input is taken as the sibling just
            // before it in the same row.
            val send = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "Send", View.FIND_VIEWS_WITH_TEXT) }.single()
            val row = send.parent as android.view.ViewGroup
            (row.getChildAt(row.indexOfChild(send) - 1) as EditText).setText(body)
            send.performClick()
        }
    }

    @Test
    fun mainEntryShowsTheLatestThreadAndSendsAReplyIntoIt() {
        // r1 and x1 are both roots, and m2 is a reply to r1.
        backendWith("t1", text("r1", "t1", "Lunch?", null), text("x1", "t1", "Other topic", null), text("m2", "t1", "Yes", "r1"))
        val activity = openFromMain()
        val root = activity.findViewById<View>(android.R.id.content)!!
        // Only the r1 thread is shown, its root and its reply. x1 is in the same chat but not in
        // that thread, so "Other topic" is absent.
        assertEquals(listOf("Team", "Lunch?", "Yes"), texts(root))

        send(activity, "At noon")
        // The reply is read as the last message stored in ImBackend. It must carry the typed text,
        // the chat id and r1 as its thread.
        val reply = ImBackend.messages.values.last()
        assertEquals(listOf("At noon", "t1", "r1"), listOf((reply.content as RichText).text, reply.chatId, reply.threadId))
        assertEquals(listOf("Team", "Lunch?", "Yes", "At noon"), texts(root))
    }

    @Test
    fun aSendThatFailsIsShownAsAnError() {
        // After the reset no chat exists, so the send fails.
        ImBackend.reset()
        val activity = openFromMain()
        send(activity, "Anyone?")
        // The error toast includes the missing chat id, which prints as "null", and nothing is
        // stored.
        assertEquals("chat not found: null", ShadowToast.getTextOfLatestToast())
        assertTrue(ImBackend.messages.isEmpty())
    }

    @Test
    fun escLeavesTheThread() {
        backendWith("t3", text("r3", "t3", "Hi", null))
        val activity = openFromMain()
        // A full down and up pair of ESC events is sent, after which the activity is finishing.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ESCAPE))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ESCAPE))
        assertTrue(activity.isFinishing)
    }
}
