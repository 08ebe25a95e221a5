/*
 * Tells whether the meeting runs on a pad (a screen at least 600dp wide at its short side).
 */
package com.ss.android.vc.common.utils;

import com.ss.android.lark.utils.LarkContext;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static boolean isPad() {
        return LarkContext.getApplication().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isTablet() {
        return isPad();
    }
}
