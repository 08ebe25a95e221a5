/*
 * Device kind: a pad (tablet) is a device whose smallest screen width is at least 600dp.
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
