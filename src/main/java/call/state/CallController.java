/*
 * The call-state hooks of one meeting: each set or entered state becomes a call event that the
 * meeting's UI listeners hear, by state code.
 */
package call.state;

import com.ss.android.vc.meeting.framework.statemachine.StatusNode;

import meeting.MeetingBase;
import meeting.MeetingSession;

public class CallController {
    public static final int INIT_SET = 1, INIT_ENTERED = 2, CALLING_SET = 3, CALLING_ENTERED = 4, RINGING_SET = 5, RINGING_ENTERED = 6;

    private final MeetingBase meeting;

    public CallController(MeetingBase meeting) {
        this.meeting = meeting;
    }

    private void send(int code) {
        if (meeting instanceof MeetingSession) ((MeetingSession) meeting).sendEvent(code, meeting.getMeetingId());
    }

    public void onInitSet() { send(INIT_SET); }
    public void onInitEntered() { send(INIT_ENTERED); }
    public void onCallingSet() { send(CALLING_SET); }
    public void onCallingEntered() { send(CALLING_ENTERED); }
    public void onRingingSet() { send(RINGING_SET); }
    public void onRingingEntered() { send(RINGING_ENTERED); }
}
