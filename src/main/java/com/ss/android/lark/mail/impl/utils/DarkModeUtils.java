/*
 * Whether the app shows in dark mode.
 */
package com.ss.android.lark.mail.impl.utils;

import android.content.res.Configuration;

import com.ss.android.lark.utils.LarkContext;

public final class DarkModeUtils {
    private DarkModeUtils() {
    }

    public static boolean isDarkMode() {
        int mode = LarkContext.getApplication().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
