/*
 * The application context, for code that has no context of its own.
 */
package com.ss.android.lark.utils;

import android.content.Context;

public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static Context getContext() {
        return LarkContext.getApplication();
    }
}
