/*
 * What the meeting is showing: a followed document, a screen share or a whiteboard, and whether
 * the whiteboard is the local user's.
 */
package com.ss.android.vc.meeting.model;

import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.entity.whiteboard.WhiteboardInfo;
import com.ss.android.vc.meeting.module.MeetingRootControl;
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade;
import com.ss.android.vc.meeting.utils.ParticipantUtil;

public final class MeetingStatusUtil {
    private MeetingStatusUtil() {
    }

    public static boolean isFollowing(MeetingFacade facade) {
        return facade != null && facade.getFollowModel() != null && facade.getFollowModel().getFollowInfo() != null;
    }

    public static boolean isScreenSharing(MeetingFacade facade) {
        return facade != null && facade.isScreenSharing();
    }

    /** Watching without taking part: a webinar attendee or a viewer. */
    public static boolean isAudienceMode(MeetingFacade facade) {
        return facade != null && facade.isViewerMode();
    }

    /** Something is shared: a screen, a document or a whiteboard. */
    public static boolean isSharing(MeetingFacade facade) {
        return isScreenSharing(facade) || isFollowing(facade) || isWhiteboardSharing(facade);
    }

    /** The local user shares the document being followed. */
    public static boolean isSharer(MeetingFacade facade) {
        if (!isFollowing(facade)) return false;
        com.ss.android.vc.entity.follow.FollowInfo info = facade.getFollowModel().getFollowInfo();
        return facade.getSession() != null && facade.getSession().getUserId().equals(info.getUserId());
    }

    /** Whether the local microphone is on; null when there is no meeting. */
    public static Boolean getAudioStatus(MeetingFacade facade) {
        return facade != null ? !facade.isAudioMuted() : null;
    }

    private static WhiteboardInfo whiteboard(MeetingFacade facade) {
        MeetingRootControl root = facade != null && facade.getSession() != null ? facade.getSession().getRootControl() : null;
        return root != null && root.getWhiteboardContract() != null ? root.getWhiteboardContract().getWhiteboardInfo() : null;
    }

    public static boolean isWhiteboardSharing(MeetingFacade facade) {
        return whiteboard(facade) != null;
    }

    public static boolean isSelfWhiteboardSharing(MeetingFacade facade) {
        WhiteboardInfo info = whiteboard(facade);
        Participant sharer = info != null ? ParticipantUtil.findParticipant(facade.getSession(), info.getSharer()) : null;
        return ParticipantUtil.isLocalUser(sharer);
    }

    /** Anything is shared: a screen, a document or a whiteboard. */
    public static boolean isAnyShareActive(MeetingFacade facade) {
        return isSharing(facade);
    }

    /** The local user shares: the screen, the followed document or the whiteboard. */
    public static boolean isLocalShareActive(MeetingFacade facade) {
        if (facade == null || facade.getSession() == null) return false;
        com.ss.android.vc.meeting.module.hostsharescreen.HostShareScreenControl screen = facade.getSession().getHostShareScreenControl();
        return (screen != null && screen.isSharing()) || isSharer(facade) || isSelfWhiteboardSharing(facade);
    }

    /** Magic share: a shared document is being followed. */
    public static boolean isMagicShareRunning(MeetingFacade facade) {
        return isFollowing(facade);
    }

    public static boolean isWebinarMode(MeetingFacade facade) {
        return facade != null && facade.getMeetingSubType() == com.ss.android.vc.entity.VideoChatSettings.SubType.WEBINAR;
    }

    public static boolean isInterpretationMode(MeetingFacade facade) {
        return facade != null && facade.isInterpretationOn();
    }

    /** The meeting is being recorded (by the meeting or locally). */
    public static boolean isScreenRecording(MeetingFacade facade) {
        com.ss.android.vc.entity.InMeetingData.RecordMeetingData.RecordingStatus status = facade != null ? facade.getRecordingStatus() : null;
        return status == com.ss.android.vc.entity.InMeetingData.RecordMeetingData.RecordingStatus.MEETING_RECORDING
                || status == com.ss.android.vc.entity.InMeetingData.RecordMeetingData.RecordingStatus.LOCAL_RECORDING;
    }

    /** The active speaker is the meeting's host or a co-host. */
    public static boolean isHostSpeaking(MeetingFacade facade) {
        if (facade == null || facade.getActiveSpeakerCalculator() == null) return false;
        Participant speaker = facade.findParticipant(facade.getActiveSpeakerCalculator().getSpeaker());
        return speaker != null && speaker.isHostOrCoHost();
    }
}
