/*
 * An action on one message of a chat list, as the message menu sees it.
 */
package com.ss.android.lark.biz.im.extension.message_action;

import com.ss.android.lark.chat.entity.message.Message;
import com.ss.android.lark.chat.entity.message.MessageInfo;

public interface MessageAction {
    boolean isForwardable();

    boolean isMultiSelect();

    Message getMessage();

    MessageInfo getMessageInfo();
}
