/*
 * The chat-thread screen: one thread of a chat (extras chat_id and thread_id), shown by
 * ChatThreadFragment inside ChatThreadContainerFragment. It hands out the screen's component,
 * which injects it and its fragments. While its chat is open, that chat is the one chat statistics
 * report on; its key presses go through KeyEventHandler.
 */
package com.ss.android.lark.chatthread;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.ss.android.lark.chat.api.service.IChatService;
import com.ss.android.lark.chat.entity.chat.Chat;
import com.ss.android.lark.chat.utils.ChatStatisticsUtils;
import com.ss.android.lark.im.sdk.service.ImMessageService;

import dagger.hilt.android.dwarf.DwarfComponentProvider;
import keyevent.KeyEventDefaults;
import keyevent.KeyEventHandler;

/**
 * Key events reach KeyEventHandler before the normal dispatch, with this activity as the callback
 * for modifier and lock keys. The component is created on first request and shared by the activity
 * and both fragments.
 */
public class ChatThreadActivity extends Hilt_ChatThreadActivity implements DwarfComponentProvider, ChatThreadView.ChatThreadViewHost, KeyEventHandler.KeyCallback {
    /**
     * These extra keys are written by start and read by ChatThreadComponent when it injects the
     * container fragment.
     */
    static final String EXTRA_CHAT_ID = "chat_id";
    static final String EXTRA_THREAD_ID = "thread_id";

    /** Set by the component when the activity is injected. */
    IChatService chatService;
    /**
     * ChatThreadComponent.injectFragment reads both services to build the thread model, so the
     * activity must be injected before the thread fragment.
     */
    ImMessageService messageService;
    /**
     * Created lazily, then kept for the activity's lifetime, so every later request returns the
     * same instance.
     */
    private ChatThreadComponent component;

    public static void start(Context context, String chatId, String threadId) {
        context.startActivity(new Intent(context, ChatThreadActivity.class)
                .putExtra(EXTRA_CHAT_ID, chatId).putExtra(EXTRA_THREAD_ID, threadId));
    }

    /**
     * Both fragments forward their provideComponent_3 calls here, so all three share this one
     * component.
     */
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
        // The fragment transaction below needs this id to find its container.
        container.setId(com.ss.android.lark.R.id.chat_thread_container);
        setContentView(container);
        // On recreation the fragment manager restores the container fragment itself, so adding it
        // again would leave two copies.
        if (savedInstanceState == null) {
            // commitNow attaches the fragment synchronously, before onCreate returns.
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
        // A null chat type is stored as an empty chat_type in the statistics base info.
        ChatStatisticsUtils.setCurrentChat(chat.getId(), null);
    }

    @Override
    protected void onDestroy() {
        // Clearing before super.onDestroy means statistics stop naming this chat once the screen
        // goes away.
        ChatStatisticsUtils.setCurrentChat(null, null);
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // KeyEventHandler gets the first chance at the event; only when it returns false does the
        // normal dispatch run.
        return KeyEventHandler.getInstance().handleKeyEvent(event, this) || super.dispatchKeyEvent(event);
    }

    /** ESC (or a hardware back key) leaves the thread; other keys go on to the views. */
    @Override
    public boolean onBack() {
        // The back press runs and the key is always reported as consumed.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onAltKey(int code) {
        // Each modifier callback defers to the matching KeyEventDefaults fallback for this
        // activity, and returns its answer on whether the key was consumed.
        return KeyEventDefaults.fallbackAlt(this, code);
    }

    @Override
    public boolean onCtrlKey(int code) {
        return KeyEventDefaults.fallbackCtrl(this, code);
    }

    @Override
    public boolean onShiftKey(int code) {
        return KeyEventDefaults.fallbackShift(this, code);
    }

    @Override
    public boolean onSymKey(int code) {
        return KeyEventDefaults.fallbackSym(this, code);
    }

    @Override
    public boolean onMetaKey(int code) {
        return KeyEventDefaults.fallbackMeta(this, code);
    }

    @Override
    public boolean onFunctionKey(int code) {
        return KeyEventDefaults.fallbackFunction(this, code);
    }

    @Override
    public boolean onCapsLock() {
        return KeyEventDefaults.fallbackCapsLock(this);
    }

    @Override
    public boolean onNumLock() {
        return KeyEventDefaults.fallbackNumLock(this);
    }

    @Override
    public boolean onScrollLock() {
        return KeyEventDefaults.fallbackScrollLock(this);
    }
}
