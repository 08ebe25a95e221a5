/*
 * Declares the model half of the thread detail screen. It lists the data a presenter can read
 * synchronously (chat, thread topic, chatters, drafts, cached messages) and the operations it
 * starts asynchronously, whose results arrive through IGetDataCallback or UIGetDataCallback.
 * Messages are paged around a position and delivered as a MeetingManager of MessageInfo. Sending,
 * forwarding and reaction calls take no callback, so their outcome can only come back through the
 * nested ThreadDetailModelListener. Chat selection reuses the listener type declared on
 * ThreadDetailView's delegate, so the two interfaces share that type.
 */
package com.ss.android.lark.threaddetail;

import com.larksuite.framework.callback.IGetDataCallback;
import com.larksuite.framework.callback.UIGetDataCallback;
import com.larksuite.framework.mvp.IModel;
import com.ss.android.lark.auditsdk.v2.receivecheck.ReceiveCheck;
import com.ss.android.lark.biz.im.api.ThreadTopic;
import com.ss.android.lark.chat.core.model.MeetingManager;
import com.ss.android.lark.chat.entity.chat.Chat;
import com.ss.android.lark.chat.entity.chatter.ChatChatter;
import com.ss.android.lark.chat.entity.chatter.Chatter;
import com.ss.android.lark.chat.entity.favorite.FavoriteMessageInfo;
import com.ss.android.lark.chat.entity.message.MentionInfo;
import com.ss.android.lark.chat.entity.message.Message;
import com.ss.android.lark.chat.entity.message.MessageInfo;
import com.ss.android.lark.chat.entity.reaction.ReactionInfo;
import com.ss.android.lark.chat.entity.sticker.Sticker;
import com.ss.android.lark.chat.entity.sticker.StickerFileInfo;
import com.ss.android.lark.dto.draft.Draft;
import com.ss.android.lark.dto.translate.TranslateState;
import com.ss.android.lark.widget.photopicker.entity.Photo;
import com.ss.android.lark.widget.photopicker.entity.PhotoItem;
import com.ss.android.lark.widget.richtext.RichText;

import java.io.File;
import java.util.List;

import editor.EditPage;
import h5session.H5DefaultSession;
import menu.ThreadMenu;
import messageitem.MessageItem;
import tuple.KeyValuePair;
import userinfo.UserInfo;

public interface ThreadDetailModel extends IModel {

    /* *******************************************Init方法******************************************/

    void clearCache();

    /**
     * Takes no callback, so anything it fetches can only surface through the listener methods.
     */
    void getLatestThreadFromServer();

    /* *****************************************Chat方法******************************************/

    void fetchChat(IGetDataCallback<Chat> iGetDataCallback);

    Chat getChat();

    String getChatId();

    Chatter getThreadOwner();

    String getTopicTitle();

    String getSubTitle();

    void updateFeedCardReadStatus(boolean isSubscribed);

    boolean isSending();

    boolean isAllowReply();

    /**
     * The Void callback signals success or failure with no payload. The listener's
     * onSubscribeStateChanged is the separate notice of the change.
     */
    void setSubscribed(boolean subscribe, IGetDataCallback<Void> callback);

    void setReplyMode(boolean mode);

    boolean isSendingEnabled();

    /**
     * 是否需要播放铃声的标志位
     */
    boolean isChatMuted();

    boolean threadIsClosed();

    /**
     * Each pair maps a String key to its MentionInfo. The view delegate's onMentionsUpdate takes
     * the same list type.
     */
    void setMentionItems(List<KeyValuePair<String, MentionInfo>> list);

    /**
     * The listener type belongs to ThreadDetailView's delegate, so this model compiles against the
     * view interface.
     */
    void setChatSelectListener(ThreadDetailView.ThreadDetailViewDelegate.ChatSelectListener listener);

    /* ***************************************Chatter方法*****************************************/

    Chatter getCurrentChatter();

    ChatChatter getSelfChatChatter();

    ChatChatter getChatChatterById(String chatterId);

    /**
     * Unlike the synchronous chatter getters above, user info is delivered later through the
     * callback.
     */
    void fetchUserInfo(String userId, IGetDataCallback<UserInfo> callback);

    /* ****************************************ThreadTopic方法*****************************************/

    ThreadTopic getThreadTopic();

    String getThreadId();

    int getReplyCount();

    /* ********************************AudioMessage方法**********************************/

    /**
     * 下载语音文件
     *
     * @param msgId
     * @param fileToken
     */
    void prepareAudioData(String msgId, String fileToken);

    /**
     * 读取语音消息
     */
    void readAudioMessage(String id);

    /**
     * 语音消息->语音文本切换
     */
    void toggleAudioText(String id, boolean isPlayingText);

    /* **************************************Draft方法************************************/

    String getDraftText();

    String getParentId();

    /**
     * Callback form of getDraftText: the draft String arrives later instead of being returned.
     */
    void fetchDraft(IGetDataCallback<String> callback);

    void saveAllDraft(Draft draft);

    void removeDraft(String id);

    void loadDraft();

    /* *****************************************Message方法********************************************/

    void resendMessage(Message message, String editContent, RichText richText, String imagePaths, String fileInfos, int action);

    MessageInfo getFirstMessage();

    /**
     * Loading is anchored at a message position, and the result comes back through the callback as
     * a MeetingManager of MessageInfo. loadNextPage and loadPrePage take no position, so the model
     * itself has to track the current window.
     */
    void loadMessagesAtPosition(IGetDataCallback<MeetingManager<MessageInfo>> callback, int pos);

    void loadNextPage(IGetDataCallback<MeetingManager<MessageInfo>> callback);

    void loadPrePage(IGetDataCallback<MeetingManager<MessageInfo>> callback);

    /**
     * Takes only a position and no callback, so any preloaded data stays inside the model.
     */
    void preLoadMessage(int pos);

    void loadSpecificData(int position, IGetDataCallback<MeetingManager<MessageInfo>> callback);

    List<MessageInfo> getAllMessageInfoList();

    List<MessageInfo> getCachedMessages();

    void updateMessages(List<MessageInfo> messageInfoList);

    MessageInfo getMessageInfoById(String id);

    void removeLocalMessage(String messageId);

    /**
     * Returns the Message directly to the caller instead of through a callback.
     */
    Message startRecord(String chatId, String rootId, String replyInThreadRootId, String originMessageID);

    void sendRichText(String images, String content, RichText richText, EditPage editPage);

    void sendPlainMessage(Message msg, String fileInfo, String richText, int action);

    void sendPost(String postContent, String extract, RichText richText);

    void sendImages(List<Photo> photoList, String shareChats, String shareUserId, int editPage);

    void sendFiles(List<File> fileList);

    void sendReply(String postContent, String extract, RichText richText);

    /**
     * The permission answer arrives as the Boolean in the callback; nothing is returned
     * synchronously.
     */
    void checkPermission(String shareChatId, String shareUserId, final IGetDataCallback<Boolean> callback);

    void forwardMessages(List<String> sendItemIds, boolean originMessage, String shareMsgId, String shareChats, int aliase, String shareUserId);

    void deleteMessage(MessageInfo threadMessageInfo);

    void loadThreadTopic(UIGetDataCallback callback);

    void refillData();

    void addReaction(String messageId, String reactionType);

    void deleteReaction(String messageId, String reactionType);

    /**
     * Takes the whole ReactionInfo list for one message plus a deleteKey. addReaction and
     * deleteReaction, by contrast, each name a single reaction type.
     */
    void updateReactions(String messageId, List<ReactionInfo> infos, String deleteKey);

    List<PhotoItem> getPhotoItems(String imagePath, boolean fromLocal);

    void fetchFavorites(List<String> messageFileIDList, IGetDataCallback<List<FavoriteMessageInfo>> callback);

    boolean containsPosition(int messageFileInfos);

    boolean isAutoTranslate();

    /**
     * The translated String arrives through the callback for this one request.
     * setTranslationListener registers a receiver that outlives a single call.
     */
    void fetchTranslation(String messageId, boolean isBlock, final IGetDataCallback<String> resultCallback);

    void setTranslationListener(TranslationListener listener);

    int getJumpPosition();

    void translateMessage(MessageInfo messageInfo, IGetDataCallback<String> resultCallback);

    boolean isSelectMode();

    void clearUnread();

    boolean isLoadFirstMessage();

    /**
     * Hands an H5DefaultSession and a MessageItem controller to the model, with no result
     * returned.
     */
    void sendAttachment(H5DefaultSession callback, MessageItem<?> controller);

    /* ******************************************Sticker方法**********************************************/

    void downloadSticker(StickerFileInfo fileInfo);

    void collectSticker(Sticker sticker, final IGetDataCallback<Boolean> iGetDataCallback);

    ThreadMenu getThreadMenu();

    /**
     * 是否录制中
     */
    boolean isRecording();

    /**
     * 是否录制模式
     */
    boolean isAudioMode();


    /**
     * 获取安全审计对象
     */
    ReceiveCheck getReceiveCheck();

    /******************************************** ModelListener接口 ************************************************/

    interface ThreadDetailModelListener {

        /**
         * Carries no payload, so receivers have to read the message lists from the model again.
         */
        void onMessagesChanged() ;

        /**
         * 会话话题消息新增
         *
         * @param messageId 新增消息id
         */
        void onMessageAdded(String messageId, int resultCode) ;

        //自己发的消息回显
        void onSelfMessageSent(boolean isReplyMode);

        /**
         * 服务端返回发送消息失败
         *
         * @param errorMessage 错误提示信息
         * @param errorCode   错误编码
         */
        void onSendFailed(boolean createChat, boolean isReplyMode, String errorMessage, int errorCode) ;

        /**
         * 更新Chat信息
         *
         * @param chat 新的Chat
         */
         void onChatUpdated(Chat chat);

        /**
         * 服务端返回, 收藏结果
         */
        void onFavoriteResult(String errorMsg, int errorCode);

        /**
         * 服务端返回, 删除结果
         */
        void onDeleteResult(String errorMsg, int errorCode);

        /**
         * 翻译状态改变
         */
        void onTranslateStateChanged(TranslateState state);

        /**
         * 刷新Topic标题
         */
        void onTopicTitleRefresh();

        /**
         * 更新接收消息隐私弹窗
         */
        void onReceiveCheckUpdate();

        /**
         * 收藏/关注会话，更新后台状态后做需要刷新卡片的action
         */
        void onSubscribeStateChanged();

        /**
         * 开始加载
         */
        void onLoadStart();
        /**
         * 加载失败
         */
        void onLoadFailed();
        /**
         * 加载数据成功回调
         */
        void onLoadSuccess(List<MessageInfo> addMessageInfoList);

        /**
         * Receives the translated String itself, whereas onTranslateStateChanged carries only a
         * TranslateState.
         */
        void onTranslationChanged(String translate);

        /**
         * 更新时间的切换
         */
        void onTimeFormatChanged(boolean useIntelligentTimeFormat);

        /**
         * No new count is passed; receivers read it through getReplyCount.
         */
        void onThreadTopicReplyCountChanged();
    }

}
