/*
 * A chat's extra settings kept apart from the chat itself.
 */
package com.ss.android.lark.chat.entity.chat;

public class ChatExtra {
}
