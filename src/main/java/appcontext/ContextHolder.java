/*
 * Hands out the application context.
 */
package appcontext;

import android.content.Context;

import com.ss.android.lark.utils.LarkContext;

/**
 * Static access to the application Context, read from LarkContext afresh on every call.
 */
public final class ContextHolder {
    private ContextHolder() {
    }

    public static Context getAppContext() {
        return LarkContext.getApplication();
    }
}
