/*
 * Shows a short toast from a text or a string resource, on the main thread.
 */
package com.ss.android.vc.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ss.android.lark.utils.LarkContext;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showToast(CharSequence text) {
        Runnable r = () -> Toast.makeText(LarkContext.getApplication(), text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    public static void showToast(int resId) {
        showToast(LarkContext.getApplication().getString(resId));
    }

    public static void show(int resId) {
        showToast(resId);
    }
}
