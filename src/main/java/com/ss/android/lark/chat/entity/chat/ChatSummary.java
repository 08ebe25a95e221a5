/*
 * A short summary of a chat for list rows.
 */
package com.ss.android.lark.chat.entity.chat;

public class ChatSummary {
}
