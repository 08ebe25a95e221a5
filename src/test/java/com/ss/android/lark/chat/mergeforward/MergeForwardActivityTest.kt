/*
 * The merged-forward screen, opened by tapping a merged-forward message in a chat thread: it lists
 * the forwarded messages read-only, shows the press mask while pressed, and opens the message menu
 * on a long press except for a recalled message; Copy and Forward, offered on a text message, act
 * on it, and a nested merged forward shows its title, has no menu and opens in its own screen.
 */
package com.ss.android.lark.chat.mergeforward

import android.content.ClipboardManager
import com.larksuite.framework.callback.Entity.ErrorResult
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.chat.entity.message.content.MergeForwardContent
import com.ss.android.lark.chatthread.ChatThreadActivityTest.Companion.backendWith
import com.ss.android.lark.chatthread.ChatThreadActivityTest.Companion.openFromMain
import com.ss.android.lark.forwardv2.dto.ForwardTarget
import com.ss.android.lark.forwardv2.dto.template.ForwardExecutor
import com.ss.android.lark.im.sdk.service.impl.ImBackend
import com.ss.android.lark.resources.R
import com.ss.android.lark.widget.richtext.RichText
import com.ss.android.lark.widget.richtext.RichTextFactory
import launcher.ForwardLauncher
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
        // A merge-forward message nested inside the outer one, titled "Older history" and holding
        // one text message from another chat.
        val nested = Message.Builder().id("f3").chatId("c0").type(Message.Type.MERGE_FORWARD)
            .content(MergeForwardContent("Older history", listOf(Message.Builder().id("d1").chatId("c9").content(RichTextFactory.fromText("Deep")).build()))).build()
        // Three forwarded entries cover the three row kinds: a plain text message, a recalled
        // message and the nested merge forward.
        val forwarded = listOf(
            Message.Builder().id("f1").chatId("c0").content(RichTextFactory.fromText("Hello")).build(),
            Message.Builder().id("f2").chatId("c0").status(Message.Status.RECALLED).content(RichTextFactory.fromText("Oops")).build(), nested)
        val mf = Message.Builder().id("mf").chatId("c1").type(Message.Type.MERGE_FORWARD).content(MergeForwardContent("Chat history", forwarded)).build()
        // The outer merge forward sits in the signed-in user's chat "c1", so the thread screen
        // shows it. Chat "c2" is added only as a forward target.
        backendWith("c1", mf)
        ImBackend.addChat(Chat("c2", "Friends", 1), emptyList())

        val thread = openFromMain()
        // Tapping the "Chat history" title in the thread starts MergeForwardActivity. That started
        // intent is then used to build the activity under test.
        ArrayList<View>().also { thread.window.decorView.findViewsWithText(it, "Chat history", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        val activity = Robolectric.buildActivity(MergeForwardActivity::class.java, shadowOf(thread).nextStartedActivity).setup().get()

        // The RecyclerView is found as child 1 of the title's parent, so this lookup depends on
        // the title and list sharing a parent in that order.
        val list = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "Chat history", View.FIND_VIEWS_WITH_TEXT) }
            .single().let { (it.parent as android.view.ViewGroup).getChildAt(1) as RecyclerView }
        // Without an explicit measure and layout, no view holders would exist to look up by
        // adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 800)
        // One row for each forwarded message; the nested merge forward counts as a single row.
        assertEquals(3, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        val mask = first.findViewById<View>(R.id.chat_message_mask)!!
        // Pressing down shows the message's mask and releasing hides it again.
        first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(View.VISIBLE, mask.visibility)
        first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(View.GONE, mask.visibility)

        // A long press on the text row is consumed and opens a popup menu with exactly Copy then
        // Forward.
        assertTrue(first.performLongClick())
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        assertEquals(listOf("Copy", "Forward"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        // The recalled row does not consume a long press, so no menu opens for it.
        assertFalse(list.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick())

        val popup = shadowOf(ShadowPopupMenu.getLatestPopupMenu())
        // Copy places the row's text, "Hello", on the system clipboard.
        popup.onMenuItemClickListener.onMenuItemClick(menu.getItem(0))
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("Hello", clipboard.primaryClip!!.getItemAt(0).text.toString())
        popup.onMenuItemClickListener.onMenuItemClick(menu.getItem(1))
        // Forward opens the launcher; choosing target c2 with type 1 and a no-op callback
        // completes the send.
        ForwardLauncher.getInstance().choose(listOf(ForwardTarget(1, "c2")), null, object : ForwardExecutor.Callback {
            override fun onSuccess(code: Int, data: Any?) {}
            override fun onError(error: ErrorResult) {}
        })
        // The last message stored in ImBackend is read as the forwarded one; it must be in chat c2
        // with text "Hello".
        val sent = ImBackend.messages.values.last()
        assertEquals(listOf("c2", "Hello"), listOf(sent.chatId, (sent.content as RichText).text))

        val nestedRow = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals(1, ArrayList<View>().also { nestedRow.findViewsWithText(it, "Older history", View.FIND_VIEWS_WITH_TEXT) }.size)
        // The nested row shows its own title, "Older history", but has no menu.
        assertFalse("no menu where Copy and Forward do nothing", nestedRow.performLongClick())
        // Tapping the nested row starts another MergeForwardActivity. That inner screen is built
        // from the intent and shows the nested title.
        nestedRow.performClick()
        val inner = Robolectric.buildActivity(MergeForwardActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals(1, ArrayList<View>().also { inner.window.decorView.findViewsWithText(it, "Older history", View.FIND_VIEWS_WITH_TEXT) }.size)
    }
}
