/*
 * Reads strings, colours and drawables from the app's resources.
 */
package com.ss.android.vc.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import android.graphics.drawable.Drawable;

import com.ss.android.lark.utils.LarkContext;
import com.ss.android.lark.utils.UIHelper;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static String getString(int resId) {
        return UIHelper.getString(resId);
    }

    public static int getColor(int resId) {
        return UIHelper.getColor(resId);
    }

    public static Drawable getDrawable(int resId) {
        // Reads from the Application's resources with a null theme, so theme attributes in the
        // drawable are not resolved against any activity.
        return LarkContext.getApplication().getResources().getDrawable(resId, null);
    }

    public static int dp2px(int dp) { return dp2px((float) dp); }

    public static int dp2px(float dp) {
        return UIHelper.dp2px(dp);
    }

    /**
     * Same result as dp2px(int). Both round: at density 1.5, 3dp is 4.5, which rounds to 5 px.
     */
    public static int dpToPx(int dp) { return dp2px((float) dp); }

    public static int getOrientation(Context context) {
        // Reads the given context's configuration, unlike the other helpers here, which use the
        // Application's resources.
        return context.getResources().getConfiguration().orientation;
    }

    /** A dialog can show over the activity: it is there and neither finishing nor destroyed. */
    public static boolean canShowDialog(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static Activity getActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity turns up. An Application, or any
        // non-wrapper base context, ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
