/*
 * Sees messages before the message list takes them.
 */
package com.ss.android.lark.biz.im.api;

public interface MessageInterceptor {
}
