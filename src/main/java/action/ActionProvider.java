/*
 * The actions the message menu offers for one message; Factory makes the provider for a message action.
 */
package action;

import com.ss.android.lark.biz.im.extension.message_action.MessageAction;

import java.util.List;

public interface ActionProvider {
    List<String> getActionTitles();

    interface Factory {
        ActionProvider create(MessageAction action);
    }
}
