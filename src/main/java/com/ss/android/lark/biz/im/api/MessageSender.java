/*
 * Sends messages from the open chat window.
 */
package com.ss.android.lark.biz.im.api;

public interface MessageSender {
}
