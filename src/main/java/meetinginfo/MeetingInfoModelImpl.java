/*
 * Loads meeting info and runs two-element verification for the meeting-info screen. The
 * constructor stores the meeting id and live-stream flag and looks up the VideoChat of the current
 * user's meeting. create() then starts two independent requests. The primary result is pushed to
 * the listener, while the secondary result is only stored for getSecondaryInfo to read later.
 */
package meetinginfo;

import android.os.Handler;

import callback.CallbackDefaults;
import callback.ErrorInfo;
import callback.ResultCallback;

import com.ss.android.vc.entity.VideoChat;
import com.ss.android.vc.meeting.framework.manager.MeetingManager;
import com.ss.android.vc.net.call.VerifyTwoElementTask;
import com.ss.android.vc.usercomponent.UserComponentHelper;

import msginfo.MsgWithUrlInfo;

import meeting.MeetingBase;
import meeting.MeetingSession;

import inforequest.InfoRequester;

public class MeetingInfoModelImpl implements MeetingInfoModel {

    /**
     * Set only by the primary request's success callback and never read back through a getter.
     */
    private MsgWithUrlInfo primaryInfo;
    /**
     * Null until the secondary request succeeds, so getSecondaryInfo can return null before then.
     */
    private MsgWithUrlInfo secondaryInfo;
    private boolean liveStream;
    private String meetingId;
    private VideoChat videoChat;
    /**
     * Must be set via setListener before the primary request succeeds, since its callback calls it
     * without a null check.
     */
    private ModelListener listener;

    @Override
    public MsgWithUrlInfo getSecondaryInfo() {
        return secondaryInfo;
    }

    @Override
    public void create() {
        InfoRequester.requestPrimaryInfo(new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                // Results of any other type are dropped, leaving primaryInfo unchanged and the
                // listener uncalled.
                if (data instanceof MsgWithUrlInfo) {
                    primaryInfo = (MsgWithUrlInfo) data;
                    listener.onDataReady(primaryInfo);
                }
            }

            @Override
            public Handler getExecutor() {
                return CallbackDefaults.getExecutor(this);
            }

            // Failure does nothing here, so the listener is never told and primaryInfo keeps its
            // value.
            @Override
            public void onError(ErrorInfo errorInfo) {

            }

            @Override
            public void onErrorActionInvoked(ErrorInfo errorInfo) {
                CallbackDefaults.onErrorActionInvoked(this, errorInfo);
            }

            @Override
            public void onErrorPopShown(ErrorInfo errorInfo) {
                CallbackDefaults.onErrorPopShown(this, errorInfo);
            }
        });

        // Runs alongside the primary request with no ordering between them; its result is stored
        // but not announced.
        InfoRequester.requestSecondaryInfo(new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                if (data instanceof MsgWithUrlInfo) {
                    secondaryInfo = (MsgWithUrlInfo) data;
                }
            }

            @Override
            public Handler getExecutor() {
                return CallbackDefaults.getExecutor(this);
            }

            @Override
            public void onError(ErrorInfo errorInfo) {

            }

            @Override
            public void onErrorActionInvoked(ErrorInfo errorInfo) {
                CallbackDefaults.onErrorActionInvoked(this, errorInfo);
            }

            @Override
            public void onErrorPopShown(ErrorInfo errorInfo) {
                CallbackDefaults.onErrorPopShown(this, errorInfo);
            }
        });
    }

    @Override
    public boolean isLiveStream() {
        return liveStream;
    }

    @Override
    public String getMeetingId() {
        return meetingId;
    }

    @Override
    public VideoChat getVideoChat() {
        return videoChat;
    }

    @Override
    public void destroy() {

    }

    public void setListener(ModelListener listener) {
        this.listener = listener;
    }

    public MeetingInfoModelImpl(String meetingId, boolean liveStream) {
        this.liveStream = liveStream;
        this.meetingId = meetingId;

        // Looks up the meeting for the current user; if none exists, videoChat stays null.
        MeetingBase meetingSession = (MeetingSession) MeetingManager.getInstance().getMeeting(UserComponentHelper.getCurrent(), meetingId);
        if (meetingSession != null) {
            videoChat = meetingSession.getVideoChat();
        }
    }

    @Override
    public void verifyTwoElements(String etk, String iat, ResultCallback callback) {
        // Fills the request with the given tokens and a fixed verify type, app id and source, then
        // runs it with the caller's callback.
        new VerifyTwoElementTask(request -> {
            request.etk(etk);
            request.iat(iat);
            request.verifyType(1);
            request.appId(2841);
            request.source("feishu_livestream");
            return null;
        }).execute(callback);
    }
}
