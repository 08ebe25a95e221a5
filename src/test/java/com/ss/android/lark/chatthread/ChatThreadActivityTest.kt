/*
 * The chat-thread screen, opened from the main screen's entry or for a thread: it shows the thread's
 * root and replies (not other chat messages), and a reply typed and sent lands in the thread.
 */
package com.ss.android.lark.chatthread

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.chat.entity.chatter.Chatter
import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.im.sdk.service.impl.ImBackend
import com.ss.android.lark.main.app.MainActivity
import com.ss.android.lark.widget.richtext.RichText
import com.ss.android.lark.widget.richtext.RichTextFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatThreadActivityTest {
    private fun texts(view: View): List<String> = when (view) {
        is Button, is EditText -> emptyList()
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun text(id: String, body: String, thread: String?) = Message.Builder().id(id).chatId("c1")
        .thread(thread, thread, thread).content(RichTextFactory.fromText(body)).build()

    @Test
    fun showsTheThreadAndSendsAReplyIntoIt() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val entry = ArrayList<View>().also { main.window.decorView.findViewsWithText(it, "Chat thread", View.FIND_VIEWS_WITH_TEXT) }
        entry.single().performClick()
        assertEquals(ChatThreadActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        ImBackend.reset()
        ImBackend.addChat(Chat("c1", "Team", 1), listOf(Chatter("u1", "Ann")))
        listOf(text("r1", "Lunch?", null), text("x1", "Other topic", null), text("m2", "Yes", "r1")).forEach { ImBackend.messages[it.id] = it }
        ChatThreadActivity.start(main, "c1", "r1")
        val intent = shadowOf(main).nextStartedActivity
        val activity = Robolectric.buildActivity(ChatThreadActivity::class.java, intent).setup().get()
        val root = activity.findViewById<View>(android.R.id.content)!!
        assertEquals(listOf("Team", "Lunch?", "Yes"), texts(root).filter { it.isNotEmpty() })

        val send = ArrayList<View>().also { root.findViewsWithText(it, "Send", View.FIND_VIEWS_WITH_TEXT) }.single()
        val row = send.parent as android.view.ViewGroup
        (row.getChildAt(row.indexOfChild(send) - 1) as EditText).setText("At noon")
        send.performClick()
        val reply = ImBackend.messages.values.last()
        assertEquals(listOf("At noon", "r1"), listOf((reply.content as RichText).text, reply.threadId))
        assertEquals(listOf("Team", "Lunch?", "Yes", "At noon"), texts(root).filter { it.isNotEmpty() })
    }
}
