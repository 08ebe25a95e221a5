/*
 * Shows short toasts on the main thread.
 */
package com.ss.android.vc.common.utils;

import android.widget.Toast;

import com.ss.android.lark.utils.LarkContext;

/**
 * Every entry point ends in show(String), which hands the work to the main thread.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    /**
     * Always posts, even from the main thread, so the toast shows only after the current
     * main-thread work has finished.
     */
    public static void show(String text) {
        ThreadUtils.postOnUiThread(() -> Toast.makeText(LarkContext.getApplication(), text, Toast.LENGTH_SHORT).show());
    }

    public static void showToast(CharSequence text) {
        show(text == null ? null : text.toString());
    }

    /**
     * Resolves the string on the calling thread before posting; show(int) delegates here.
     */
    public static void showToast(int resId) {
        show(LarkContext.getApplication().getString(resId));
    }

    public static void show(int resId) {
        showToast(resId);
    }
}
