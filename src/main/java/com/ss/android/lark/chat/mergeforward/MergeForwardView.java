/*
 * Defines the contract between the merged-forward screen's view and its presenter. The view
 * exposes rendering operations: the message list, removal, toasts, photo preview, detail and
 * favorite display. Its nested delegate is what the view calls back into for loading, refreshing,
 * menus, deletion, message lookups and media actions. Message data therefore flows from the
 * delegate into the view's show methods, and user actions flow back out through the delegate.
 */
package com.ss.android.lark.chat.mergeforward;

import android.view.View;

import com.larksuite.framework.callback.IGetDataCallback;
import com.larksuite.framework.mvp.IView;
import com.ss.android.lark.chat.base.view.vo.message.KvUtilsKt;
import com.ss.android.lark.chat.entity.favorite.FavoriteMessageInfo;
import com.ss.android.lark.chat.entity.message.Message;
import com.ss.android.lark.chat.entity.message.MessageInfo;
import com.ss.android.lark.chat.entity.message.content.MergeForwardContent;
import com.ss.android.lark.widget.photopicker.animation.activitytransition.ActivityTransitionLauncher;
import com.ss.android.lark.widget.photopicker.entity.PhotoItem;

import chatlist.ChatBaseViewHolder;
import messagevo.ChatBaseViewModel;
import messagevo.MessageItem;

import java.util.List;

public interface MergeForwardView extends IView<MergeForwardView.MergeForwardViewDelegate> {

    void removeMessage(String messageId);

    /**
     * Replaces the displayed list with these items; each item may wrap a different content type.
     */
    void showMessageList(List<MessageItem<?>> messageItems);

    void showToast(String str);

    /**
     * Implemented by the presenter side and handed to the view through IView, so every user action
     * on the screen ends up here.
     */
    interface MergeForwardViewDelegate extends IViewDelegate {
        void onLoad();

        void onRefresh();

        <T extends KvUtilsKt<?>> void showMessageMenu(View view, ChatBaseViewHolder chatBaseViewHolder, ChatBaseViewModel<T> messageVO);

        void showMessage(String messageId);

        void deleteMessages(List<String> deleteMessageIds);

        /**
         * Asynchronous counterpart of getMessageInfoById, with the result delivered through the
         * callback rather than returned.
         */
        void fetchMessageInfo(String messageId, IGetDataCallback<MessageInfo> iGetDataCallback);

        String getMergeForwardTitle();

        String getMergeForwardId();

        MergeForwardContent getMergeForwardContent();

        MessageInfo getMessageInfoById(String messageId);

        boolean isMultiSelectMode();

        void prepareAudio(String messageId, String fileKey);

        /**
         * Forwards a tapped photo together with its on-screen location info, so the presenter can
         * later call showPhotoPreview with matching animation data.
         */
        void showPhotoItem(View view, PhotoItem photoItem, boolean isOriginerPic, ActivityTransitionLauncher.LocationInfo animationData, Message.SourceType type);
    }

    /**
     * currentItem is the index within imageList that opens first, and animView and animationData
     * drive the transition from the list.
     */
    void showPhotoPreview(int currentItem, List<PhotoItem> imageList, View animView, ActivityTransitionLauncher.LocationInfo animationData, Message.SourceType type);

    void showMessageDetail(String messageId);

    void showFavorite(FavoriteMessageInfo messageInfo);

}
