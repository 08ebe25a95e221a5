/*
 * Resource and unit helpers over the running Application: strings, colours, dp and px.
 */
package com.ss.android.lark.utils;

import android.content.res.Resources;

import java.util.Map;

public final class UIHelper {
    private UIHelper() {
    }

    private static Resources resources() {
        return LarkContext.getApplication().getResources();
    }

    public static String getString(int resId) {
        return resources().getString(resId);
    }

    public static int getColor(int resId) {
        return resources().getColor(resId, null);
    }

    public static int dp2px(float dp) {
        return Math.round(dp * resources().getDisplayMetrics().density);
    }

    public static int px2dp(float px) {
        return Math.round(px / resources().getDisplayMetrics().density);
    }

    public static int px2dp(int px) {
        return px2dp((float) px);
    }

    /** Fills each {{key}} of the string with its value from the map. */
    public static String mustacheFormat(int resId, Map<String, String> values) {
        String text = getString(resId);
        for (Map.Entry<String, String> entry : values.entrySet()) {
            text = text.replace("{{" + entry.getKey() + "}}", String.valueOf(entry.getValue()));
        }
        return text;
    }
}
