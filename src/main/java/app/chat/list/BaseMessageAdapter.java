/*
 * Abstract binder base for chat message content that keeps the ChatView it was created with and
 * takes its Context from it. Its onBind does nothing, so subclasses supply all binding.
 */
package app.chat.list;

import android.content.Context;

import binder.BinderHolder;
import binder.ItemBinder;

import chatui.ChatView;

import content.MessageContent;

import message.ChatMessage;

public abstract class BaseMessageAdapter<M extends MessageContent<?>, VH extends BinderHolder>
    extends ItemBinder<ChatMessage<M>, VH> {

  protected ChatView chatView;

  public Context getContext() {
    // Requires a non-null chatView from the constructor.
    return chatView.getContext();
  }

  public BaseMessageAdapter(ChatView chatView) {
    this.chatView = chatView;
  }

  @Override
  protected void onBind(VH holder, ChatMessage<M> message) {}
}
