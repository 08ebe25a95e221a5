/*
 * The main module's way into video chat: starting or joining a meeting goes to the meeting SDK,
 * and the meeting screen opens for the meeting it answers with (or for the one already going on,
 * switching first to the account it belongs to).
 */
package com.ss.android.lark.vcintegrator.dependency;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ss.android.vc.entity.ByteviewUser;
import com.ss.android.vc.entity.ParticipantType;
import com.ss.android.vc.meeting.framework.manager.MeetingManager;
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity;
import com.ss.android.vc.sdk.VcSdk;
import com.ss.android.vc.usercomponent.CrossTenantJoinStatistics;
import com.ss.android.vc.usercomponent.UserComponentHelper;
import com.ss.android.vc.usercomponent.UserComponentUtils;
import com.ss.android.vc.usercomponent.UserSwitchManager;
import com.ss.android.vc.usercomponent.VcUserComponentContext;

import app.dependency.MainDependency;
import callback.ErrorInfo;
import callback.ResultCallback;
import meeting.MeetingBase;
import meeting.MeetingSession;

public class VideoChatDependencyImpl implements MainDependency.VideoChatDependency {
    /** Starts a meeting through the SDK, unless the user is already in one, and opens its screen. */
    @Override
    public void startVideoChat(Context context, String chatId, String content) {
        MeetingBase meeting = MeetingManager.getInstance().getCurrentMeeting();
        if (meeting == null) {
            ByteviewUser self = new ByteviewUser(UserComponentHelper.getUserId(), UserComponentHelper.getDeviceId(), ParticipantType.LARK_USER);
            meeting = VcSdk.get().startMeeting(self, content);
        }
        joinMeeting(context, meeting);
    }

    /** Opens the screen of the meeting the user is in; nothing when there is none. */
    @Override
    public void joinVideoChat(Context context, String title, String content) {
        MeetingBase meeting = MeetingManager.getInstance().getCurrentMeeting();
        if (meeting != null) joinMeeting(context, meeting);
    }

    @Override
    public boolean inVcTask(int bizType) {
        return MeetingManager.getInstance().getCurrentMeeting() != null;
    }

    @Override
    public void joinInterviewGroupMeeting(Context context, String title, String content) {
        joinVideoChat(context, title, content);
    }

    @Override
    public boolean onClickOfflineRingingNotification(Context context, Uri uri) {
        return false;
    }

    /**
     * Opens the meeting's screen. A meeting of another user signed in on this device is joined as that
     * user: the account switches first (ending the foreground user's own meetings), and the cross-tenant
     * join is reported either way; a refused switch opens nothing.
     */
    private static void joinMeeting(Context context, MeetingBase meeting) {
        String owner = meeting instanceof MeetingSession ? ((MeetingSession) meeting).userContext().getUserId() : null;
        if (owner == null || owner.equals(UserComponentHelper.getUserId())) {
            openMeeting(context, meeting.getMeetingId());
            return;
        }
        MeetingSession session = (MeetingSession) meeting;
        com.ss.android.vc.entity.VideoChatSettings settings = session.getVideoChat().getVideoChatSettings();
        CrossTenantJoinStatistics statistics = new CrossTenantJoinStatistics(session.getMeetingId(), settings != null && settings.isE2eeMeeting());
        new UserSwitchManager(session.userContext()).switchUser2(context, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean switched) {
                statistics.reportJoinResult(UserComponentUtils.INSTANCE.orDefaultContext(VcUserComponentContext.of(owner)), Boolean.TRUE.equals(switched));
                if (Boolean.TRUE.equals(switched)) openMeeting(context, session.getMeetingId());
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                statistics.reportJoinResult(UserComponentUtils.INSTANCE.orDefaultContext(VcUserComponentContext.of(owner)), false);
            }
        });
    }

    private static void openMeeting(Context context, String meetingId) {
        Intent intent = new Intent(context, ByteRTCMeetingActivity.class).putExtra(ByteRTCMeetingActivity.EXTRA_MEETING_ID, meetingId);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
