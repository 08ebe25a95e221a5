/*
 * The screen orientation the meeting is shown in.
 */
package com.ss.android.vc.meeting.module.orientation;

public class ScreenOrientationHelper {
    private boolean landscape;

    public boolean isLandscape() { return landscape; }
    public void setLandscape(boolean landscape) { this.landscape = landscape; }
}
