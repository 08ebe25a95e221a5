/*
 * One image found by searching inside a chat, as the result grid shows it.
 */
package com.ss.android.lark.chat.search.detail.image.viewdata;

public class ChatInsideSearchImageViewData {
}
