/*
 * The default message menu of a rich-text message: copy, and forward when the message may be
 * forwarded. Copy puts the message's text on the clipboard; forward sends it to the chats chosen in
 * the forward picker. Other messages get no actions here.
 */
package actionimpl;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.ss.android.lark.biz.im.api.TextMessageParams;
import com.ss.android.lark.biz.im.extension.message_action.MessageAction;
import com.ss.android.lark.chat.entity.message.Message;
import com.ss.android.lark.thirdshare.lark.export.forward.ShareInAppForward;
import com.ss.android.lark.widget.richtext.RichText;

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
        if (text() != null) {
            titles.add("Copy");
            if (action.isForwardable()) {
                titles.add("Forward");
            }
        }
        return titles;
    }

    private RichText text() {
        Message message = action.getMessage();
        return message != null && message.getContent() instanceof RichText ? (RichText) message.getContent() : null;
    }

    @Override
    public boolean perform(String title, Context context) {
        RichText text = text();
        if (text == null) {
            return false;
        }
        if ("Copy".equals(title)) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("message", text.getText()));
            return true;
        }
        if ("Forward".equals(title) && action.isForwardable()) {
            ShareInAppForward.forward(context, chatId -> TextMessageParams.builder().setChatId(chatId).setRichText(text).build());
            return true;
        }
        return false;
    }
}
