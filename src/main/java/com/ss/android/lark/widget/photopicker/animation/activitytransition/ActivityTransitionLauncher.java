/*
 * Opens a preview with a shared-element style transition; LocationInfo is where the source view sat on screen.
 */
package com.ss.android.lark.widget.photopicker.animation.activitytransition;

public final class ActivityTransitionLauncher {
    private ActivityTransitionLauncher() {
    }

    public static class LocationInfo {
    }
}
