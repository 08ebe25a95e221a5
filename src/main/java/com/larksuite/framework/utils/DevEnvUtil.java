/*
 * Tells whether the app runs as a debuggable (development) build.
 */
package com.larksuite.framework.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class DevEnvUtil {
    private DevEnvUtil() {
    }

    public static boolean isDebugMode(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
