/*
 * Tells the name of the running process and whether it is the app's main process.
 */
package com.larksuite.framework.utils;

import android.app.Application;
import android.content.Context;

public final class ProcessUtil {
    private ProcessUtil() {
    }

    public static String getProcessName(Context context) {
        return Application.getProcessName();
    }

    public static boolean isMainProcess(Context context) {
        return context != null && context.getPackageName().equals(getProcessName(context));
    }
}
