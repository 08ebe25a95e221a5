/*
 * The app's Rx schedulers: the main thread, over a main-looper Handler.
 */
package com.ss.android.lark.utils.rxjava;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class LarkRxSchedulers {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Scheduler MAIN_THREAD = Schedulers.from(MAIN::post);

    private LarkRxSchedulers() {
    }

    public static Scheduler mainThread() {
        return MAIN_THREAD;
    }
}
