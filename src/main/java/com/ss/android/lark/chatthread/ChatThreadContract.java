/*
 * Data side of the chat thread, typed as a ResourceUtils over MessageInfo with its own listener.
 * Callers push message lists in with appendMessages and updateReactions, and look messages up by
 * id. Changes come back through stream() or a ChatThreadCallback set with setCallback. The
 * listener reports loading, chat, translation, scroll and message events back to the presentation
 * layer. Translation loading and access checks answer asynchronously through IGetDataCallback
 * instead of returning a value.
 */
package com.ss.android.lark.chatthread;

import com.larksuite.framework.callback.IGetDataCallback;
import com.ss.android.lark.biz.im.api.OpenApp;
import com.ss.android.lark.chat.entity.chat.Chat;
import com.ss.android.lark.chat.entity.chatter.Chatter;
import com.ss.android.lark.chat.entity.message.MessageChange;
import com.ss.android.lark.chat.entity.message.MessageInfo;
import com.ss.android.lark.chatbase.DataStream;
import com.ss.android.lark.contact.entity.UserRelationResponse;
import com.ss.android.lark.ding.entity.DingStatus;
import com.ss.android.lark.dto.translate.TranslateState;
import com.ss.android.lark.widget.photopicker.entity.PhotoItem;
import com.ss.android.lark.widget.richtext.RichText;

import java.util.List;

import anchor.AnchorInfo;
import audio.AudioHelper;
import inputmodel.MessageInputModel;
import messageitem.MessageItem;
import mvp.ResourceUtils;
import translation.TranslationInfo;

public interface ChatThreadContract extends ResourceUtils<MessageInfo, ChatThreadContract.ChatThreadContractListener> {

    /**
     * Pairs showLoading with hideLoading, and onRefreshComplete or showEmptyView with the end of a
     * load.
     */
    interface ChatThreadContractListener extends ResourceUtils.Delegate {

        AudioHelper getAudioHelper();

        void showLoading();

        void onChatLoaded(Chat chat);

        void onTranslateStateChanged(TranslateState translateState);

        void hideLoading();

        void onScrollPositionChanged(int position);

        void onUserRelationChanged(String chatterId, UserRelationResponse response);

        /**
         * Single-message counterpart of onMessagesAppended.
         */
        void onMessageUpdated(MessageInfo messageInfo);

        void onRefreshComplete();

        void showEmptyView();

        void onMessagesAppended(List<MessageItem> messageItems);

        void onTimeFormatChanged(boolean use24Hours);
    }

    OpenApp getOpenApp();

    void sendRichTextMessage(String cid, String content, RichText richText, AnchorInfo anchorInfo);

    void appendMessages(List<MessageItem> model);

    /**
     * Pull-style source of message changes, alongside the push-style ChatThreadCallback.
     */
    DataStream<MessageChange> stream();

    void setCallback(ChatThreadCallback callback);

    /**
     * The result arrives only through the callback; cancelTranslation takes the same chat id.
     */
    void loadChatTranslation(String chatId, IGetDataCallback<TranslationInfo> callback);

    void handleChatId(String chatId);

    void handleCollapsingUrlPreview(String messageId, boolean part);

    void cancelTranslation(String chatId);

    MessageInputModel getMessageInputModel();

    List<MessageInfo> getMessages();

    /**
     * The Boolean answer is delivered through the callback, not returned.
     */
    void checkChatAccess(String chatId, IGetDataCallback<Boolean> iGetDataCallback);

    void updateMessage(MessageInfo messageInfo);

    Chatter getChatter();

    void onChatIdChanged(String chatId);

    void updateChatName(String chatId, String name);

    /**
     * Takes the same MessageItem list type as appendMessages.
     */
    void updateReactions(List<MessageItem> model);

    void updateDingStatus(String messageId, DingStatus status, boolean timeOut);

    MessageInfo getMessageInfoById(String messageId);

    /**
     * Collects PhotoItems for the given message id; the quoted flag is passed through to the
     * implementation.
     */
    List<PhotoItem> getAllImageAndStickers(String messageId, boolean quoted);

    TranslationInfo getTranslateHelper();

    Chat getCurrentChat();

    /**
     * Separate from getChatter, which has the same return type.
     */
    Chatter getP2pChatter();

    void readAudioMessage(String messageId);

    void refillData();
}
