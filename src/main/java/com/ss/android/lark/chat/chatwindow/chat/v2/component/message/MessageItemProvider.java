/*
 * Supplies the message list's items.
 */
package com.ss.android.lark.chat.chatwindow.chat.v2.component.message;

public interface MessageItemProvider {
}
