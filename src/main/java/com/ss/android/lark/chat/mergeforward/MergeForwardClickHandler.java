/*
 * Handles touch and menu interactions for message items in a merged-forward list. Swipe,
 * double-click, drag and select mode are all switched off. Pressing toggles a mask overlay, and a
 * long press goes to an MvpView menu built in the constructor with this handler as its callback.
 * createMessageAction wraps each item in a BaseMessageAction that asks the subclass about
 * forwarding and popups, and that resolves full message info through the injected
 * MessageInfoProvider. Subclasses only need to supply isForwardable and showActionPopup.
 */
package com.ss.android.lark.chat.mergeforward;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.lark.biz.im.extension.message_action.ActionItem;
import com.ss.android.lark.biz.im.extension.message_action.MessageAction;
import com.ss.android.lark.chat.base.view.vo.message.KvUtilsKt;
import com.ss.android.lark.chat.chatwindow.chat.v2.push.FeedBaseController;
import com.ss.android.lark.chat.entity.message.Message;
import com.ss.android.lark.chat.entity.message.MessageInfo;
import com.ss.android.lark.chat.message.menu.v2.MenuHandler;
import com.ss.android.lark.chat.message.menu.v2.MvpView;
import com.ss.android.lark.chat.utils.ResourceUtils;
import com.ss.android.lark.keyboard.event.KeyboardEventListener;
import com.ss.android.lark.resources.R;

import action.ActionProvider;
import actionimpl.DefaultActionProvider;
import chatcontext.ChatView;
import chatlist.BaseListAdapter;
import chatlist.ChatBaseViewHolder;
import chatlist.ChatListAdapter;
import chatlist.ChatListViewHolder;
import chatlist.ItemInteractionHandler;
import controller.ChatController;
import menuconfig.MenuConfig;
import messageaction.BaseMessageAction;
import messageutil.MessageStateUtils;
import messagevo.ChatBaseViewModel;
import messagevo.MessageItem;

import java.util.List;

public abstract class MergeForwardClickHandler implements ItemInteractionHandler<MessageItem<?>>, MenuHandler<MessageItem> {
    private final MvpView actionMenu;
    /**
     * Source of full MessageInfo for list items, which the items themselves do not carry.
     */
    private final MessageInfoProvider infoProvider;
    private final ChatView chatContext;
    private final RecyclerView recyclerView;

    @Override
    public void onItemShown(MessageItem model) {

    }

    public MergeForwardClickHandler(RecyclerView recyclerView, ChatView chatContext,
                                    MessageInfoProvider infoProvider) {
        this.recyclerView = recyclerView;
        this.chatContext = chatContext;
        this.infoProvider = infoProvider;

        // The menu receives this handler, so its callbacks (disabled check, bubble view, action
        // creation) come back to the methods below.
        this.actionMenu = new MvpView<>(chatContext, this, recyclerView);
    }

    @Override
    public int getMenuOffset() {
        return 0;
    }

    @Override
    public boolean interceptClick() {
        return false;
    }

    @Override
    public boolean isSelectMode() {
        return false;
    }

    @Override
    public boolean enableSwipe() {
        return false;
    }

    @Override
    public boolean enableDoubleClick() {
        return false;
    }

    @Override
    public boolean enableDrag() {
        return false;
    }

    @Override
    public void onPressDown(ChatBaseViewHolder holder) {
        // findViewById returns null for layouts without a mask view, hence the null check before
        // showing it.
        View mask = holder.itemView.findViewById(R.id.chat_message_mask);
        // The mask is shown only when ResourceUtils does not report masks as hidden.
        if (!ResourceUtils.getInstance().isMaskHidden()) {
            if (mask != null) {
                mask.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPressUp(ChatBaseViewHolder holder) {
        // Hiding skips the isMaskHidden check, so a mask shown earlier is cleared even if that
        // setting changed in between.
        View mask = holder.itemView.findViewById(R.id.chat_message_mask);
        if (mask != null) {
            mask.setVisibility(View.GONE);
        }
    }

    @Override
    public void applyMenuConfig(MenuConfig config) {

    }

    @Override
    public KeyboardEventListener getKeyboardEventListener() {
        return null;
    }

    @Override
    public String getName() {
        return "MergeForwardClickHandler";
    }

    @Override
    public void onSelectModeChanged(boolean b) {

    }

    @Override
    public void onDetach() {

    }

    @Override
    public ActionProvider.Factory getActionProviderFactory(MessageItem messageItem) {
        // Constructor reference: every item gets a fresh DefaultActionProvider built from the
        // factory's arguments.
        return DefaultActionProvider::new;
    }

    @Override
    public boolean isMenuDisabled(MessageItem item) {
        // Any one of these states disables the menu, for example a message that is still sending
        // or has been recalled.
        return item.isRecalled() || MessageStateUtils.isUnsupported(item)
                || item.isDeleted() || item.isSendFailed() || item.isSending();
    }

    @Override
    public View getBubbleView(ChatBaseViewHolder holder) {
        // The menu anchors to the bubble container when the layout has one, and otherwise to the
        // whole row view.
        View bubbleView = holder.itemView.findViewById(R.id.bubble_content_container);
        if (bubbleView == null) {
            return holder.itemView;
        } else {
            return bubbleView;
        }
    }

    @Override
    public List<ActionItem> getExtensionActions() {
        return null;
    }

    @Override
    public boolean onItemLongClick(BaseListAdapter adapter, ChatBaseViewHolder holder, MessageItem item) {
        // Whether the long press is consumed is decided entirely by the menu.
        return actionMenu.handleLongClick(adapter, holder, item);
    }

    @Override
    public void onItemAction(MessageItem item, String action, int position) {

    }

    @Override
    public MessageAction createMessageAction(BaseListAdapter<?, ?> adapter, ChatBaseViewHolder holder, MessageItem item, boolean multiSelect) {
        // The casts require the adapter to be a ChatListAdapter and the holder a
        // ChatListViewHolder; any other type throws ClassCastException here.
        return new BaseMessageAction(((ChatListAdapter) adapter), (ChatListViewHolder) holder, this.chatContext) {
            @Override
            public boolean isForwardable() {
                return MergeForwardClickHandler.this.isForwardable();
            }

            @Override
            public ChatBaseViewModel<?> getViewModel() {
                return item;
            }

            @Override
            public boolean isMultiSelect() {
                return multiSelect;
            }

            @Override
            public <T extends KvUtilsKt<?>> void showActionPopup(View targetView, ChatBaseViewHolder holder, ChatBaseViewModel<T> chatBaseViewModel) {
                MergeForwardClickHandler.this.showActionPopup(targetView, holder, chatBaseViewModel);
            }

            @Override
            public Message getMessage() {
                // Returns null when the provider has no info for this item's id.
                final MessageInfo info = getMessageInfo();
                if (info == null) {
                    return null;
                } else {
                    return info.getMessage();
                }
            }

            @Override
            public MessageInfo getMessageInfo() {
                // Looked up by item id on every call rather than captured when the action is
                // created, so it reflects the provider's current state.
                return infoProvider.findMessageInfo(item.getId());
            }

            @Override
            public <T extends ChatController> T get() {
                // Unchecked cast to the caller's T; a ClassCastException surfaces at the caller's
                // use site if T does not match FeedBaseController.DEFAULT.
                return (T) FeedBaseController.DEFAULT;
            }
        };
    }

    /**
     * Decides for every created action whether forwarding is offered.
     */
    protected abstract boolean isForwardable();

    /**
     * Called when an action asks to show its popup, with the same anchor, holder and view model it
     * received.
     */
    protected abstract <T extends KvUtilsKt<?>> void showActionPopup(View targetView, ChatBaseViewHolder holder, ChatBaseViewModel<T> chatBaseViewModel);

    /**
     * Supplies MessageInfo by message id for the actions built above.
     */
    public interface MessageInfoProvider {

        MessageInfo findMessageInfo(String messageId);
    }
}
