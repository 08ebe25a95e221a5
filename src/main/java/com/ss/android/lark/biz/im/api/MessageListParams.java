/*
 * Parameters the message list was opened with.
 */
package com.ss.android.lark.biz.im.api;

public class MessageListParams {
}
