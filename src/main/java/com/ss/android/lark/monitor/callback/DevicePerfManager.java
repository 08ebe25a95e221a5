/*
 * Judges the device's performance class: low-end when the system says RAM is low or the device
 * has under 3 GB of memory.
 */
package com.ss.android.lark.monitor.callback;

import android.app.ActivityManager;
import android.content.Context;

import com.ss.android.lark.utils.LarkContext;

public final class DevicePerfManager {
    private static final DevicePerfManager INSTANCE = new DevicePerfManager();
    private static final long LOW_MEMORY_BYTES = 3L * 1024 * 1024 * 1024;

    private DevicePerfManager() {
    }

    public static DevicePerfManager getInstance() {
        return INSTANCE;
    }

    public boolean isLowDevice() {
        ActivityManager am = (ActivityManager) LarkContext.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return am.isLowRamDevice() || (info.totalMem > 0 && info.totalMem < LOW_MEMORY_BYTES);
    }
}
