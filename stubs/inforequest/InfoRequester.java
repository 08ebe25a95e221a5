/*
 * Stand-in for the backend's live meeting info requests, answered from the current meeting the
 * SDK stand-in holds: the primary info is its topic with its link, the secondary info says
 * whether it is live. With no current meeting both answer an error.
 */
package inforequest;

import com.ss.android.vc.meeting.framework.manager.MeetingManager;

import callback.ErrorInfo;
import callback.ResultCallback;
import meeting.MeetingSession;
import msginfo.MsgWithUrlInfo;

public final class InfoRequester {
    private InfoRequester() {
    }

    private static MeetingSession current() {
        return (MeetingSession) MeetingManager.getInstance().getCurrentMeeting();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void requestPrimaryInfo(ResultCallback callback) {
        MeetingSession s = current();
        if (s == null) { callback.onError(new ErrorInfo(404, "no meeting")); return; }
        callback.onSuccess(new MsgWithUrlInfo(s.getMeetingSubject(), s.getMeetingLink()));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void requestSecondaryInfo(ResultCallback callback) {
        MeetingSession s = current();
        if (s == null) { callback.onError(new ErrorInfo(404, "no meeting")); return; }
        callback.onSuccess(new MsgWithUrlInfo(s.isLiveStreaming() ? "live" : "not live", s.getMeetingLink()));
    }
}
