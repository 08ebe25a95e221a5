/*
 * A page of chat messages answered for a position query.
 */
package com.ss.android.lark.chat.core.model.entity;

public class ChatMessageResponse {
}
