/*
 * What the message menu asks of its host: whether it is off for an item, where to anchor it, and
 * the actions it offers.
 */
package com.ss.android.lark.chat.message.menu.v2;

import android.view.View;

import com.ss.android.lark.biz.im.extension.message_action.ActionItem;
import com.ss.android.lark.biz.im.extension.message_action.MessageAction;

import java.util.List;

import action.ActionProvider;
import chatlist.BaseListAdapter;
import chatlist.ChatBaseViewHolder;
import menuconfig.MenuConfig;

public interface MenuHandler<T> {
    int getMenuOffset();

    void applyMenuConfig(MenuConfig config);

    ActionProvider.Factory getActionProviderFactory(T item);

    boolean isMenuDisabled(T item);

    View getBubbleView(ChatBaseViewHolder holder);

    List<ActionItem> getExtensionActions();

    MessageAction createMessageAction(BaseListAdapter<?, ?> adapter, ChatBaseViewHolder holder, T item, boolean multiSelect);
}
