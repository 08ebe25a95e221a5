/*
 * A chat list row backed by a message: its id, the message, and its send and recall state.
 */
package messagevo;

import com.ss.android.lark.chat.entity.message.Message;

public interface MessageItem<T> extends ChatBaseViewModel<T> {
    Message getMessage();

    boolean isRecalled();

    boolean isDeleted();

    boolean isSendFailed();

    boolean isSending();
}
