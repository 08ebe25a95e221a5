/*
 * The default message menu: copy, and forward when the message may be forwarded.
 */
package actionimpl;

import com.ss.android.lark.biz.im.extension.message_action.MessageAction;

import java.util.ArrayList;
import java.util.List;

import action.ActionProvider;

public class DefaultActionProvider implements ActionProvider {
    private final MessageAction action;

    public DefaultActionProvider(MessageAction action) {
        this.action = action;
    }

    @Override
    public List<String> getActionTitles() {
        List<String> titles = new ArrayList<>();
        titles.add("Copy");
        if (action.isForwardable()) {
            titles.add("Forward");
        }
        return titles;
    }
}
