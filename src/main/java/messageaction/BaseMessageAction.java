/*
 * Base of a message action on a row of a chat list: it knows the adapter, the row and the chat
 * host; subclasses say what the message is and what may be done with it.
 */
package messageaction;

import android.view.View;

import com.ss.android.lark.biz.im.extension.message_action.MessageAction;
import com.ss.android.lark.chat.base.view.vo.message.KvUtilsKt;

import chatcontext.ChatView;
import chatlist.ChatBaseViewHolder;
import chatlist.ChatListAdapter;
import chatlist.ChatListViewHolder;
import controller.ChatController;
import messagevo.ChatBaseViewModel;

public abstract class BaseMessageAction implements MessageAction {
    protected final ChatListAdapter adapter;
    protected final ChatListViewHolder holder;
    protected final ChatView chatContext;

    public BaseMessageAction(ChatListAdapter adapter, ChatListViewHolder holder, ChatView chatContext) {
        this.adapter = adapter;
        this.holder = holder;
        this.chatContext = chatContext;
    }

    public abstract ChatBaseViewModel<?> getViewModel();

    public abstract <T extends KvUtilsKt<?>> void showActionPopup(View targetView, ChatBaseViewHolder holder, ChatBaseViewModel<T> chatBaseViewModel);

    public abstract <T extends ChatController> T get();
}
