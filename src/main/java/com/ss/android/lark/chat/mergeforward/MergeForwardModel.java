/*
 * Declares the data side of the screen that shows a merged-forward message bundle. It supplies the
 * bundle's id, title, content, chat id and receive checker. Message data is loaded asynchronously
 * through callbacks, while single messages can be looked up synchronously by id once they are
 * loaded.
 */
package com.ss.android.lark.chat.mergeforward;

import android.view.View;

import com.larksuite.framework.callback.IGetDataCallback;
import com.larksuite.framework.mvp.IModel;
import com.ss.android.lark.auditsdk.v2.receivecheck.ReceiveChecker;
import com.ss.android.lark.chat.base.view.vo.message.KvUtilsKt;
import com.ss.android.lark.chat.core.model.LoadResult;
import com.ss.android.lark.chat.entity.favorite.FavoriteMessageInfo;
import com.ss.android.lark.chat.entity.message.MessageInfo;
import com.ss.android.lark.chat.entity.message.content.MergeForwardContent;
import com.ss.android.lark.widget.photopicker.entity.PhotoItem;

import chatlist.ChatBaseViewHolder;
import messagevo.ChatBaseViewModel;

import java.util.List;

public interface MergeForwardModel extends IModel {
    String getMergeForwardId();

    /**
     * Builds the list of photo items for the image with the given key; the isCountinuty flag is
     * passed through as given.
     */
    List<PhotoItem> getPhotoItems(String imageKey, boolean isCountinuty);

    void prepareAudioData(String messageId, String audioKey);

    /**
     * Results arrive only through the callback, so the data is not ready when this call returns.
     */
    void loadMessageInfo(IGetDataCallback<LoadResult<MessageInfo>> iGetDataCallback);

    void fetchFavoriteMessages(IGetDataCallback<List<FavoriteMessageInfo>> iGetDataCallback);

    /**
     * Synchronous lookup, so it only sees messages that an earlier load has already delivered.
     */
    MessageInfo getMessageInfoById(String id);

    void deleteMessages(List<String> list);

    MergeForwardContent getMergeForwardContent();

    FavoriteMessageInfo getFavoriteMessage();

    <T extends KvUtilsKt<?>> void showMessageMenu(View view, ChatBaseViewHolder chatBaseViewHolder, ChatBaseViewModel<T> messageItem);

    void notifyMessageChange(String messageId);

    String getMergeForwardTitle();

    String getChatId();

    /**
     * Single-method callback that receives one selected string.
     */
    interface MergeForwardCallback {
        void onSelected(String str);
    }

    boolean isMultiLevel();

    ReceiveChecker getReceiveCheck();

}
