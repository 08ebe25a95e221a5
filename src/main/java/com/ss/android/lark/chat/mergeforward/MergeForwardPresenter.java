/*
 * Presenter of the merged-forward screen: loads the forwarded messages into the view and passes
 * the view's requests to the model.
 */
package com.ss.android.lark.chat.mergeforward;

import android.view.View;

import com.larksuite.framework.callback.Entity.ErrorResult;
import com.larksuite.framework.callback.IGetDataCallback;
import com.larksuite.framework.mvp.BasePresenter;
import com.ss.android.lark.chat.base.view.vo.message.KvUtilsKt;
import com.ss.android.lark.chat.core.model.LoadResult;
import com.ss.android.lark.chat.entity.message.Message;
import com.ss.android.lark.chat.entity.message.MessageInfo;
import com.ss.android.lark.chat.entity.message.content.MergeForwardContent;
import com.ss.android.lark.widget.photopicker.animation.activitytransition.ActivityTransitionLauncher;
import com.ss.android.lark.widget.photopicker.entity.PhotoItem;

import java.util.ArrayList;
import java.util.List;

import chatlist.ChatBaseViewHolder;
import messagevo.ChatBaseViewModel;
import messagevo.MessageItem;

/**
 * Connects the merged-forward model to its view through a Delegate that the base presenter gets
 * from createViewDelegate. When the view asks to load or refresh, the delegate reads the model's
 * messages, wraps each in a MergeForwardItem and hands the list to the view, or shows the error
 * text as a toast. Deletes go to the model first and then to the view one row at a time, keeping
 * both lists in step. Lookups, title, id, content and audio preparation pass straight to the
 * model.
 */
public class MergeForwardPresenter extends BasePresenter<MergeForwardModel, MergeForwardView, MergeForwardView.MergeForwardViewDelegate> {

    public MergeForwardPresenter(MergeForwardModel model, MergeForwardView view) {
        super(model, view);
    }

    @Override
    protected MergeForwardView.MergeForwardViewDelegate createViewDelegate() {
        return new Delegate();
    }

    private final class Delegate implements MergeForwardView.MergeForwardViewDelegate {
        @Override
        public void onLoad() {
            // With MergeForwardModelImpl the callback runs at once, from the list create cached,
            // so no SDK request is made here.
            getModel().loadMessageInfo(new IGetDataCallback<LoadResult<MessageInfo>>() {
                @Override
                public void onSuccess(LoadResult<MessageInfo> result) {
                    // Each item wraps only the message, so its recalled and deleted states come
                    // from the message status and it never reports sending or failed.
                    List<MessageItem<?>> items = new ArrayList<>();
                    for (MessageInfo info : result.getItems()) {
                        items.add(new MergeForwardItem(info.getMessage()));
                    }
                    getView().showMessageList(items);
                }

                @Override
                public void onError(ErrorResult err) {
                    getView().showToast(err.getDisplayMsg());
                }
            });
        }

        @Override
        public void onRefresh() {
            // Refresh reruns the load; against the cached model list, deleted messages stay gone
            // after a refresh.
            onLoad();
        }

        @Override
        public <T extends KvUtilsKt<?>> void showMessageMenu(View view, ChatBaseViewHolder chatBaseViewHolder, ChatBaseViewModel<T> messageVO) {
            getModel().showMessageMenu(view, chatBaseViewHolder, messageVO);
        }

        @Override
        public void showMessage(String messageId) {
            getView().showMessageDetail(messageId);
        }

        @Override
        public void deleteMessages(List<String> deleteMessageIds) {
            // Trimming the model first means a load that follows returns the same rows the view
            // still shows.
            getModel().deleteMessages(deleteMessageIds);
            for (String id : deleteMessageIds) {
                getView().removeMessage(id);
            }
        }

        @Override
        public void fetchMessageInfo(String messageId, IGetDataCallback<MessageInfo> callback) {
            // Fails for ids outside this merged forward, including ones deleted earlier.
            MessageInfo info = getModel().getMessageInfoById(messageId);
            if (info != null) {
                callback.onSuccess(info);
            } else {
                callback.onError(new ErrorResult("message not in this merged forward: " + messageId));
            }
        }

        @Override
        public String getMergeForwardTitle() {
            return getModel().getMergeForwardTitle();
        }

        @Override
        public String getMergeForwardId() {
            return getModel().getMergeForwardId();
        }

        @Override
        public MergeForwardContent getMergeForwardContent() {
            return getModel().getMergeForwardContent();
        }

        @Override
        public MessageInfo getMessageInfoById(String messageId) {
            return getModel().getMessageInfoById(messageId);
        }

        @Override
        public boolean isMultiSelectMode() {
            // Always false, so this screen never enters multi-select.
            return false;
        }

        @Override
        public void prepareAudio(String messageId, String fileKey) {
            getModel().prepareAudioData(messageId, fileKey);
        }

        @Override
        public void showPhotoItem(View view, PhotoItem photoItem, boolean isOriginerPic,
                ActivityTransitionLauncher.LocationInfo animationData, Message.SourceType type) {
            // The tapped photo's position is found with indexOf, which compares by PhotoItem
            // equals, in the list the model returns for a null key with continuity on.
            List<PhotoItem> photos = getModel().getPhotoItems(null, true);
            getView().showPhotoPreview(photos.indexOf(photoItem), photos, view, animationData, type);
        }
    }
}
