/*
 * The meeting's floating window: after the given delay the meeting screen goes to the back and the
 * meeting shows in its floating window, until the screen comes to the front again.
 */
package com.ss.android.vc.meeting.module;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.vc.meeting.module.mvptemp.MeetingFloatController;

public class MeetingFloatingWindow implements MeetingRootControl.FloatingWindowControl {
    private final MeetingFloatController state;

    public MeetingFloatingWindow(Activity screen, MeetingFloatController state) {
        this.state = state;
        if (screen instanceof LifecycleOwner) ((LifecycleOwner) screen).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) state.hideFloatingWindow();
        });
    }

    @Override
    public Boolean showFloatingWindow(Activity activity, long delayTime) {
        if (activity == null || activity.isFinishing()) return false;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (activity.isFinishing()) return;
            state.showFloatingWindow();
            activity.moveTaskToBack(true);
        }, Math.max(0L, delayTime));
        return true;
    }

    @Override
    public boolean isInFloatingWindow(Activity activity) {
        return state.isFloatingWindowShown();
    }
}
