/*
 * View side of the chat thread and its two collaborators. ChatThreadViewHost supplies the fragment
 * manager and the activity, and handles finish and back. ChatThreadViewListener receives user
 * actions (image, reaction and mention clicks, sending rich text, draft and title changes) and
 * supplies data such as messages, translations and chat extras. Control leaves the view through
 * the listener. Results come back in through the view's show, update and scroll methods.
 */
package com.ss.android.lark.chatthread;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.larksuite.framework.callback.IGetDataCallback;
import com.ss.android.lark.biz.im.api.OpenApp;
import com.ss.android.lark.chat.chatwindow.chat.v2.push.PushHandler;
import com.ss.android.lark.chat.entity.chat.Chat;
import com.ss.android.lark.chat.entity.chatter.Chatter;
import com.ss.android.lark.chat.entity.message.Message;
import com.ss.android.lark.chat.entity.message.MessageInfo;
import com.ss.android.lark.chat.service.impl.MonitorMessageSendCallback;
import com.ss.android.lark.chatthread.view.ThreadBaseView;
import com.ss.android.lark.contact.entity.UserRelationResponse;
import com.ss.android.lark.dto.translate.TranslateState;
import com.ss.android.lark.widget.photopicker.animation.activitytransition.ActivityTransitionLauncher;
import com.ss.android.lark.widget.photopicker.entity.PhotoItem;
import com.ss.android.lark.widget.richtext.RichText;

import java.util.List;

import anchor.AnchorInfo;
import audio.AudioHelper;
import chatextra.ChatExtra;
import inputmodel.MessageInputModel;
import messageitem.MessageItem;
import threaddata.ThreadData;
import translation.TranslationInfo;

public interface ChatThreadView extends ThreadBaseView<ChatThreadView.ChatThreadViewListener> {

    /**
     * Besides navigation, the host receives onChatUpdated, the same signature the view itself
     * declares.
     */
    interface ChatThreadViewHost extends ThreadBaseView.ViewDependency<ChatThreadView> {
        FragmentManager getHostFragmentManager();

        void finish();

        Activity getActivity();

        void onChatUpdated(Chat chat);

        void onBackPressed();

    }

    /**
     * Several methods mirror ChatThreadContract (getMessages, getChatter, getOpenApp, refillData,
     * getMessageInfoById, getAllImageAndStickers, handleCollapsingUrlPreview), so a listener can
     * forward them.
     */
    interface ChatThreadViewListener extends ThreadBaseView.Delegate {
        /**
         * Asynchronous; the TranslationInfo is delivered only through the callback.
         */
        void loadTranslation(String messageId, IGetDataCallback<TranslationInfo> callback);

        void onTopicChanged(String topicName);

        List<MessageInfo> getMessages();

        void onDraftChanged(String draftId);


        void loadChatExtra(IGetDataCallback<ChatExtra> callback);

        void onTitleChanged(String title);

        Chatter getChatter();

        void onMessageAtChanged(String messageId);

        /**
         * Takes the same view, read flag, location info and source type as showImagePreview, with
         * the clicked PhotoItem in place of a position.
         */
        void onImageClicked(View originalView, PhotoItem initialItem, List<PhotoItem> items, boolean isRead, ActivityTransitionLauncher.LocationInfo info, Message.SourceType parentSourceType);

        void updateReactions(List<MessageItem> messageItems);

        void onReactionClicked(MessageItem<?> messageItem, boolean addOrDelete, String emojiStr, String emojiKey);

        void onMentionClicked(String userId);

        void onChatNameChanged(String chatId, String name);

        MonitorMessageSendCallback getMessageSendCallback();

        OpenApp getOpenApp();

        /**
         * Unlike ChatThreadContract.sendRichTextMessage, this takes a content type and no cid.
         */
        void sendRichText(String content, String contentType, RichText richText, AnchorInfo anchorInfo);

        PushHandler getPushHandler();

        void showReactions(List<MessageItem> reactions);

        /**
         * Same signature as the contract method of the same name.
         */
        List<PhotoItem> getAllImageAndStickers(String messageId, boolean quoted);

        MessageInfo getMessageInfoById(String messageId);

        void handleCollapsingUrlPreview(String messageId, boolean part);

        void refillData();
    }

    /**
     * Same return type as the contract listener's getAudioHelper.
     */
    AudioHelper getAudioHelper();


    void onStop();

    void showUserRelation(String chatterId, UserRelationResponse userRelationResponse);


    void onChatUpdated(Chat chat);

    void hideKeyboard();

    /**
     * The MessageInputModel is the same type that ChatThreadContract.getMessageInputModel returns.
     */
    void showInputPanel(ThreadData model, MessageInputModel inputModel);


    void showMessage(MessageInfo messageInfo);

    void showMessages(List<MessageItem> messageItems);


    void showQuote(RichText quotedRichText, String senderName, RichText quoteRichText);


    void showLoadingView();

    void dismissDialog();

    void scrollToBottom();

    /**
     * currentPosition indexes into imageItems.
     */
    void showImagePreview(int currentPosition, List<PhotoItem> imageItems, View originView, boolean isRead, ActivityTransitionLauncher.LocationInfo info, Message.SourceType parentSourceType);

    void refreshTitle();

    Activity getActivity();
    void showTranslateState(TranslateState translateState);
    /**
     * Both this and onChatUpdated take a Chat.
     */
    void updateChat(Chat chat);

    /**
     * Takes a plain int; the range is left to the implementation.
     */
    void setUnreadCount(int count);
}
