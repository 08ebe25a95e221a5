/*
 * A parameter the message list is opened with.
 */
package com.ss.android.lark.biz.im.api.message.params;

public interface MessageParam {
}
