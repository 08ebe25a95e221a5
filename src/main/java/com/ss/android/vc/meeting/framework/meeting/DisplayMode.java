/*
 * How the meeting is shown: full screen, floating window or in the background.
 */
package com.ss.android.vc.meeting.framework.meeting;

public enum DisplayMode {
    FULL_SCREEN, FLOATING, BACKGROUND
}
