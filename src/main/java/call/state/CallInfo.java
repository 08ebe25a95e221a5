/*
 * Holds the data for one call: an enabled flag, its state info, the user session and meeting
 * details, each with a plain getter and setter that does no checks.
 */
package call.state;

import com.ss.android.vc.entity.StringResolver;

import statemodel.StateInfo;
import meeting.UserInfo2;

/**
 * <pre>
 *     desc   : 通话相关信息的封装
 * </pre>
 */
public class CallInfo {
    /**
     * False until setEnabled is called, since a Java boolean field defaults to false.
     */
    private boolean enabled;
    private StateInfo stateInfo;
    private UserInfo2 session;
    private StringResolver meetingInfo;

    public StateInfo getStateInfo() {
        return stateInfo;
    }

    public UserInfo2 getSession() {
        return session;
    }

    public StringResolver getMeetingInfo() {
        return meetingInfo;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setStateInfo(StateInfo stateInfo) {
        this.stateInfo = stateInfo;
    }

    public void setSession(UserInfo2 session) {
        this.session = session;
    }

    public void setMeetingInfo(StringResolver meetingInfo) {
        this.meetingInfo = meetingInfo;
    }
}
