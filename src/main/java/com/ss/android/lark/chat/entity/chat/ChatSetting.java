/*
 * One user's settings for a chat, such as reminders.
 */
package com.ss.android.lark.chat.entity.chat;

public class ChatSetting {
}
