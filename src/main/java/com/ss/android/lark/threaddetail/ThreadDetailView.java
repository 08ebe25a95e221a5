/*
 * Declares the view half of the thread detail screen. The presenter drives it through rendering
 * calls: message lists, scrolling, loading, empty, retry and error states, titles, drafts, photo
 * previews and unread counts. User actions travel the other way through the nested
 * ThreadDetailViewDelegate, which is the type IView is parameterised with. The delegate also
 * offers read accessors such as getChat, getThreadTopic and getMessageInfoById, so the view can
 * read state on demand. Two small callback interfaces sit inside the delegate:
 * RichTextConfirmListener for the rich-text confirm step, and ChatSelectListener, which
 * ThreadDetailModel also accepts.
 */
package com.ss.android.lark.threaddetail;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

import com.larksuite.framework.callback.Entity.ErrorResult;
import com.larksuite.framework.callback.IGetDataCallback;
import com.larksuite.framework.mvp.IView;
import com.ss.android.lark.biz.im.api.ThreadTopic;
import com.ss.android.lark.chat.entity.chat.Chat;
import com.ss.android.lark.chat.entity.chatter.ChatChatter;
import com.ss.android.lark.chat.entity.chatter.Chatter;
import com.ss.android.lark.chat.entity.message.MentionInfo;
import com.ss.android.lark.chat.entity.message.Message;
import com.ss.android.lark.chat.entity.message.MessageInfo;
import com.ss.android.lark.chat.entity.reaction.ReactionInfo;
import com.ss.android.lark.chat.entity.sticker.Sticker;
import com.ss.android.lark.chat.entity.sticker.StickerFileInfo;
import com.ss.android.lark.dto.draft.Draft;
import com.ss.android.lark.dto.translate.TranslateState;
import com.ss.android.lark.widget.photopicker.animation.activitytransition.ActivityTransitionLauncher;
import com.ss.android.lark.widget.photopicker.entity.Photo;
import com.ss.android.lark.widget.photopicker.entity.PhotoItem;
import com.ss.android.lark.widget.richtext.RichText;

import adapter.MessageAdapter;
import chatinput.ChatView;
import editor.EditPage;
import emoji.EmojiPanel;
import h5session.H5DefaultSession;
import listitem.MessageListItem;
import messageitem.MessageItem;
import messageitem.MessageItemAction;
import tuple.KeyValuePair;
import userinfo.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * ThreadDetail视图定义，仿Chat视图
 */

public interface ThreadDetailView extends IView<ThreadDetailView.ThreadDetailViewDelegate> {

    /**
     * 显示消息列表
     *
     * @param messages
     * @param needProcess  是否需要处理post和卡片消息(例如翻译等)
     * @param dataComplete 消息列表是否完整(影响是否显示空视图)
     */
    void showMessages(List<MessageListItem> messages, boolean needProcess, boolean dataComplete);

    /**
     * 设置刷新完成
     */
    void setRefreshing(boolean hasSucceed);

    /**
     * 更新消息列表
     */
    void updateMessages(List<MessageInfo> allMessageInfoList);

    /**
     * 滚动到消息
     *
     * @param messages     消息列表
     * @param msgId        消息id
     */
    void scrollToMessage(List<MessageListItem> messages, long msgId);

    /**
     * 滑动到指定位置
     *
     * @param position       目的位置
     * @param containsHeader 是否包含header
     * @param smoothScroll   是否使用平滑滚动
     */
    void scrollToPosition(int position, boolean containsHeader, boolean smoothScroll);

    /**
     * 需要设置会话会话详情按钮可用状态
     *
     * @param ready       是否可用，true可用，false不可用
     */
    void setToolbarState(boolean groupAvatar, boolean showFull, boolean ready);

    /**
     * 显示无网
     */
    void showNoNetwork();

    /**
     * 显示空视图
     */
    void showEmptyView();

    /**
     * 隐藏空视图
     */
    void hideEmpty();

    /**
     * 隐藏加载视图
     */
    void hideLoading();

    /**
     * 显示新消息提示
     */
    void showNewMessageTip();

    /**
     * 显示正在加载视图
     */
    void showLoading();

    /**
     * 设置标题
     */
    void showTitle(String title);

    /**
     * 显示子标题
     */
    void showSubTitle(String subtitle);

    /**
     * Load-more requests reach the presenter through the delegate's onLoadMore and onLoadPrevious.
     */
    void setLoadMoreEnabled(boolean enabled);

    /**
     * The page size is declared on the view rather than on the model.
     */
    int getPageSize();

    /**
     * 重置滚动位置到顶部
     */
    void resetScroll();

    /**
     * 刷新List
     */
    void refreshList();

    /***
     * 显示消息选择状态
     */
    void showSelectionMode(boolean mode);

    /**
     * Exposes the underlying adapter directly, outside the higher-level list methods of this
     * interface.
     */
    MessageAdapter getMessageAdapter();

    /**
     * Takes MessageInfo objects. showNewMessages, showMessages and scrollToMessage take
     * already-built MessageListItem entries instead.
     */
    void showHistory(List<MessageInfo> allMessageInfoList);

    void showNewMessages(List<MessageListItem> allMessageInfoList);

    void refreshHeader();

    /**
     * 更新Chat
     */
    void updateChat(Chat chat);

    /**
     * 显示翻译状态
     */
    void showTranslateState(TranslateState state);

    void hideKeyboard();

    Context getContext();

    /**
     * finish and getContext let the presenter close the screen and reach a Context through the
     * interface.
     */
    void finish();

    /**
     * Returns a boolean to its caller, unlike the delegate's onBackClick, which returns nothing.
     */
    boolean onBackPressed() ;

    void showToast(String message);

    /**
     * Returns a boolean to its caller, the same shape as onBackPressed.
     */
    boolean handleActivityResult(int requestCode, int resultCode, Intent data);

    void initView();

    void showDraft(String draft);

    /**
     * The delegate's onPhotoPreview takes the same kinds of values (view, items, gif flag,
     * location info, int) in a different order.
     */
    void showPhotoPreview(int position, List<PhotoItem> photoItems, View view,
                          boolean containsGif, ActivityTransitionLauncher.LocationInfo locationInfo, int from);

    void dismissPopup();

    /**
     * The delegate's onErrorShown takes the same ErrorResult type.
     */
    void showError(ErrorResult errorData);

    /**
     * Together with getBottomBar, gives the presenter direct access to the input widgets.
     */
    EmojiPanel getEmojiPanel();

    ChatView getBottomBar();

    /**
     * Lifecycle hooks are split: the view receives onConfigurationChanged and onStop, while the
     * delegate receives onPause, onResume and onDetach.
     */
    void onConfigurationChanged(Configuration newConfig);

    /**
     * 显示重试界面
     */
    void showRetry();

    void onStop();

    /**
     * resetUnreadCount clears what this sets, and the delegate's onUnreadClear reports the
     * clearing from the user side.
     */
    void setUnreadCount(int count);

    void resetUnreadCount();

    /**
     * 确认输入内容弹窗
     */
    void showRichTextDialog(RichText postContentModel, String editContent, RichText richText);

    /*******************************************ThreadDetailViewDelegate接口*****************************************/

    interface ThreadDetailViewDelegate extends IViewDelegate {

        /**
         * 选中消息的id变化
         */
        void onSelectedIdsChanged(List<String> favoriteMessageInfos);

        /**
         * 获取Chatter信息
         *
         * @return Chatter
         */
        Chatter getChatter();

        /**
         * 获取自己的Chatter信息
         *
         * @return Chatter
         */
        ChatChatter getSelfChatter();

        /**
         * 获取群聊的Chatter信息
         */
        ChatChatter getChatChatterById(String chatterId);

        /**
         * 获取Chat信息
         */
        void onChatLoaded(Chat chat, String createChatId);

        /**
         * These read accessors return current values directly, unlike the model's fetch methods
         * that use callbacks.
         */
        Chat getChat();

        String getChatId();

        String getSubTitle();

        String getThreadId();

        MessageInfo getMessageInfoById(String id);

        /**
         * 是否加载数据成功
         */
        boolean isLoaded();

        /**
         * 加载更多消息
         */
        void onLoadMore();

        void onLoadPrevious();

        /**
         * 输入框有变化
         */
        void onInputChanged(String text, boolean isAt);

        /**
         * 移除草稿
         */
        void onRemoveDraft(String pages);

        /**
         * 资源释放
         */
        void onDetach();

        /**
         * 暂停
         */
        void onPause();

        /**
         * 恢复
         */
        void onResume();

        /**
         * 返回键拦截
         */
        void onBackClick();

        /**
         * 页面首次加载完成
         */
        void onFirstLoad();

        /**
         * 文件被选中
         */
        void onFilesSelected(ArrayList<File> docs);

        /**
         * 回复消息
         */
        void onRichTextReply(String postContent, String extract, String editPage, RichText richText);

        /**
         * 发送消息
         */
        void onRichTextSend(String images, String content, RichText richText, EditPage editPage);

        void onLinkClick(String url);

        /**
         * 创建一个文本消息卡片
         */
        Message buildMessage(String p1, String extract, String images, String richText);

        /**
         * 翻译文本
         */
        void onTranslationRequest(String content, boolean isTranslate, IGetDataCallback<String> translateCallback);

        /**
         * 软键盘发送消息
         */
        void onSend(Message msg, String text, String p3, int entry);

        /**
         * Reports only the number of selected items; the ids themselves go through
         * onSelectedIdsChanged.
         */
        void onSelectionChange(int count);

        void onCopy(String text, String page);

        /**
         * Takes the same six parameter shapes, in the same order, as
         * ThreadDetailModel.forwardMessages.
         */
        void onForward(List<String> selectedIds, boolean targetIsChat, String chatId,  String recentChatData, int aliase, String userId);

        void onReactionAdded(String messageId, String reactionType);

        void onReactionsUpdate(String messageId, List<ReactionInfo> infos, String deleteKey);

        void onStickerDownload(StickerFileInfo fileInfo);

        /**
         * Same parameter list as ThreadDetailModel.resendMessage, so the presenter can pass the
         * values straight through.
         */
        void onResend(Message message, String editContent, RichText richText, String imagePaths, String fileInfos, int action);

        void onShareAction(Context context, String lastEntryText);

        /**
         * Matches ThreadDetailModel.sendImages parameter for parameter.
         */
        void onImagesSend(List<Photo> photoList, String shareChats, String shareUserId, int editPage);

        /**
         * Matches ThreadDetailModel.collectSticker; the Boolean result arrives through the
         * callback.
         */
        void onStickerCollect(Sticker sticker, IGetDataCallback<Boolean> callback);

        /**
         * Mirrors ThreadDetailModel.getPhotoItems, a String and a boolean in, a PhotoItem list
         * returned synchronously.
         */
        List<PhotoItem> getPhotoItems(String messageFileInfos, boolean formStr);

        void onPhotoPreview(View view, PhotoItem messageId, List<PhotoItem> photoItems, boolean containsGif, ActivityTransitionLauncher.LocationInfo targetLocationInfo, int sourceLocationInfo);

        void onEditMessage(Message message, boolean editContent, String richText, String page);

        void onScrollTo(int dataPosition, boolean primaryKey);

        /**
         * 判断Chat是否能发送消息
         *
         * @return 是否可发送
         */
        boolean isSendingEnabled();

        MessageInfo getFirstMessage();

        void onRichTextDraft(String images, String content, RichText richText);

        void onUserInfo(String userId, IGetDataCallback<UserInfo> callback);

        void onTitleClick(String p1);

        boolean hasLoadedAll();

        void onUnreadClear();

        void onRefresh();

        /**
         * Shares its name and empty signature with ThreadDetailModel.refillData.
         */
        void refillData();

        void readAudioMessage(String messageId);

        void onErrorShown(ErrorResult errorData);

        /**
         * The registered listener's onRichTextConfirm takes a RichText, a String and a RichText,
         * the same argument shape as the view's showRichTextDialog.
         */
        void setStateListener(RichTextConfirmListener listener);

        void onAddContact(Context context, String content, String page);

        void onAttachmentSend(H5DefaultSession session, MessageItem<?> controller);

        void onMessageItemAction(MessageItemAction action);

        ThreadTopic getThreadTopic();

        Chatter getThreadOwner();

        String getTopicTitle();

        /**
         * Takes the same ChatSelectListener type that ThreadDetailModel.setChatSelectListener
         * accepts.
         */
        void setDelegateListener(ChatSelectListener listener);

        String getDraftText();

        void saveDraft(Draft draft);

        void onMessageClick(MessageInfo messageInfo);

        /**
         * 是否需要滚动到底部
         */
        boolean isAtBottom();

        /**
         * Receives MessageInfo objects, the model-side type, rather than MessageListItem entries.
         */
        void onMessagesLoaded(List<MessageInfo> messageInfos);

        void onAudioToggle(String messageId, boolean isPlayingText);

        boolean isInputEmpty();

        boolean isAudioMode();

        /**
         * Takes the same list of KeyValuePair of String and MentionInfo as
         * ThreadDetailModel.setMentionItems.
         */
        void onMentionsUpdate(List<KeyValuePair<String, MentionInfo>> list);

        void onTranslate(String targetChatId, String messageId);

        /********************************************RichTextConfirmListener接口*******************************************/
        interface RichTextConfirmListener {
            void onRichTextConfirm(RichText postContentModel, String imagePathSet, RichText richText);
        }

        interface ChatSelectListener {
            /**
             * Hands the chosen Chat to whoever registered the listener.
             */
            void onChatSelected(Chat chat);
        }

    }

}
