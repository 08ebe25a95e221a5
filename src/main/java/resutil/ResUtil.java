/*
 * Reads resources through a given Context.
 */
package resutil;

import android.content.Context;

public final class ResUtil {
    private ResUtil() {
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }
}
