/*
 * What a chat QR code stands for: the chat and who shared it.
 */
package com.ss.android.lark.biz.im.api;

public class ChatQRCodeInfoResponse {
}
