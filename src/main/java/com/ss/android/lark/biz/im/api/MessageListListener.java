/*
 * Hears the message list's events.
 */
package com.ss.android.lark.biz.im.api;

public interface MessageListListener {
}
