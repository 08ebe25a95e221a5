/*
 * Model of the merged-forward screen: the merged-forward message from the IM SDK and the messages
 * it carries, as the screen lists them.
 */
package com.ss.android.lark.chat.mergeforward;

import android.view.View;

import com.larksuite.framework.callback.Entity.ErrorResult;
import com.larksuite.framework.callback.IGetDataCallback;
import com.ss.android.lark.auditsdk.v2.receivecheck.ReceiveChecker;
import com.ss.android.lark.chat.base.view.vo.message.KvUtilsKt;
import com.ss.android.lark.chat.core.model.LoadResult;
import com.ss.android.lark.chat.entity.favorite.FavoriteMessageInfo;
import com.ss.android.lark.chat.entity.message.Message;
import com.ss.android.lark.chat.entity.message.MessageInfo;
import com.ss.android.lark.chat.entity.message.content.MergeForwardContent;
import com.ss.android.lark.im.sdk.service.ImMessageService;
import com.ss.android.lark.widget.photopicker.entity.PhotoItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import chatlist.ChatBaseViewHolder;
import messagevo.ChatBaseViewModel;

/**
 * Serves the merged-forward screen one merged-forward message and the messages it carries, as a
 * list the presenter can load, search and trim. create must run first: it fetches the top-level
 * message from the IM SDK, searches it for the requested id and fills infos from the found
 * message's content. Every later query reads only that cached state. When the id is null, not
 * found or not a merged forward, content stays null, loadMessageInfo reports an error, and the
 * title and chat id fall back to empty strings. Favorites, photos, audio and menus return empty
 * results or do nothing.
 */
public class MergeForwardModelImpl implements MergeForwardModel {
    private final ImMessageService messageService;
    private final String messageId;
    private final String rootId;
    private final boolean multiLevel;
    private final ReceiveChecker receiveChecker = new ReceiveChecker();
    /**
     * Filled once by create, shrunk by deleteMessages, and read by loadMessageInfo and
     * getMessageInfoById.
     */
    private final List<MessageInfo> infos = new ArrayList<>();
    private Message message;
    private MergeForwardContent content;

    /** rootId is the top-level message that carries a nested merged forward; null for a top-level one. */
    public MergeForwardModelImpl(ImMessageService messageService, String messageId, String rootId, boolean multiLevel) {
        this.messageService = messageService;
        this.messageId = messageId;
        this.rootId = rootId;
        this.multiLevel = multiLevel;
    }

    @Override
    public void create() {
        // Example: a nested screen with rootId R and messageId N fetches R from the SDK, then find
        // walks R's forwarded messages down to N; a top-level screen fetches messageId itself, and
        // find returns it at once. A null messageId skips the fetch, so find never calls equals on
        // a null id.
        message = messageId == null ? null : find(messageService.getMessage(rootId != null ? rootId : messageId), messageId);
        // A found message whose content is of another type is treated like a missing one.
        content = message != null && message.getContent() instanceof MergeForwardContent ? (MergeForwardContent) message.getContent() : null;
        if (content != null) {
            for (Message m : content.getMessages()) {
                infos.add(new MessageInfo(m));
            }
        }
    }

    /** The message with the id: m itself, or one it carries as a merged forward, at any depth. */
    private static Message find(Message m, String id) {
        // A null m ends that branch of the search and yields null.
        if (m == null || id.equals(m.getId())) {
            return m;
        }
        // Searches depth-first in list order and returns the first match, so an id repeated inside
        // the tree resolves to its earliest occurrence.
        if (m.getContent() instanceof MergeForwardContent) {
            for (Message inner : ((MergeForwardContent) m.getContent()).getMessages()) {
                Message found = find(inner, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void destroy() {
    }

    @Override
    public String getMergeForwardId() {
        return messageId;
    }

    @Override
    public List<PhotoItem> getPhotoItems(String imageKey, boolean isCountinuty) {
        return new ArrayList<>();
    }

    @Override
    public void prepareAudioData(String messageId, String audioKey) {
    }

    @Override
    public void loadMessageInfo(IGetDataCallback<LoadResult<MessageInfo>> callback) {
        if (content == null) {
            callback.onError(new ErrorResult("not a merged-forward message: " + messageId));
        } else {
            // Returns a copy, so a later deleteMessages does not change a list the caller already
            // holds; hasMore is false because create loaded everything.
            callback.onSuccess(new LoadResult<>(new ArrayList<>(infos), false));
        }
    }

    @Override
    public void fetchFavoriteMessages(IGetDataCallback<List<FavoriteMessageInfo>> callback) {
        callback.onSuccess(Collections.emptyList());
    }

    @Override
    public MessageInfo getMessageInfoById(String id) {
        for (MessageInfo info : infos) {
            // Linear search; a deleted id, or one this merged forward never carried, gives null.
            if (info.getMessage().getId().equals(id)) {
                return info;
            }
        }
        return null;
    }

    @Override
    public void deleteMessages(List<String> list) {
        // Ids that are not in the list are ignored, and repeated ids remove nothing extra.
        infos.removeIf(info -> list.contains(info.getMessage().getId()));
    }

    @Override
    public MergeForwardContent getMergeForwardContent() {
        return content;
    }

    @Override
    public FavoriteMessageInfo getFavoriteMessage() {
        return null;
    }

    @Override
    public <T extends KvUtilsKt<?>> void showMessageMenu(View view, ChatBaseViewHolder chatBaseViewHolder, ChatBaseViewModel<T> messageItem) {
    }

    @Override
    public void notifyMessageChange(String messageId) {
    }

    @Override
    public String getMergeForwardTitle() {
        // Yields an empty string rather than null when there is no content.
        return content == null ? "" : content.getTitle();
    }

    @Override
    public String getChatId() {
        return message == null ? "" : message.getChatId();
    }

    @Override
    public boolean isMultiLevel() {
        return multiLevel;
    }

    @Override
    public ReceiveChecker getReceiveCheck() {
        return receiveChecker;
    }
}
