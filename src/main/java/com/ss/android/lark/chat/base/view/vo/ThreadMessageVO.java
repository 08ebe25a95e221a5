/*
 * A thread message as its row shows it, with content view data of type T.
 */
package com.ss.android.lark.chat.base.view.vo;

public interface ThreadMessageVO<T> {
}
