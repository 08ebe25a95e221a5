/*
 * A meeting dialog that a view shows over an activity.
 */
package com.ss.android.vc.meeting.basedialog;

public interface BaseDialog {
}
