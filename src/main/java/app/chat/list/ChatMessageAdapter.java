/*
 * Base binder for chat messages that, on every bind, also records read and shown state for the
 * current chat. The superclass bind runs first.
 */
package app.chat.list;

import android.text.TextUtils;

import binder.MessageBinder;
import binder.MessageBinderHolder;

import chatui.ChatView;

import message.ChatMessage;

import messagecache.MessageCacheManager;

import readstatus.ReadStatusManager;

public abstract class ChatMessageAdapter<M extends ChatMessage, VH extends MessageBinderHolder>
    extends MessageBinder<M, VH> {
  protected ChatView chatView;

  public ChatMessageAdapter(ChatView chatView) {
    this.chatView = chatView;
  }

  @Override
  public void onRecycled(VH holder) {
    super.onRecycled(holder);
  }

  @Override
  public void onBind(VH holder, M message) {
    super.onBind(holder, message);
    String chatId = chatView.getChatId();
    // A read report is sent only when reporting is enabled for the view, the message is not a
    // pre-message, it asks for a report, and the chat id is non-empty.
    if (!chatView.isReadReportDisabled() && !message.isPreMessage()) {
      if (message.needsReadReport() && !TextUtils.isEmpty(chatId)) {
        ReadStatusManager.forChat(chatId).markRead(message.getId());
      }
    }
    // Marking a message as shown ignores the read-report setting and needs only a non-empty chat
    // id and a message that is not a pre-message.
    if (!TextUtils.isEmpty(chatId) && !message.isPreMessage()) {
      MessageCacheManager.forChat(chatId).markShown(message.getId());
    }
  }

  @Override
  protected boolean onLongClick(VH holder, M message) {
    return super.onLongClick(holder, message);
  }
}
