/*
 * Answers role and meeting-type questions for one MeetingSession. It finds the host, checks
 * whether the current user is host or co-host, tells a call from a meeting, and tells whether the
 * meeting runs without a host. Each method reads fresh from the session's model provider on every
 * call, because the class keeps nothing but the session. Results therefore follow the latest
 * participant list and config. Only findHostOrEarliestCoHost, getHost and isNoHostSupported guard
 * against a null session or missing data; the other methods expect the session, its model provider
 * and its meeting model to be present.
 */
package com.ss.android.vc.meeting.module.mvptemp;

import com.ss.android.vc.entity.ByteviewUser;
import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.entity.ParticipantSettings;
import com.ss.android.vc.entity.VideoChat;
import com.ss.android.vc.meeting.model.MeetingModel;
import com.ss.android.vc.meeting.utils.ParticipantUtil;

import java.util.List;

import meeting.MeetingSession;

public class HostRoleHelper {
    private final MeetingSession session;

    public HostRoleHelper(MeetingSession session) {
        this.session = session;
    }

    /**
     * 获取房主或最早加入的联席主持人.
     * <p>
     * 获取不到返回null.
     *
     * @return Participant
     */
    public Participant findHostOrEarliestCoHost() {
        Participant host = null;
        Participant earliestCoHost = null;
        // Any missing link among session, model provider and meeting model leaves participants
        // null, which skips the loop and returns null.
        MeetingModel meetingModel = session != null && session.getModelProvider() != null ? session.getModelProvider().getMeetingModel() : null;
        List<Participant> participants = meetingModel != null ? meetingModel.getParticipants() : null;
        if (participants != null) {
            // The loop walks the list once, and the first participant flagged as host ends it and
            // wins. Otherwise the co-host with the smallest join time is kept, and because the
            // comparison is strict, ties go to the one listed first. For co-hosts joining at 300,
            // 100 and 100 with no host, the second entry is returned.
            for (Participant p : participants) {
                if (p.is_host()) {
                    host = p;
                    break;
                } else if (p.isCoHost()) {
                    if (earliestCoHost == null) {
                        earliestCoHost = p;
                        continue;
                    }
                    if (p.getJoinTime() < earliestCoHost.getJoinTime()) {
                        earliestCoHost = p;
                    }
                }
            }
        }
        // Falls back to the earliest co-host only when no host was found; with neither, null is
        // returned.
        if (host == null && earliestCoHost != null) {
            host = earliestCoHost;
        }
        return host;
    }

    /**
     * 获取房主,如果没有则返回null
     *
     * @return participant
     */
    public Participant getHost() {
        // Same null chain as findHostOrEarliestCoHost; returns the first participant flagged as
        // host in list order, or null if none is.
        MeetingModel meetingModel = session != null && session.getModelProvider() != null ? session.getModelProvider().getMeetingModel() : null;
        List<Participant> participants = meetingModel != null ? meetingModel.getParticipants() : null;
        if (participants != null) {
            for (Participant p : participants) {
                if (p.is_host()) {
                    return p;
                }
            }
        }
        return null;
    }

    public boolean isCallType() {
        return session.getMeetingType() == VideoChat.Type.CALL;
    }

    public boolean isCurrentUserCoHost() {
        // Unlike the host lookups, this dereferences the model provider and meeting model without
        // checks, so call it only once both are set.
        Participant myself = session.getModelProvider().getMeetingModel().getSelfParticipant();
        return myself != null && myself.isCoHost();
    }

    public boolean isNoHostEnabled() {
        return session.getModelProvider().getMeetingConfig().isNoHostEnabled();
    }

    public boolean isCurrentUserHostOrCoHost() {
        Participant myself = session.getModelProvider().getMeetingModel().getSelfParticipant();
        return myself != null && myself.isHostOrCoHost();
    }

    public boolean isWebinarParticipant() {
        return ParticipantUtil.isWebinarParticipant(session);
    }

    public boolean isLiveStreamViewer() {
        return ParticipantUtil.isLiveStreamViewer(session);
    }

    public boolean isMeetingWithNoHost() {
        // True only for MEET-type sessions whose meeting config enables no-host mode; a CALL-type
        // session returns false from both this and isMeetingWithHost.
        return isMeetingType() && isNoHostEnabled();
    }

    public boolean isMeetingWithHost() {
        return isMeetingType() && !isNoHostEnabled();
    }

    /**
     * 判断是否是会议
     * @return true：是会议。 false;不是会议
     */
    public boolean isMeetingType() {
        return session.getMeetingType() == VideoChat.Type.MEET;
    }

    public boolean isBreakoutParticipant() {
        return ParticipantUtil.isBreakoutParticipant(session);
    }

    /**
     * 判断当前是不是普通的会议模式
     */
    public boolean isNormalRtcMode() {
        // Returns false when the self participant or its settings are missing, so an unknown mode
        // counts as not normal.
        Participant myself = session.getModelProvider().getMeetingModel().getSelfParticipant();
        return myself != null && myself.getParticipantSettings() != null && myself.getParticipantSettings().getRtcMode() == ParticipantSettings.RtcMode.NORMAL_MODE;
    }

    public boolean isUserInMeeting(ByteviewUser user) {
        // Checks against getAllParticipants rather than getParticipants, the list the host lookups
        // use.
        return ParticipantUtil.containsUser(user, session.getModelProvider().getMeetingModel().getAllParticipants());
    }

    /**
     * 是否支持无主持人会议
     */
    public boolean isNoHostSupported() {
        // Any missing link from session to VideoChatSettings reports no support instead of
        // throwing.
        if (session == null || session.getVideoChat() == null || session.getVideoChat().getVideoChatSettings() == null){
            return false;
        }
        return session.getVideoChat().getVideoChatSettings().getIsSupportNoHost();
    }

    public boolean isWebinarAttendee() {
        return session != null && session.getMeetingRole() == com.ss.android.vc.entity.ParticipantMeetingRole.WEBINAR_ATTENDEE;
    }
}
