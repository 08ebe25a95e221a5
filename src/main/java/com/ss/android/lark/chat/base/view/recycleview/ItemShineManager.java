/*
 * Makes list items shine briefly to draw the eye.
 */
package com.ss.android.lark.chat.base.view.recycleview;

public class ItemShineManager<T> {
}
