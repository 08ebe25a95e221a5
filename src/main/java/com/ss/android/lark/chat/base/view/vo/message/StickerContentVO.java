/*
 * A sticker message's content as its row shows it.
 */
package com.ss.android.lark.chat.base.view.vo.message;

public class StickerContentVO {
}
