/*
 * Screen size in pixels, read from the application's display metrics.
 */
package com.bytedance.ee.util.ui;

import com.ss.android.lark.utils.LarkContext;

public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static int getScreenWidth() {
        return LarkContext.getApplication().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return LarkContext.getApplication().getResources().getDisplayMetrics().heightPixels;
    }
}
