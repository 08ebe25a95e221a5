/*
 * Hears key events of a chat list.
 */
package com.ss.android.lark.keyboard.event;

public interface KeyboardEventListener {
}
