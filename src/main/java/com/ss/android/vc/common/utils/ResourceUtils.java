/*
 * Reads strings and drawables from the app's resources; id 0 gives null.
 */
package com.ss.android.vc.common.utils;

import android.graphics.drawable.Drawable;

import com.ss.android.lark.utils.LarkContext;
import com.ss.android.lark.utils.UIHelper;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static String getString(int resId) {
        return resId == 0 ? null : UIHelper.getString(resId);
    }

    public static Drawable getDrawable(int resId) {
        return resId == 0 ? null : LarkContext.getApplication().getResources().getDrawable(resId, null);
    }
}
