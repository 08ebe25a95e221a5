/*
 * An application to add members to a chat: how they were invited and how it stands.
 */
package com.ss.android.lark.chat.entity.chat;

public class AddChatChatterApply {
    public enum Ways {
    }

    public enum Status {
    }
}
