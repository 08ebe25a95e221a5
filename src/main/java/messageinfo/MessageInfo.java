/*
 * A message with the view data a row keeps for it (T).
 */
package messageinfo;

import com.ss.android.lark.chat.entity.message.Message;

public class MessageInfo<T> {
    private final Message message;

    public MessageInfo(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
