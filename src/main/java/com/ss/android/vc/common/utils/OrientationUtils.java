/*
 * Whether an orientation value, or an activity's current orientation, is landscape.
 */
package com.ss.android.vc.common.utils;

import android.app.Activity;
import android.content.res.Configuration;

public final class OrientationUtils {
    private OrientationUtils() {
    }

    public static boolean isLandscape(int orientation) {
        return orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isLandscape(Activity activity) {
        return activity != null && isLandscape(activity.getResources().getConfiguration().orientation);
    }
}
