/*
 * Declares what a thread screen's view must be able to do. It shows and updates the message list,
 * pages and scrolls it, and controls the input box, keyboard and editor. It also shows loading,
 * empty, error, toast, title, badge and translation states. Its type parameter ties it to the
 * nested ThreadViewDelegate, through which the view forwards user actions such as sending, paging,
 * reacting, recalling, translating and opening menus and links. Through the same delegate the view
 * asks questions it cannot answer itself, such as whether more items exist above or whether a
 * message is selectable.
 */
package com.ss.android.lark.threadwindow;

import android.content.Context;
import android.view.View;

import com.larksuite.framework.callback.Entity.ErrorResult;
import com.larksuite.framework.callback.IGetDataCallback;
import com.larksuite.framework.mvp.IView;
import com.ss.android.lark.biz.im.api.ThreadTopic;
import com.ss.android.lark.chat.base.view.vo.ThreadMessageVO;
import com.ss.android.lark.chat.entity.chat.Chat;
import com.ss.android.lark.chat.entity.message.Message;
import com.ss.android.lark.chat.entity.message.MessageInfo;
import com.ss.android.lark.chat.entity.sticker.Sticker;
import com.ss.android.lark.chat.entity.thread.ThreadEntity;
import com.ss.android.lark.dto.group.GroupRecallEntity;
import com.ss.android.lark.dto.translate.TranslateState;
import com.ss.android.lark.widget.richtext.RichText;

import footer.FooterView;
import layout.LayoutHolder;
import menu.MenuItem;
import messagemenu.MessageMenuAnchor;
import recommend.RecommendItem;
import translation.TranslateResult;

import java.util.List;

/**
 * Parameterising IView on its own nested delegate means every implementation is typed to receive
 * exactly a ThreadViewDelegate.
 */
public interface ThreadView extends IView<ThreadView.ThreadViewDelegate> {
    /**
     * appendMessages carries an int and a flag before the list, while updateMessages has only the
     * flag, so the two are not interchangeable at call sites.
     */
    void appendMessages(int i, boolean z, List<ThreadMessageVO> list);

    void clearInput();

    /**
     * getFooterView and getHeaderView have the same signatures as on
     * ThreadPresenter.ThreadPresenterCallback, so one class implementing both interfaces satisfies
     * each pair with a single body.
     */
    FooterView getFooterView(int i);

    LayoutHolder getHeaderView(int i);

    int getItemCount();

    MenuItem getMenuItem(int i);

    int getPageSize();

    void hideEmptyView();

    void hideKeyboard();

    void hideLoading();

    boolean isInputFocused();

    void onResume();

    void refreshHeader();

    void refreshList();

    void resetList();

    void scrollToLatest();

    void setInputEnabled(boolean z);

    void setItemChecked(int i, boolean z);

    /**
     * Takes a boxed Boolean, so a caller may pass null; an implementation that unboxes it without
     * checking would throw NullPointerException.
     */
    void setLoadingVisible(Boolean bool);

    void setMenuVisible(int i);

    void showChatInfo(Chat chat);

    void showChatMembers(boolean z, Chat chat, List<String> list);

    void showCount(int i);

    void showDraftText(String str);

    void showEditor(Chat chat, String str, RichText richText, boolean z);

    void showEmptyView();

    void showErrorView();

    void showKeyboard();

    void showLoadError(ErrorResult errorResult);

    void showLoadMoreState(int i, int i2, boolean z);

    void showNetworkError();

    void showPinnedMessage(Message message);

    void showQuoteMessage(String str, Message message, Message message2, String str2);

    void showRecallHint(Message message);

    void showReplyMessage(Message message);

    void showSendError(ErrorResult errorResult);

    void showSenderName(String str);

    void showSubscribeHint();

    /**
     * Three booleans sit side by side here, so arguments given in the wrong order still compile;
     * callers must match the order the implementation expects.
     */
    void showThreadDetail(String str, ThreadTopic threadTopic, Chat chat, boolean z, boolean z2, boolean z3, int i);

    void showThreadMessage(ThreadEntity threadEntity, MessageInfo messageInfo);

    void showTitle(String str);

    void showToast(String str);

    void showTranslateState(TranslateState translateState);

    void showTranslations(List<MessageInfo> list);

    void showUnreadBadge(int i);

    void updateChat(Chat chat);

    void updateMessages(boolean z, List<ThreadMessageVO> list);

    void updateScrollPosition(int i, int i2);

    /**
     * Extends IViewDelegate, so whatever that interface requires comes on top of these methods.
     * The view calls it both to report actions and to query state such as hasMoreTop, isEditable
     * and isPinned.
     */
    public interface ThreadViewDelegate extends IViewDelegate {
        void onMessageAction(int i, String str, boolean z);

        void onAttach(Context context);

        void onPageSelected(int i);

        void onTopicChanged(int i, String str);

        /**
         * The two booleans follow the Chat directly, so swapped flags compile without error.
         */
        void onSendMessage(String str, Chat chat, boolean z, boolean z2, int i);

        void onTextChanged(String str, boolean z);

        void onRetry();

        void onDraftChanged(String str);

        void onScrollTo(int i);

        void onReactionAdded(String str, String str2, String str3);

        void onAtMention(String str, String str2, int i);

        void onLinkClick(String str);

        void onItemLongPress(int i);

        boolean isEditable();

        boolean hasMoreTop();

        void onReportMessage(String str, String str2, int i, String str3, int i2);

        void onUrlOpen(String str);

        void onEmojiReact(String str, int i);

        void onFinish();

        void onTopicSelected(String str, int i);

        void onRefresh();

        void onNameClick(String str);

        /**
         * Nothing in this signature promises a non-null MessageInfo, so callers should check the
         * result before using it.
         */
        MessageInfo findMessage(String str, int i);

        void onEditConfirm(String str, String str2, RichText richText, int i);

        boolean isMessageSelectable(int i);

        void onDeleteMessage(int i);

        void onForward(String str, List<GroupRecallEntity> list);

        void onBackClick();

        boolean isPinned();

        void onOpenThread(String str, int i, Chat chat, int i2);

        void onDetach();

        void onAvatarClick(Context context, View view, String str);

        void onPageLoad(int i);

        boolean hasMessageAt(int i);

        /**
         * onChatSettingsRequested and recallMessages share their parameter types with
         * ThreadPresenter.setChatSettings and recallGroupMessages, so a delegate can forward the
         * arguments and callback unchanged.
         */
        void onChatSettingsRequested(Chat chat, IGetDataCallback<Boolean> iGetDataCallback);

        void recallMessages(String str, List<GroupRecallEntity> list, IGetDataCallback<List<GroupRecallEntity>> iGetDataCallback);

        boolean isMuteEnabled();

        void onItemToggled(int i, boolean z);

        void onLoadMore();

        /**
         * Same parameters as ThreadPresenter.sendSticker, including the Boolean callback.
         */
        void onStickerSent(Sticker sticker, IGetDataCallback<Boolean> iGetDataCallback);

        void onTranslate(List<String> list, int i);

        void onReplyClick(String str, String str2, boolean z);

        void onRecommendSelected(RecommendItem recommendItem, int i);

        void onSelectionChanged(List<String> list);

        void onMessageMenu(MessageMenuAnchor messageMenuAnchor, ThreadMessageVO<?> threadMessageVO);

        /**
         * getUnreadCount, getExpiredPeriodTime and refillData also appear with identical
         * signatures on ThreadPresenter.
         */
        int getUnreadCount();

        void onInputFocused();

        void onViewCreated();

        boolean hasUnsentDraft();

        void onJumpToMessage(String str, Chat chat, int i);

        void onMenuClick(View view, String str, boolean z, int i);

        /**
         * Matches ThreadPresenter.loadTranslation, so the TranslateResult callback can be handed
         * on as is.
         */
        void onLoadTranslation(String str, IGetDataCallback<TranslateResult> iGetDataCallback);

        /**
         * Answers with a bare boolean and gives the view no reason when loading more is refused.
         */
        boolean checkCanDoLoadMore();

        String getChatId();

        int getExpiredPeriodTime();

        void refillData();
    }
}
