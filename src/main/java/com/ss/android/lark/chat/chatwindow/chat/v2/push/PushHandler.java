/*
 * Handles pushes for an open chat screen.
 */
package com.ss.android.lark.chat.chatwindow.chat.v2.push;

public interface PushHandler {
}
