/*
 * A tab at the top of a chat (docs, pins, apps); ChatTabType says which kind.
 */
package com.ss.android.lark.chat.entity.chat;

public class ChatTab {
    public enum ChatTabType { MESSAGE, DOC, PIN, APP }
}
