/*
 * The paging cursor state of a chat's pages.
 */
package com.ss.android.lark.chat.entity.chat;

public class ChatPageInfo {
}
