/*
 * A sticker a user can send.
 */
package com.ss.android.lark.chat.entity.sticker;

public class Sticker {
}
