/*
 * Works around a crash in enter transitions after onStop; getContext is set only while the
 * optimizer is installed, and screens redraw after stopping only then.
 */
package com.bytedance.sysoptimizer;

import android.content.Context;

public final class EnterTransitionCrashOptimizer {
    private static volatile Context context;

    private EnterTransitionCrashOptimizer() {
    }

    public static void install(Context appContext) {
        context = appContext;
    }

    public static Context getContext() {
        return context;
    }
}
