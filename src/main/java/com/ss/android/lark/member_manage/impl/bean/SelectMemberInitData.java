/*
 * What the member picker opens with: the chat whose members it lists.
 */
package com.ss.android.lark.member_manage.impl.bean;

import com.ss.android.lark.chat.entity.chat.Chat;

public class SelectMemberInitData {
    private Chat chat;

    public SelectMemberInitData(Chat chat) {
        this.chat = chat;
    }

    public Chat getChat() {
        return chat;
    }

    public void setChat(Chat chat) {
        this.chat = chat;
    }
}
