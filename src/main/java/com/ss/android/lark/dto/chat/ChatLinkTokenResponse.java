/*
 * A new chat share link token.
 */
package com.ss.android.lark.dto.chat;

public class ChatLinkTokenResponse {
}
