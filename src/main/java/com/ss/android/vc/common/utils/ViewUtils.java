/*
 * View helpers for the meeting screen.
 */
package com.ss.android.vc.common.utils;

import android.view.View;
import android.view.ViewGroup;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** Lets a parent draw a child that moves out of its bounds during the immersed move. */
    public static void prepareImmersedParent(View parent) {
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).setClipChildren(false);
            ((ViewGroup) parent).setClipToPadding(false);
        }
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
