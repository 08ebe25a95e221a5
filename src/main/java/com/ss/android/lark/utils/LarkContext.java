/*
 * Holds the running Application, set once at start-up, for code that has no Context of its own.
 */
package com.ss.android.lark.utils;

import android.app.Application;

public final class LarkContext {
    private static Application application;

    private LarkContext() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
