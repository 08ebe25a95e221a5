/*
 * The main module's way into video chat: starting or joining a meeting goes to the meeting SDK,
 * and the meeting screen opens for the meeting it answers with (or for the one already going on).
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
import com.ss.android.vc.usercomponent.UserComponentHelper;

import app.dependency.MainDependency;
import meeting.MeetingBase;

public class VideoChatDependencyImpl implements MainDependency.VideoChatDependency {
    /** Starts a meeting through the SDK, unless the user is already in one, and opens its screen. */
    @Override
    public void startVideoChat(Context context, String chatId, String content) {
        MeetingBase meeting = MeetingManager.getInstance().getCurrentMeeting();
        if (meeting == null) {
            ByteviewUser self = new ByteviewUser(UserComponentHelper.getUserId(), UserComponentHelper.getDeviceId(), ParticipantType.LARK_USER);
            meeting = VcSdk.get().startMeeting(self, content);
        }
        openMeeting(context, meeting.getMeetingId());
    }

    /** Opens the screen of the meeting the user is in; nothing when there is none. */
    @Override
    public void joinVideoChat(Context context, String title, String content) {
        MeetingBase meeting = MeetingManager.getInstance().getCurrentMeeting();
        if (meeting != null) openMeeting(context, meeting.getMeetingId());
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

    private static void openMeeting(Context context, String meetingId) {
        Intent intent = new Intent(context, ByteRTCMeetingActivity.class).putExtra(ByteRTCMeetingActivity.EXTRA_MEETING_ID, meetingId);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
