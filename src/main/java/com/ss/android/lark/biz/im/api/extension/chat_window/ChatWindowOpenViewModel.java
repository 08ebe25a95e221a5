/*
 * State the chat window was opened with.
 */
package com.ss.android.lark.biz.im.api.extension.chat_window;

public class ChatWindowOpenViewModel {
    /**
     * Null until setChatBundle is called; the getter returns whatever was last set, null included.
     */
    private com.ss.android.lark.biz.im.api.ChatBundle chatBundle;

    public com.ss.android.lark.biz.im.api.ChatBundle getChatBundle() {
        return chatBundle;
    }

    /**
     * Replaces any bundle set before.
     */
    public void setChatBundle(com.ss.android.lark.biz.im.api.ChatBundle chatBundle) {
        this.chatBundle = chatBundle;
    }
}
