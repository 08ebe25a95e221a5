/*
 * Meeting-level checks: whether the meeting is locked, and whether a participant is shown as the
 * interviewer.
 */
package com.ss.android.vc.meeting.framework.manager;

import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.entity.ParticipantRole;
import com.ss.android.vc.entity.VideoChat;
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade;
import com.ss.android.vc.meeting.utils.ParticipantUtil;

import meeting.MeetingSession;

public final class MeetingUtil {
    private MeetingUtil() {
    }

    public static boolean isScreenSharing(MeetingSession session) {
        return session != null && session.isScreenSharing();
    }

    /** The local user is one of the meeting's interpreters. */
    public static boolean isLocalInterpreter(MeetingSession session) {
        if (session == null) return false;
        java.util.List<com.ss.android.vc.entity.SetInterpreter> interpreters = session.getInfoHolder().getInterpreters();
        if (interpreters == null) return false;
        for (com.ss.android.vc.entity.SetInterpreter s : interpreters) {
            if (!s.isDeleteInterpreter() && s.getUser() != null && session.getUserId().equals(s.getUser().getUserId())) return true;
        }
        return false;
    }

    public static boolean isLocked(MeetingSession session) {
        return session != null && session.isLocked();
    }

    /** In an interview meeting the interviewee sees every other non-guest as "interviewer". */
    public static boolean isShownAsInterviewer(MeetingFacade facade, Participant participant) {
        return facade != null && participant != null
                && facade.getMeetingSource() == VideoChat.MeetingSource.VC_FROM_INTERVIEW
                && facade.getParticipantRole() == ParticipantRole.INTERVIEWEE
                && !participant.isGuest() && !ParticipantUtil.isLocalUser(participant);
    }

    /** Whether anyone in the video chat has a camera on; false without a video chat. */
    public static boolean isVideoOn(com.ss.android.vc.entity.VideoChat videoChat) {
        if (videoChat == null || videoChat.getParticipants() == null) return false;
        for (com.ss.android.vc.entity.Participant p : videoChat.getParticipants()) {
            if (p.getParticipantSettings() != null && !p.getParticipantSettings().isCameraMuted()) return true;
        }
        return false;
    }
}
