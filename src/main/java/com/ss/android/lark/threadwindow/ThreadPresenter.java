/*
 * Declares the operations a thread screen's controller offers: reading chat and thread state,
 * loading pages of thread messages, sending, editing, recalling, forwarding and translating
 * messages, and managing the draft. Most loaders return nothing and deliver a ModelData of
 * ThreadEntity, a Boolean or a list through the IGetDataCallback they are passed. The nested
 * ThreadPresenterCallback is the reverse channel. Through it the presenter reports loaded data,
 * failures, loading progress and state changes, and asks for header and footer views by index.
 */
package com.ss.android.lark.threadwindow;

import android.app.Activity;
import android.content.Context;

import com.larksuite.framework.callback.Entity.ErrorResult;
import com.larksuite.framework.callback.IGetDataCallback;
import com.ss.android.lark.auditsdk.v2.receivecheck.AuthorityChecker;
import com.ss.android.lark.chat.base.view.vo.ThreadMessageVO;
import com.ss.android.lark.chat.chatwindow.chat.v2.component.message.IMessageListComponent;
import com.ss.android.lark.chat.core.model.ModelData;
import com.ss.android.lark.chat.entity.chat.Chat;
import com.ss.android.lark.chat.entity.chat.PickChatEntity;
import com.ss.android.lark.chat.entity.message.MessageInfo;
import com.ss.android.lark.chat.entity.sticker.Sticker;
import com.ss.android.lark.chat.entity.thread.ThreadEntity;
import com.ss.android.lark.dto.group.GroupRecallEntity;
import com.ss.android.lark.dto.translate.TranslateState;
import com.ss.android.lark.keyboard.base.ReEditInfo;
import com.ss.android.lark.widget.richtext.RichText;

import footer.FooterView;
import layout.LayoutHolder;
import messagemenu.MessageMenuAnchor;
import presenter.IPresenter;
import translation.TranslateResult;

import java.util.List;

/**
 * Implementations must supply every method, because none here has a default body.
 */
public interface ThreadPresenter extends IPresenter {
    boolean canSend();

    boolean containsPosition(int i);

    void deleteMessage(int i);

    void dismissPanel();

    void finishThread();

    AuthorityChecker getAuthorityChecker();

    Chat getChat();

    RichText getDraft();

    int getExpiredPeriodTime();

    String getThreadId();

    int getTopicCount();

    int getUnreadCount();

    boolean hasContent();

    boolean isAtBottom();

    boolean isFirstScreen();

    boolean isLoading();

    boolean isMuted();

    boolean isScrolledToBottom();

    boolean isSubscribed();

    boolean isTopicMode();

    boolean isTranslating();

    /**
     * loadLatestMessages, loadMessagesAround, loadMessagesAfter, loadMessagesBefore,
     * loadMessagesAt, loadSpecificData and loadThreadData all report the same ModelData of
     * ThreadEntity type, so one callback implementation can serve any of them.
     */
    void loadLatestMessages(IGetDataCallback<ModelData<ThreadEntity>> iGetDataCallback);

    void loadMessagesAround(int i, IGetDataCallback<ModelData<ThreadEntity>> iGetDataCallback);

    void removeThread(int i);

    /**
     * replyWithRichText and sendRichText take the same three value types in different orders, so a
     * swapped call fails to compile rather than passing values to the wrong parameter.
     */
    void replyWithRichText(RichText richText, String str, boolean z);

    void sendRichText(String str, RichText richText, boolean z);

    void setChatSettings(Chat chat, IGetDataCallback<Boolean> iGetDataCallback);

    void setTopicTitle(int i, String str);

    /**
     * Almost every method here returns void. The exceptions are getFooterView, getHeaderView and
     * showQuotaLimitDialog, whose return values the presenter receives, so an implementation must
     * answer those three directly rather than later.
     */
    public interface ThreadPresenterCallback {
        void onChatUpdated(Chat chat);

        void onDataLoaded(ModelData<ThreadEntity> modelData);

        void onLoadFailed(ErrorResult errorResult);

        void onLoadingStarted();

        void onPageChanged(int i);

        void onSendFailed(ErrorResult errorResult);

        void onThreadLoaded(ThreadEntity threadEntity);

        void onUnreadCountChanged(int i);

        void onTitleChanged(String str);

        FooterView getFooterView(int i);

        LayoutHolder getHeaderView(int i);

        void showToast(String str);

        void onLoadingFinished();

        void onItemChanged(int i);

        void onThreadMessageChanged(ThreadEntity threadEntity, MessageInfo messageInfo);

        void onTranslateStateChanged(TranslateState translateState);

        void onChatRemoved();

        void onTimeFormatChanged(boolean z);

        /**
         * Takes an Activity rather than a Context, and its boolean is the only outcome any method
         * of this callback reports back to the presenter.
         */
        boolean showQuotaLimitDialog(Activity activity, int i);

        void showUnifiedStorageLimitCTADialog(Activity activity);

        void onRequestFailed(ErrorResult errorResult);

        void onListReset();

        void onDataChanged();

        void onFirstPageLoaded();

        void onDataLoadedAt(int i, ModelData<ThreadEntity> modelData);

        void onLastPageLoaded();
    }

    void reEditMessage(String str, RichText richText, ReEditInfo reEditInfo);

    void sendSticker(Sticker sticker, IGetDataCallback<Boolean> iGetDataCallback);

    void shareToChats(String str, List<String> list, List<PickChatEntity> list2, IGetDataCallback<Boolean> iGetDataCallback);

    void loadThreadInfo(IGetDataCallback<Boolean> iGetDataCallback);

    void reloadFirstPage();

    void loadMessagesAfter(int i, IGetDataCallback<ModelData<ThreadEntity>> iGetDataCallback);

    /**
     * Unlike the other loaders, loadMessagesBefore takes its callback first and its int second, so
     * arguments must be given in that order.
     */
    void loadMessagesBefore(IGetDataCallback<ModelData<ThreadEntity>> iGetDataCallback, int i);

    /**
     * The callback receives a list of GroupRecallEntity, the same element type as the request
     * list.
     */
    void recallGroupMessages(String str, List<GroupRecallEntity> list, IGetDataCallback<List<GroupRecallEntity>> iGetDataCallback);

    void translateMessages(List<String> list);

    /**
     * Completion is signalled through IMessageListComponent.VoidListener instead of the
     * IGetDataCallback used by the other asynchronous methods here.
     */
    void checkToClearDataStore(int i, IMessageListComponent.VoidListener voidListener);

    void forwardMessages(List<String> list, int i);

    boolean isMessageRecallable(int i);

    void openChatDetail(Context context, String str);

    void loadPinnedMessages(IGetDataCallback<List<MessageInfo>> iGetDataCallback);

    void clearDraft();

    void toggleAudioText(String str, boolean z);

    void loadTranslation(String str, IGetDataCallback<TranslateResult> iGetDataCallback);

    void loadTopicReplies(String str, IGetDataCallback<Boolean> iGetDataCallback);

    boolean isMessageSelected(int i);

    void refillData();

    void reloadData();

    void updateFeedCardReadStatus(boolean z);

    void loadMessagesAt(int i, IGetDataCallback<ModelData<ThreadEntity>> iGetDataCallback);

    void loadSpecificData(int i, IGetDataCallback<ModelData<ThreadEntity>> iGetDataCallback);

    /**
     * Takes the same MessageMenuAnchor and ThreadMessageVO pair that
     * ThreadView.ThreadViewDelegate.onMessageMenu receives, so a delegate can pass its arguments
     * straight through.
     */
    void showMessageMenu(MessageMenuAnchor messageMenuAnchor, ThreadMessageVO<?> threadMessageVO);

    void loadThreadData(IGetDataCallback<ModelData<ThreadEntity>> iGetDataCallback);
}
