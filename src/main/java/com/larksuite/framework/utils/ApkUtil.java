/*
 * Reads the app's version name and version code from the package manager.
 */
package com.larksuite.framework.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Reads the version name and code of the running app's own package, giving null or 0 when the
 * context is null or the lookup throws.
 */
public final class ApkUtil {
    private ApkUtil() {
    }

    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = context == null ? null : info(context);
        return info == null ? null : info.versionName;
    }

    public static int getUpdateVersionCode(Context context) {
        PackageInfo info = context == null ? null : info(context);
        // The long version code is cast to int, so a value above Integer.MAX_VALUE loses its high
        // bits.
        return info == null ? 0 : (int) info.getLongVersionCode();
    }
}
