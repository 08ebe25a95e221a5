/*
 * Identifies one kind of extension bar above the keyboard.
 */
package com.ss.android.lark.biz.im.extension.chat_window.keyboard_top;

public class ExtendType {
}
