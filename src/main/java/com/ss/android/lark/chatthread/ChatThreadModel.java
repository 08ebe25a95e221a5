/*
 * Model of the chat-thread screen: loads one thread of a chat (its root and replies) from the
 * user's chat service, sends replies into the thread through the IM SDK, and keeps the loaded
 * messages for lookups.
 */
package com.ss.android.lark.chatthread;

import com.larksuite.component.universe_design.toast.UDToast;
import com.larksuite.framework.callback.Entity.ErrorResult;
import com.larksuite.framework.callback.IGetDataCallback;
import com.ss.android.lark.biz.im.api.OpenApp;
import com.ss.android.lark.biz.im.api.TextMessageParams;
import com.ss.android.lark.chat.api.service.IChatService;
import com.ss.android.lark.chat.entity.chat.Chat;
import com.ss.android.lark.chat.entity.chatter.Chatter;
import com.ss.android.lark.chat.entity.message.Message;
import com.ss.android.lark.chat.entity.message.MessageChange;
import com.ss.android.lark.chat.entity.message.MessageInfo;
import com.ss.android.lark.chatbase.DataStream;
import com.ss.android.lark.ding.entity.DingStatus;
import com.ss.android.lark.im.sdk.service.ImMessageService;
import com.ss.android.lark.im.sdk.service.ImSdkServices;
import com.ss.android.lark.utils.LarkContext;
import com.ss.android.lark.widget.photopicker.entity.PhotoItem;
import com.ss.android.lark.widget.richtext.RichText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import anchor.AnchorInfo;
import chatdata.ChatMessagePage;
import chatdata.ChatPage;
import inputmodel.MessageInputModel;
import messageitem.MessageItem;
import readstatus.ReadStatusManager;
import translation.TranslationInfo;

/**
 * Loads are filtered down to one thread. The filtered list is exposed live, through getMessages
 * and the id lookups. Appends and updates change that same list, then report to the delegate.
 */
public class ChatThreadModel implements ChatThreadContract {
    /** A loaded message as the thread list carries it. */
    public static class ThreadMessageItem implements MessageItem<MessageInfo> {
        private final MessageInfo info;

        public ThreadMessageItem(MessageInfo info) {
            this.info = info;
        }

        @Override
        public MessageInfo getData() {
            return info;
        }
    }

    private final IChatService chatService;
    private final ImMessageService messageService;
    private String threadId;
    /**
     * Holds only the messages inThread accepts at load time; later appends are added without
     * filtering.
     */
    private final List<MessageInfo> messages = new ArrayList<>();
    /**
     * Receives one change for each appended message; readers collect them by polling.
     */
    private final DataStream<MessageChange> stream = new DataStream<>();
    private final MessageInputModel inputModel = new MessageInputModel();
    private final TranslationInfo translationInfo = new TranslationInfo();
    /**
     * create, handleChatId and their callbacks call the delegate directly, so setDelegate must run
     * before create.
     */
    private ChatThreadContractListener delegate;
    private ChatThreadCallback callback;
    private String chatId;
    private Chat chat;

    public ChatThreadModel(IChatService chatService, ImMessageService messageService, String chatId, String threadId) {
        this.chatService = chatService;
        this.messageService = messageService;
        this.chatId = chatId;
        this.threadId = threadId;
    }

    @Override
    public void setDelegate(ChatThreadContractListener delegate) {
        this.delegate = delegate;
    }

    /** Opened with no chat, the screen shows the thread of the last message of the user's first chat. */
    @Override
    public void create() {
        // With a chat id, the load starts at once and threadId stays as it was passed in.
        if (chatId != null) {
            handleChatId(chatId);
            return;
        }
        chatService.fetchChatPage(null, "0", 1, new IGetDataCallback<ChatPage>() {
            @Override
            public void onSuccess(ChatPage page) {
                // An empty page leaves no chat id, and the load below runs with null.
                String firstChatId = page.getChats().isEmpty() ? null : page.getChats().get(0).getId();
                Message last = firstChatId == null ? null : chatService.getLastMessage(firstChatId);
                if (last != null) {
                    // The thread is the last message's thread, or the message itself when it has
                    // no thread id. For example, message m9 in thread t3 gives t3; m9 with no
                    // thread id gives m9.
                    threadId = last.getThreadId() != null ? last.getThreadId() : last.getId();
                }
                // If there is no chat or no last message, threadId keeps its value; when that is
                // null, inThread keeps every message.
                handleChatId(firstChatId);
            }

            @Override
            public void onError(ErrorResult err) {
                // A failed chat fetch still runs the load, with a null chat id.
                handleChatId(null);
            }
        });
    }

    @Override
    public void destroy() {
        // Only the callback is cleared; the delegate and the loaded messages stay.
        callback = null;
    }

    private boolean inThread(Message m) {
        // A null threadId accepts every message. Otherwise only the thread root and its replies
        // pass: with threadId t3, message t3 and any message whose thread id is t3 are kept.
        return threadId == null || threadId.equals(m.getId()) || threadId.equals(m.getThreadId());
    }

    /**
     * Wraps each info in a ThreadMessageItem, keeping the order.
     */
    private static List<MessageItem> items(List<MessageInfo> infos) {
        List<MessageItem> out = new ArrayList<>();
        for (MessageInfo info : infos) {
            out.add(new ThreadMessageItem(info));
        }
        return out;
    }

    @Override
    public void handleChatId(String chatId) {
        this.chatId = chatId;
        delegate.showLoading();
        // A chat missing from getChatById skips onChatLoaded, but its messages are still fetched.
        chat = chatService.getChatById(chatId);
        if (chat != null) {
            delegate.onChatLoaded(chat);
        }
        chatService.fetchChatMessagePage(chatId, "0", Integer.MAX_VALUE, new IGetDataCallback<ChatMessagePage>() {
            @Override
            public void onSuccess(ChatMessagePage page) {
                // A reload replaces the loaded messages rather than merging with them.
                messages.clear();
                for (Message m : page.getMessages()) {
                    if (inThread(m)) {
                        messages.add(new MessageInfo(m));
                    }
                }
                // On success the order is: hide loading, then show either the empty view or all
                // rows, then report the refresh as complete. The error path never calls
                // onRefreshComplete.
                delegate.hideLoading();
                if (messages.isEmpty()) {
                    delegate.showEmptyView();
                } else {
                    delegate.onMessagesAppended(items(messages));
                }
                delegate.onRefreshComplete();
            }

            @Override
            public void onError(ErrorResult err) {
                delegate.hideLoading();
                delegate.showEmptyView();
            }
        });
    }

    @Override
    public void sendRichTextMessage(String cid, String content, RichText richText, AnchorInfo anchorInfo) {
        // Parent, root and thread id are all set to threadId, so the reply is sent into the
        // current thread under its root.
        TextMessageParams params = TextMessageParams.builder().setChatId(chatId).setRichText(richText)
                .setParentId(threadId).setRootId(threadId).setThreadId(threadId).build();
        messageService.sendMessage(params, new IGetDataCallback<String>() {
            @Override
            public void onSuccess(String messageId) {
                // The sent message is read back by its new id; if the service returns nothing, it
                // is not appended.
                Message sent = messageService.getMessage(messageId);
                if (sent != null) {
                    appendMessages(Collections.singletonList(new ThreadMessageItem(new MessageInfo(sent))));
                }
            }

            @Override
            public void onError(ErrorResult err) {
                // Failures only show a toast with the error's display text, using the application
                // context.
                UDToast.show(LarkContext.getApplication(), err.getDisplayMsg());
            }
        });
    }

    @Override
    public void appendMessages(List<MessageItem> model) {
        for (MessageItem item : model) {
            // Each item's data must be a MessageInfo, or the cast throws. Appended items skip the
            // thread filter and the duplicate check.
            messages.add((MessageInfo) item.getData());
            // One change is emitted per item, so appending three items emits three changes.
            stream.emit(new MessageChange());
        }
        // The delegate gets the whole batch at once, after every item is stored.
        delegate.onMessagesAppended(model);
    }

    @Override
    public DataStream<MessageChange> stream() {
        return stream;
    }

    @Override
    public void setCallback(ChatThreadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void loadChatTranslation(String chatId, IGetDataCallback<TranslationInfo> callback) {
        // Answers at once, on the caller's thread, with the model's own TranslationInfo.
        callback.onSuccess(translationInfo);
    }

    @Override
    public void handleCollapsingUrlPreview(String messageId, boolean part) {
    }

    @Override
    public void cancelTranslation(String chatId) {
    }

    @Override
    public MessageInputModel getMessageInputModel() {
        return inputModel;
    }

    @Override
    public List<MessageInfo> getMessages() {
        // Returns the live list rather than a copy, so changes callers make affect the model.
        return messages;
    }

    @Override
    public void checkChatAccess(String chatId, IGetDataCallback<Boolean> iGetDataCallback) {
        // The check runs on the chat cached for that id, not on the current chat.
        iGetDataCallback.onSuccess(chatService.checkLoginUserExistedInLocalChat(chatService.getChatById(chatId)));
    }

    @Override
    public void updateMessage(MessageInfo messageInfo) {
        for (int i = 0; i < messages.size(); i++) {
            // Matches by message id; only the first match is replaced. An id that is not loaded
            // changes nothing and calls no delegate method.
            if (messages.get(i).getMessage().getId().equals(messageInfo.getMessage().getId())) {
                messages.set(i, messageInfo);
                delegate.onMessageUpdated(messageInfo);
                return;
            }
        }
    }

    @Override
    public Chatter getChatter() {
        return ImSdkServices.getChatterService().getLoginChatter();
    }

    @Override
    public void onChatIdChanged(String chatId) {
        handleChatId(chatId);
    }

    @Override
    public void updateChatName(String chatId, String name) {
        chatService.updateChatName(chatId, name, new IGetDataCallback<Chat>() {
            @Override
            public void onSuccess(Chat updated) {
                // The updated chat replaces the cached one, so getCurrentChat returns it.
                chat = updated;
                delegate.onChatLoaded(updated);
            }

            @Override
            public void onError(ErrorResult err) {
                UDToast.show(LarkContext.getApplication(), err.getDisplayMsg());
            }
        });
    }

    @Override
    public void updateReactions(List<MessageItem> model) {
        for (MessageItem item : model) {
            // Each item goes through updateMessage, so reactions on messages that are not loaded
            // are ignored.
            updateMessage((MessageInfo) item.getData());
        }
    }

    @Override
    public void updateDingStatus(String messageId, DingStatus status, boolean timeOut) {
    }

    @Override
    public MessageInfo getMessageInfoById(String messageId) {
        // A linear search that returns the first message with the id, or null when none matches.
        for (MessageInfo info : messages) {
            if (info.getMessage().getId().equals(messageId)) {
                return info;
            }
        }
        return null;
    }

    @Override
    public List<PhotoItem> getAllImageAndStickers(String messageId, boolean quoted) {
        return new ArrayList<>();
    }

    @Override
    public TranslationInfo getTranslateHelper() {
        return translationInfo;
    }

    @Override
    public Chat getCurrentChat() {
        return chat;
    }

    @Override
    public Chatter getP2pChatter() {
        return null;
    }

    @Override
    public void readAudioMessage(String messageId) {
        // The read mark goes to the read-status manager of the chat currently loaded.
        ReadStatusManager.forChat(chatId).markRead(messageId);
    }

    @Override
    public void refillData() {
        // Reloads the current chat through handleChatId, which replaces the loaded messages.
        handleChatId(chatId);
    }

    @Override
    public OpenApp getOpenApp() {
        return null;
    }
}
