/*
 * The merged-forward screen, opened by tapping a merged-forward message in a chat thread: it lists
 * the forwarded messages read-only, shows the press mask while pressed, and opens the message menu
 * on a long press except for a recalled message.
 */
package com.ss.android.lark.chat.mergeforward

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.chat.entity.message.content.MergeForwardContent
import com.ss.android.lark.chatthread.ChatThreadActivity
import com.ss.android.lark.im.sdk.service.impl.ImBackend
import com.ss.android.lark.resources.R
import com.ss.android.lark.widget.richtext.RichTextFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class MergeForwardActivityTest {
    @Test
    fun listsForwardedMessagesWithPressMaskAndMenu() {
        ImBackend.reset()
        ImBackend.addChat(Chat("c1", "Team", 1), emptyList())
        val forwarded = listOf(
            Message.Builder().id("f1").chatId("c0").content(RichTextFactory.fromText("Hello")).build(),
            Message.Builder().id("f2").chatId("c0").status(Message.Status.RECALLED).content(RichTextFactory.fromText("Oops")).build())
        val mf = Message.Builder().id("mf").chatId("c1").type(Message.Type.MERGE_FORWARD).content(MergeForwardContent("Chat history", forwarded)).build()
        ImBackend.messages[mf.id] = mf

        val thread = Robolectric.buildActivity(ChatThreadActivity::class.java, Intent().putExtra("chat_id", "c1")).setup().get()
        ArrayList<View>().also { thread.window.decorView.findViewsWithText(it, "Chat history", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        val activity = Robolectric.buildActivity(MergeForwardActivity::class.java, shadowOf(thread).nextStartedActivity).setup().get()

        val list = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "Chat history", View.FIND_VIEWS_WITH_TEXT) }
            .single().let { (it.parent as android.view.ViewGroup).getChildAt(1) as RecyclerView }
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 800)
        assertEquals(2, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        val mask = first.findViewById<View>(R.id.chat_message_mask)!!
        first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(View.VISIBLE, mask.visibility)
        first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(View.GONE, mask.visibility)

        assertTrue(first.performLongClick())
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        assertEquals(listOf("Copy", "Forward"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        assertFalse(list.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick())
    }
}
