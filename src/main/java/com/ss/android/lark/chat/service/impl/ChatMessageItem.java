/*
 * A message row pushed into or pulled from the member picker's message list.
 */
package com.ss.android.lark.chat.service.impl;

public class ChatMessageItem {
}
