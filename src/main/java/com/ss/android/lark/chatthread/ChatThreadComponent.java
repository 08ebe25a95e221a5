/*
 * Dependencies of one chat-thread screen: the app's chat service (which follows the signed-in
 * user) and the IM SDK message service for the activity, the chat and thread ids for the container,
 * and the thread model for the fragment.
 */
package com.ss.android.lark.chatthread;

import com.ss.android.lark.chat.api.service.IChatService;
import com.ss.android.lark.im.sdk.service.ImSdkServices;

import loader.ComponentLoader;

final class ChatThreadComponent implements ChatThreadActivityInjector, ChatThreadContainerFragmentInjector, ChatThreadFragmentInjector {
    private final ChatThreadActivity activity;

    ChatThreadComponent(ChatThreadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void injectActivity(ChatThreadActivity target) {
        target.chatService = ComponentLoader.getAppComponent(target, IChatService.class);
        target.messageService = ImSdkServices.getMessageService();
    }

    @Override
    public void injectContainerFragment(ChatThreadContainerFragment target) {
        target.chatId = activity.getIntent().getStringExtra(ChatThreadActivity.EXTRA_CHAT_ID);
        target.threadId = activity.getIntent().getStringExtra(ChatThreadActivity.EXTRA_THREAD_ID);
    }

    @Override
    public void injectFragment(ChatThreadFragment target) {
        ChatThreadContainerFragment container = (ChatThreadContainerFragment) target.requireParentFragment();
        target.model = new ChatThreadModel(activity.chatService, activity.messageService, container.chatId, container.threadId);
    }
}
