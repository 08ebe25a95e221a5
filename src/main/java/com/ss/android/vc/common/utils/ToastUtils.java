/*
 * Shows short toasts on the main thread.
 */
package com.ss.android.vc.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ss.android.lark.utils.LarkContext;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(String text) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(LarkContext.getApplication(), text, Toast.LENGTH_SHORT).show());
    }
}
