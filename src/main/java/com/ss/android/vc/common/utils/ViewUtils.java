/*
 * Small view helpers: show, hide, and keep a view from taking focus.
 */
package com.ss.android.vc.common.utils;

import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void show(View view) {
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        if (view != null) view.setVisibility(View.GONE);
    }

    public static void disableFocus(View view) {
        if (view == null) return;
        view.setFocusable(false);
        view.setFocusableInTouchMode(false);
    }
}
