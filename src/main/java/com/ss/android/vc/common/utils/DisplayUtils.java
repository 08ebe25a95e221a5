/*
 * Reads strings, colours and drawables from the app's resources.
 */
package com.ss.android.vc.common.utils;

import android.graphics.drawable.Drawable;

import com.ss.android.lark.utils.LarkContext;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static String getString(int resId) {
        return LarkContext.getApplication().getString(resId);
    }

    public static int getColor(int resId) {
        return LarkContext.getApplication().getResources().getColor(resId, null);
    }

    public static Drawable getDrawable(int resId) {
        return LarkContext.getApplication().getResources().getDrawable(resId, null);
    }
}
