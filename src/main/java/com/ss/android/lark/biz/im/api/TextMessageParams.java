/*
 * Send request for a text message: rich text into one chat, optionally as a reply in a thread.
 */
package com.ss.android.lark.biz.im.api;

import com.ss.android.lark.chat.entity.message.Message;
import com.ss.android.lark.chat.entity.message.MessageParams;
import com.ss.android.lark.widget.richtext.RichText;

/**
 * Content is the message's RichText; the chat and thread fields come from MessageParams.
 */
public class TextMessageParams extends MessageParams<RichText, TextMessageParams.Builder> {

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Always TEXT, whatever was set.
     */
    @Override
    public Message.Type getMessageType() {
        return Message.Type.TEXT;
    }

    public static class Builder {
        /**
         * Setters write into this single instance and build hands it back, so later setter calls
         * also change params already built.
         */
        private final TextMessageParams p = new TextMessageParams();

        public Builder setRichText(RichText richText) {
            p.content = richText;
            return this;
        }

        public Builder setChatId(String chatId) {
            p.chatId = chatId;
            return this;
        }

        /**
         * Parent, root and thread ids place the text as a reply in a thread; a plain message
         * leaves them unset.
         */
        public Builder setParentId(String parentId) {
            p.parentId = parentId;
            return this;
        }

        public Builder setRootId(String rootId) {
            p.rootId = rootId;
            return this;
        }

        public Builder setThreadId(String threadId) {
            p.threadId = threadId;
            return this;
        }

        public TextMessageParams build() {
            return p;
        }
    }
}
