/*
 * Content view data of a message row.
 */
package com.ss.android.lark.chat.base.view.vo.message;

public interface KvUtilsKt<T> {
}
