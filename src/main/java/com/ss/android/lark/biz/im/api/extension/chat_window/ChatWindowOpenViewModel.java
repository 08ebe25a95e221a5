/*
 * State the chat window was opened with.
 */
package com.ss.android.lark.biz.im.api.extension.chat_window;

public class ChatWindowOpenViewModel {
}
