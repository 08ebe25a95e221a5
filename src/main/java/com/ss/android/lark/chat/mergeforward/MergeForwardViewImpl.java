/*
 * View of the merged-forward screen: the title and the forwarded messages as rows, read-only,
 * with press feedback and the message menu on long press; a nested merged-forward row opens its
 * own screen.
 */
package com.ss.android.lark.chat.mergeforward;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.lark.chat.base.view.vo.message.KvUtilsKt;
import com.ss.android.lark.chat.entity.favorite.FavoriteMessageInfo;
import com.ss.android.lark.chat.entity.message.Message;
import com.ss.android.lark.chat.entity.message.MessageInfo;
import com.ss.android.lark.resources.R;
import com.ss.android.lark.widget.photopicker.animation.activitytransition.ActivityTransitionLauncher;
import com.ss.android.lark.widget.photopicker.entity.PhotoItem;

import java.util.ArrayList;
import java.util.List;

import chatlist.ChatBaseViewHolder;
import chatlist.ChatListAdapter;
import messagevo.ChatBaseViewModel;
import messagevo.MessageItem;

/**
 * Builds its whole layout in code, a title above a list, and sends every list interaction through
 * one click handler back to the view delegate. The handler reads the delegate only when a click
 * happens, so setViewDelegate must be called before create and before any click.
 */
public class MergeForwardViewImpl implements MergeForwardView {
    private final Activity activity;
    private final TextView title;
    private final RecyclerView list;
    private final ChatListAdapter adapter;
    /**
     * The view's own copy of the rows. removeMessage can filter it in place, and the adapter is
     * always handed this same list.
     */
    private final List<MessageItem<?>> shown = new ArrayList<>();
    private MergeForwardViewDelegate delegate;

    public MergeForwardViewImpl(Activity activity, LinearLayout root) {
        this.activity = activity;
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(activity);
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The cast requires the passed Activity to be a FragmentActivity; any other Activity fails
        // with a ClassCastException here, during construction.
        MergeForwardChatContext chatContext = new MergeForwardChatContext((androidx.fragment.app.FragmentActivity) activity, null, 0, null);
        // Id lookups go through the delegate when they are made, so they see the messages the
        // delegate holds at that moment.
        MergeForwardClickHandler handler = new MergeForwardClickHandler(list, chatContext, id -> delegate.getMessageInfoById(id)) {
            @Override
            protected boolean isForwardable() {
                return true;
            }

            @Override
            protected <T extends KvUtilsKt<?>> void showActionPopup(View targetView, ChatBaseViewHolder holder, ChatBaseViewModel<T> chatBaseViewModel) {
                delegate.showMessageMenu(targetView, holder, chatBaseViewModel);
            }

            @Override
            public void onItemAction(MessageItem item, String action, int position) {
                delegate.showMessage(item.getId());
            }
        };
        adapter = new ChatListAdapter(handler, R.id.chat_message_mask);
        list.setAdapter(adapter);
        root.addView(title);
        // The title was added without params, so in this vertical layout it wraps its content
        // height, and the list below it takes the rest of the space.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setViewDelegate(MergeForwardViewDelegate viewDelegate) {
        this.delegate = viewDelegate;
    }

    @Override
    public void create() {
        // The title is read once, when the screen is created; only after it is set is the delegate
        // asked to load the messages.
        title.setText(delegate.getMergeForwardTitle());
        delegate.onLoad();
    }

    @Override
    public void destroy() {
        // Detaching the adapter makes the list drop its rows, and the list no longer refers to the
        // adapter.
        list.setAdapter(null);
    }

    @Override
    public void removeMessage(String messageId) {
        // Every row with that id is dropped, duplicates included; for example rows a, b, a with id
        // a leave only b. An unknown id leaves the rows unchanged but still resets the adapter.
        shown.removeIf(item -> item.getId().equals(messageId));
        adapter.setItems(shown);
    }

    @Override
    public void showMessageList(List<MessageItem<?>> messageItems) {
        // The incoming rows are copied into shown, so later changes to the caller's list do not
        // reach the adapter.
        shown.clear();
        shown.addAll(messageItems);
        adapter.setItems(shown);
    }

    @Override
    public void showToast(String str) {
        Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPhotoPreview(int currentItem, List<PhotoItem> imageList, View animView,
            ActivityTransitionLauncher.LocationInfo animationData, Message.SourceType type) {
    }

    /** A forwarded merged-forward message opens in its own, nested screen. */
    @Override
    public void showMessageDetail(String messageId) {
        MessageInfo info = delegate.getMessageInfoById(messageId);
        // A message id the delegate cannot resolve, or a message of any other type, does nothing.
        if (info != null && info.getMessage().getType() == Message.Type.MERGE_FORWARD) {
            MergeForwardActivity.startNested(activity, messageId);
        }
    }

    @Override
    public void showFavorite(FavoriteMessageInfo messageInfo) {
    }
}
