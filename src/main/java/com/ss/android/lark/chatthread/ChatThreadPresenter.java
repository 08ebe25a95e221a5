/*
 * Presenter of the chat-thread screen: passes what the model loads to the view, and what the user
 * does in the view (send, rename, reactions) to the model.
 */
package com.ss.android.lark.chatthread;

import android.view.View;

import com.larksuite.framework.callback.IGetDataCallback;
import com.larksuite.framework.mvp.BasePresenter;
import com.ss.android.lark.biz.im.api.OpenApp;
import com.ss.android.lark.chat.chatwindow.chat.v2.push.PushHandler;
import com.ss.android.lark.chat.entity.chat.Chat;
import com.ss.android.lark.chat.entity.chatter.Chatter;
import com.ss.android.lark.chat.entity.message.Message;
import com.ss.android.lark.chat.entity.message.MessageInfo;
import com.ss.android.lark.chat.service.impl.MonitorMessageSendCallback;
import com.ss.android.lark.contact.entity.UserRelationResponse;
import com.ss.android.lark.dto.translate.TranslateState;
import com.ss.android.lark.widget.photopicker.animation.activitytransition.ActivityTransitionLauncher;
import com.ss.android.lark.widget.photopicker.entity.PhotoItem;
import com.ss.android.lark.widget.richtext.RichText;

import java.util.List;

import anchor.AnchorInfo;
import audio.AudioHelper;
import chatextra.ChatExtra;
import messageitem.MessageItem;
import translation.TranslationInfo;

/**
 * Connects the two MVP sides. The model gets a ModelListener here, and the view gets a
 * ViewListener returned from createViewDelegate to the base class. Each side then reaches the
 * other only through these listeners.
 */
public class ChatThreadPresenter extends BasePresenter<ChatThreadContract, ChatThreadView, ChatThreadView.ChatThreadViewListener> {

    public ChatThreadPresenter(ChatThreadContract model, ChatThreadView view) {
        super(model, view);
        // The model's delegate is set inside the constructor, so any callback the model makes
        // later reaches this presenter's view.
        model.setDelegate(new ModelListener());
    }

    @Override
    protected ChatThreadView.ChatThreadViewListener createViewDelegate() {
        return new ViewListener();
    }

    /**
     * Model-to-view callbacks. Each one forwards to a single view method, and the ones with empty
     * bodies drop their event.
     */
    private final class ModelListener implements ChatThreadContract.ChatThreadContractListener {
        @Override
        public AudioHelper getAudioHelper() {
            // The audio helper belongs to the view, which creates it as a field, and the model
            // borrows that same instance through this call.
            return getView().getAudioHelper();
        }

        @Override
        public void showLoading() {
            getView().showLoadingView();
        }

        @Override
        public void onChatLoaded(Chat chat) {
            getView().updateChat(chat);
        }

        @Override
        public void onTranslateStateChanged(TranslateState translateState) {
            getView().showTranslateState(translateState);
        }

        @Override
        public void hideLoading() {
            // Ending a load maps to dismissDialog, which in ChatThreadViewImpl clears the status
            // line that showLoadingView filled.
            getView().dismissDialog();
        }

        @Override
        public void onScrollPositionChanged(int position) {
        }

        @Override
        public void onUserRelationChanged(String chatterId, UserRelationResponse response) {
            getView().showUserRelation(chatterId, response);
        }

        @Override
        public void onMessageUpdated(MessageInfo messageInfo) {
            getView().showMessage(messageInfo);
        }

        @Override
        public void onRefreshComplete() {
            // A finished refresh only redraws the title. Messages are redrawn through the message
            // callbacks.
            getView().refreshTitle();
        }

        @Override
        public void showEmptyView() {
            getView().showMessages(java.util.Collections.emptyList());
        }

        @Override
        public void onMessagesAppended(List<MessageItem> messageItems) {
            // The rows are shown before the scroll, and ChatThreadViewImpl posts the scroll, so it
            // runs after the new rows are laid out.
            getView().showMessages(messageItems);
            getView().scrollToBottom();
        }

        @Override
        public void onTimeFormatChanged(boolean use24Hours) {
        }
    }

    /**
     * View-to-model calls. Reads are answered by the model, except loadChatExtra and the two
     * getters that return null.
     */
    private final class ViewListener implements ChatThreadView.ChatThreadViewListener {
        @Override
        public void loadTranslation(String messageId, IGetDataCallback<TranslationInfo> callback) {
            getModel().loadChatTranslation(getModel().getCurrentChat().getId(), callback);
        }

        @Override
        public void onTopicChanged(String topicName) {
        }

        @Override
        public List<MessageInfo> getMessages() {
            // ChatThreadViewImpl rebuilds its whole row list from this list on every showMessages.
            return getModel().getMessages();
        }

        @Override
        public void onDraftChanged(String draftId) {
        }

        @Override
        public void loadChatExtra(IGetDataCallback<ChatExtra> callback) {
            // Answers at once with a new ChatExtra, without asking the model.
            callback.onSuccess(new ChatExtra());
        }

        @Override
        public void onTitleChanged(String title) {
        }

        @Override
        public Chatter getChatter() {
            return getModel().getChatter();
        }

        @Override
        public void onMessageAtChanged(String messageId) {
        }

        @Override
        public void onImageClicked(View originalView, PhotoItem initialItem, List<PhotoItem> items, boolean isRead,
                ActivityTransitionLauncher.LocationInfo info, Message.SourceType parentSourceType) {
            // The preview position is the index of initialItem in items. For items [a, b, c] and
            // initialItem b, it is 1. If initialItem is not in the list, it is -1.
            getView().showImagePreview(items.indexOf(initialItem), items, originalView, isRead, info, parentSourceType);
        }

        @Override
        public void updateReactions(List<MessageItem> messageItems) {
            getModel().updateReactions(messageItems);
        }

        @Override
        public void onReactionClicked(MessageItem<?> messageItem, boolean addOrDelete, String emojiStr, String emojiKey) {
        }

        @Override
        public void onMentionClicked(String userId) {
        }

        @Override
        public void onChatNameChanged(String chatId, String name) {
            // The chat id comes from the view, so the rename targets whichever chat the view
            // names, not necessarily the current one.
            getModel().updateChatName(chatId, name);
        }

        @Override
        public MonitorMessageSendCallback getMessageSendCallback() {
            return null;
        }

        @Override
        public OpenApp getOpenApp() {
            return getModel().getOpenApp();
        }

        @Override
        public void sendRichText(String content, String contentType, RichText richText, AnchorInfo anchorInfo) {
            // Only content, richText and anchorInfo reach the model. contentType is not passed on.
            getModel().sendRichTextMessage(null, content, richText, anchorInfo);
        }

        @Override
        public PushHandler getPushHandler() {
            return null;
        }

        @Override
        public void showReactions(List<MessageItem> reactions) {
        }

        @Override
        public List<PhotoItem> getAllImageAndStickers(String messageId, boolean quoted) {
            return getModel().getAllImageAndStickers(messageId, quoted);
        }

        @Override
        public MessageInfo getMessageInfoById(String messageId) {
            // ChatThreadViewImpl's row binder calls this once per bound row to fetch the message
            // whose text it shows.
            return getModel().getMessageInfoById(messageId);
        }

        @Override
        public void handleCollapsingUrlPreview(String messageId, boolean part) {
            getModel().handleCollapsingUrlPreview(messageId, part);
        }

        @Override
        public void refillData() {
            // The view's refill request goes straight to the model, and the presenter adds no
            // state.
            getModel().refillData();
        }
    }
}
