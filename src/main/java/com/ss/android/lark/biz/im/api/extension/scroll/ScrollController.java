/*
 * Scrolls the message list.
 */
package com.ss.android.lark.biz.im.api.extension.scroll;

public interface ScrollController {
}
