/*
 * What every meeting the MeetingManager keeps answers: its id, its video chat, its user and
 * whether it is still active.
 */
package meeting;

import com.ss.android.vc.entity.VideoChat;

public abstract class MeetingBase implements UserInfo2 {
    public abstract String getMeetingId();

    public abstract VideoChat getVideoChat();

    public abstract boolean isActive();

    /** The meeting this one stands for; a plain meeting stands for itself. */
    public MeetingBase getRefMeeting() {
        return this;
    }

    private final CallerInfo callerInfo = new CallerInfo();

    /** Who rings the local user in this meeting. */
    public CallerInfo getCallerInfo() { return callerInfo; }

    public UserInfo2 getUserInfo() { return this; }

    public session.UserComponentContext getUserContext() { return new session.UserComponentContext(getUserId()); }
}
