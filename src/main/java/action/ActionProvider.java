/*
 * The actions the message menu offers for one message, and doing one of them; Factory makes the
 * provider for a message action.
 */
package action;

import android.content.Context;

import com.ss.android.lark.biz.im.extension.message_action.MessageAction;

import java.util.List;

public interface ActionProvider {
    List<String> getActionTitles();

    /** Does the action with the given title; false when the message offers no such action. */
    boolean perform(String title, Context context);

    interface Factory {
        ActionProvider create(MessageAction action);
    }
}
