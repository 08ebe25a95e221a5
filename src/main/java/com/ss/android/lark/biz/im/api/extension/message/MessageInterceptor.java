/*
 * Sees messages before the list takes them.
 */
package com.ss.android.lark.biz.im.api.extension.message;

public interface MessageInterceptor {
}
