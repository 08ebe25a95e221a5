/*
 * Identifies one title bar action.
 */
package com.ss.android.lark.biz.im.api.extension.chat_window;

public class TitleBarActionKey {
}
