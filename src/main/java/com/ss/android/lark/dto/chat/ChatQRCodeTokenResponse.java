/*
 * A new chat QR-code token.
 */
package com.ss.android.lark.dto.chat;

public class ChatQRCodeTokenResponse {
}
