/*
 * Hears a click on a list item.
 */
package com.ss.android.lark.chat.chatwindow.chat.v2.widget.list;

public interface OnItemClick<T> {
    void onItemClick(T item);
}
