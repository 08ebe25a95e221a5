/*
 * Viewing a thread marks its rows read (unless recalled or deleted) and shown, through the thread
 * list's ChatMessageAdapter, so the chat's unread count drops to the rows not viewed.
 */
package app.chat.list

import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.chatthread.ChatThreadActivityTest.Companion.backendWith
import com.ss.android.lark.chatthread.ChatThreadActivityTest.Companion.openFromMain
import com.ss.android.lark.chatthread.ChatThreadActivityTest.Companion.text
import com.ss.android.lark.im.sdk.service.ImSdkServices
import com.ss.android.lark.widget.richtext.RichTextFactory
import messagecache.MessageCacheManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import readstatus.ReadStatusManager

@RunWith(RobolectricTestRunner::class)
class ChatMessageAdapterTest {
    @Test
    fun viewedThreadRowsAreMarkedReadAndShown() {
        // A recalled row in thread a1; the test expects it to be shown once the thread is viewed
        // but never marked read.
        val recalled = Message.Builder().id("a3").chatId("a1").thread("a1", "a1", "a1").status(Message.Status.RECALLED)
            .content(RichTextFactory.fromText("Oops")).build()
        backendWith("a1", text("a1", "a1", "Lunch?", null), text("a2", "a1", "Other topic", null), recalled)
        // All three rows start unread, the recalled one included.
        assertEquals(3, ImSdkServices.getMessageService()!!.getUnreadCount("a1"))

        // After viewing, a1 is read and shown, a2 (Other topic) is neither, and recalled a3 is
        // shown but unread, so the unread count falls from 3 to 2: only a1 stops counting.
        openFromMain()
        assertEquals(listOf(true, false, false), listOf("a1", "a2", "a3").map { ReadStatusManager.forChat("a1").isRead(it) })
        assertEquals(listOf(true, false, true), listOf("a1", "a2", "a3").map { MessageCacheManager.forChat("a1").isShown(it) })
        assertEquals(2, ImSdkServices.getMessageService()!!.getUnreadCount("a1"))
    }
}
