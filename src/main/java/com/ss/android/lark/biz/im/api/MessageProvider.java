/*
 * Supplies messages to the message list.
 */
package com.ss.android.lark.biz.im.api;

public interface MessageProvider {
}
