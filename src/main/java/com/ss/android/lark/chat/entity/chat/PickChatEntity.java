/*
 * A department or group picked to join a chat with all its members.
 */
package com.ss.android.lark.chat.entity.chat;

public class PickChatEntity {
}
