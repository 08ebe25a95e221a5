/*
 * Whether the app shows in dark mode.
 */
package com.ss.android.lark.mail.impl.utils;

import com.ss.android.lark.utils.LarkContext;

import theme.ThemeUtils;

public final class DarkModeUtils {
    private DarkModeUtils() {
    }

    public static boolean isDarkMode() {
        return ThemeUtils.isDarkMode(LarkContext.getApplication());
    }
}
