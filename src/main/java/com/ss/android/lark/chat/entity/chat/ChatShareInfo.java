/*
 * A chat share (link or QR code) and whether it is still valid.
 */
package com.ss.android.lark.chat.entity.chat;

public class ChatShareInfo {
    public enum ShareStatus {
    }
}
