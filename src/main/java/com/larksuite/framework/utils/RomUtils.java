/*
 * Facts about the device: its maker and model, and its Android version.
 */
package com.larksuite.framework.utils;

import android.os.Build;

public final class RomUtils {
    private RomUtils() {
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getDeviceOS() {
        return "Android " + Build.VERSION.RELEASE;
    }
}
