/*
 * The chat title bar's theme; ThemeType is light or dark.
 */
package com.ss.android.lark.chat.entity.theme;

public class TitleTheme {
    public enum ThemeType { LIGHT, DARK }
}
