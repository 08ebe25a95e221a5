/*
 * Shows a short toast with a string resource.
 */
package com.larksuite.component.universe_design.toast;

import android.content.Context;
import android.widget.Toast;

public final class UDToast {
    private UDToast() {
    }

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /** A toast of text that is shown, given an icon and cancelled through the handle. */
    public static ToastHandle makeToast(Context context, CharSequence text) {
        return new ToastHandle(context, text);
    }
}
