/*
 * Binding a chat row marks it read (when reports are on and it asks for one) and shown.
 */
package app.chat.list;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;

import binder.MessageBinderHolder;
import chatui.ChatView;
import message.ChatMessage;
import messagecache.MessageCacheManager;
import readstatus.ReadStatusManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatMessageAdapterTest {
    private static ChatMessageAdapter<ChatMessage<?>, MessageBinderHolder> adapter(String chatId, boolean reportsOff) {
        return new ChatMessageAdapter<ChatMessage<?>, MessageBinderHolder>(new ChatView() {
            public Context getContext() { return RuntimeEnvironment.getApplication(); }
            public String getChatId() { return chatId; }
            public boolean isReadReportDisabled() { return reportsOff; }
        }) {};
    }

    private static MessageBinderHolder holder() {
        return new MessageBinderHolder(new View(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void bindMarksReadAndShown() {
        adapter("c1", false).onBind(holder(), new ChatMessage<>("m1", false, true));
        assertTrue(ReadStatusManager.forChat("c1").isRead("m1"));
        assertTrue(MessageCacheManager.forChat("c1").isShown("m1"));
    }

    @Test
    public void reportsOffStillShowsButPreMessagesAreSkipped() {
        adapter("c2", true).onBind(holder(), new ChatMessage<>("m2", false, true));
        adapter("c2", false).onBind(holder(), new ChatMessage<>("m3", true, true));
        assertFalse(ReadStatusManager.forChat("c2").isRead("m2"));
        assertTrue(MessageCacheManager.forChat("c2").isShown("m2"));
        assertFalse(ReadStatusManager.forChat("c2").isRead("m3"));
        assertFalse(MessageCacheManager.forChat("c2").isShown("m3"));
    }
}
