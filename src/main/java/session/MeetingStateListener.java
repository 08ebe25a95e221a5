/*
 * Hears when the meeting's display mode changes.
 */
package session;

import com.ss.android.vc.meeting.framework.meeting.DisplayMode;

public interface MeetingStateListener {
    void onDisplayModeChange(DisplayMode oldValue, DisplayMode newValue);
}
