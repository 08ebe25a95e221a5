/*
 * Why the message list scrolls.
 */
package com.ss.android.lark.biz.im.api.extension.scroll;

public enum ScrollScene {
}
