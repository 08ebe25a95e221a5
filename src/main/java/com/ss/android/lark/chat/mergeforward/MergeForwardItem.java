/*
 * One forwarded message as a row of the merged-forward list.
 */
package com.ss.android.lark.chat.mergeforward;

import com.ss.android.lark.chat.base.view.vo.message.KvUtilsKt;
import com.ss.android.lark.chat.entity.message.Message;

import messagevo.MessageItem;

public class MergeForwardItem implements MessageItem<KvUtilsKt<?>> {
    private final Message message;

    public MergeForwardItem(Message message) {
        this.message = message;
    }

    @Override
    public String getId() {
        return message.getId();
    }

    @Override
    public Message getMessage() {
        return message;
    }

    @Override
    public boolean isRecalled() {
        return message.getStatus() == Message.Status.RECALLED;
    }

    @Override
    public boolean isDeleted() {
        return message.getStatus() == Message.Status.DELETED;
    }

    /** Forwarded copies were delivered, so they are never sending or failed. */
    @Override
    public boolean isSendFailed() {
        return false;
    }

    @Override
    public boolean isSending() {
        return false;
    }
}
