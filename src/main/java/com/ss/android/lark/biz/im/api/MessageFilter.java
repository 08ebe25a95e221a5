/*
 * Decides which messages the list shows.
 */
package com.ss.android.lark.biz.im.api;

public interface MessageFilter {
}
