/*
 * What a chat share link stands for.
 */
package com.ss.android.lark.dto.chat;

public class ChatLinkInfoResponse {
}
