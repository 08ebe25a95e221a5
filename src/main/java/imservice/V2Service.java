/*
 * IM SDK service that keeps the message rows pushed into the current list.
 */
package imservice;

import com.ss.android.lark.chat.service.impl.ChatMessageItem;

public interface V2Service {
    void addMessage(ChatMessageItem item);

    void removeMessage(ChatMessageItem item);
}
