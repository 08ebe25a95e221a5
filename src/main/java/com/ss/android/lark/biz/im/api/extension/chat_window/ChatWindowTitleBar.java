/*
 * The chat window's title bar as plugins see it.
 */
package com.ss.android.lark.biz.im.api.extension.chat_window;

public interface ChatWindowTitleBar {
}
