/*
 * A chat's wallpaper and colour theme.
 */
package com.ss.android.lark.chat.entity.wallpaper;

public class ChatThemeInfo {
}
