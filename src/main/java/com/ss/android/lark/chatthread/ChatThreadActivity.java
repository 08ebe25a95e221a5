/*
 * The chat-thread screen: one thread of a chat (extras chat_id and thread_id), shown by
 * ChatThreadFragment inside ChatThreadContainerFragment. It hands out the screen's component,
 * which injects it and its fragments.
 */
package com.ss.android.lark.chatthread;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.ss.android.lark.chat.api.service.IChatService;
import com.ss.android.lark.chat.entity.chat.Chat;
import com.ss.android.lark.im.sdk.service.ImMessageService;

import dagger.hilt.android.dwarf.DwarfComponentProvider;

public class ChatThreadActivity extends Hilt_ChatThreadActivity implements DwarfComponentProvider, ChatThreadView.ChatThreadViewHost {
    static final String EXTRA_CHAT_ID = "chat_id";
    static final String EXTRA_THREAD_ID = "thread_id";

    /** Set by the component when the activity is injected. */
    IChatService chatService;
    ImMessageService messageService;
    private ChatThreadComponent component;

    public static void start(Context context, String chatId, String threadId) {
        context.startActivity(new Intent(context, ChatThreadActivity.class)
                .putExtra(EXTRA_CHAT_ID, chatId).putExtra(EXTRA_THREAD_ID, threadId));
    }

    @Override
    public Object provideComponent_3() {
        if (component == null) {
            component = new ChatThreadComponent(this);
        }
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(com.ss.android.lark.R.id.chat_thread_container);
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(com.ss.android.lark.R.id.chat_thread_container, new ChatThreadContainerFragment()).commitNow();
        }
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onChatUpdated(Chat chat) {
        setTitle(chat.getName());
    }
}
