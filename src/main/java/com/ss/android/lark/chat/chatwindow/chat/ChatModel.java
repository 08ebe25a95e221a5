/*
 * Data of the open chat behind the message list.
 */
package com.ss.android.lark.chat.chatwindow.chat;

public class ChatModel {
}
