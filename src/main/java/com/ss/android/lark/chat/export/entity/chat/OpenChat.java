/*
 * A chat as exported to open-platform callers.
 */
package com.ss.android.lark.chat.export.entity.chat;

public class OpenChat {
}
