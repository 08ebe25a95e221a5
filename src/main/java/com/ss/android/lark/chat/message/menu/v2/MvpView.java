/*
 * The message menu: on a long press it asks its handler whether the menu is on for the item, and
 * if so pops up the item's actions, when it has any, at the row's bubble; a tap on one does it.
 */
package com.ss.android.lark.chat.message.menu.v2;

import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.lark.biz.im.extension.message_action.MessageAction;

import action.ActionProvider;
import chatcontext.ChatView;
import chatlist.BaseListAdapter;
import chatlist.ChatBaseViewHolder;

import java.util.List;

public class MvpView<T> {
    private final ChatView chatContext;
    private final MenuHandler<T> handler;
    private final RecyclerView recyclerView;

    public MvpView(ChatView chatContext, MenuHandler<T> handler, RecyclerView recyclerView) {
        this.chatContext = chatContext;
        this.handler = handler;
        this.recyclerView = recyclerView;
    }

    public boolean handleLongClick(BaseListAdapter adapter, ChatBaseViewHolder holder, T item) {
        if (handler.isMenuDisabled(item)) {
            return false;
        }
        MessageAction action = handler.createMessageAction(adapter, holder, item, false);
        ActionProvider provider = handler.getActionProviderFactory(item).create(action);
        List<String> titles = provider.getActionTitles();
        if (titles.isEmpty()) {
            return false;
        }
        View anchor = handler.getBubbleView(holder);
        PopupMenu menu = new PopupMenu(recyclerView.getContext(), anchor);
        for (String title : titles) {
            menu.getMenu().add(title);
        }
        menu.setOnMenuItemClickListener(menuItem -> provider.perform(menuItem.getTitle().toString(), recyclerView.getContext()));
        menu.show();
        return true;
    }
}
