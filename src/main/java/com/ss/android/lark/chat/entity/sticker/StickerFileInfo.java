/*
 * The file behind a sticker.
 */
package com.ss.android.lark.chat.entity.sticker;

public class StickerFileInfo {
}
