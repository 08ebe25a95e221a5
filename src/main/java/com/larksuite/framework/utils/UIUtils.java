/*
 * Unit helpers on a given Context: dp to px.
 */
package com.larksuite.framework.utils;

import android.content.Context;

public final class UIUtils {
    private UIUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getColor(Context context, int colorRes) {
        return androidx.core.content.ContextCompat.getColor(context, colorRes);
    }
}
