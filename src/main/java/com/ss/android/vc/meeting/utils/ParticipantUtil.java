/*
 * Participant lookups and identity checks: finding a participant in a session, telling the local
 * user, the same person, an external user, and the webinar, viewer and breakout roles.
 */
package com.ss.android.vc.meeting.utils;

import android.text.TextUtils;

import com.ss.android.vc.entity.ByteviewUser;
import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.entity.ParticipantType;
import com.ss.android.vc.entity.VideoChatSettings;
import com.ss.android.vc.usercomponent.UserComponentHelper;

import java.util.List;

import meeting.MeetingSession;
import vcdependency.VcDependency;

public final class ParticipantUtil {
    private ParticipantUtil() {
    }

    public static Participant findParticipant(MeetingSession session, ByteviewUser user) {
        if (session == null || user == null) return null;
        return session.getInfoHolder().getModel().findParticipant(user);
    }

    public static boolean isWebinarParticipant(MeetingSession session) {
        if (session == null || session.getVideoChat().getVideoChatSettings() == null) return false;
        Participant self = session.getLocalParticipant();
        return session.getVideoChat().getVideoChatSettings().getSubType() == VideoChatSettings.SubType.WEBINAR
                && self != null && !self.isWebinarAttendee();
    }

    public static boolean isLiveStreamViewer(MeetingSession session) {
        return session != null && session.isViewerMode();
    }

    public static boolean isBreakoutParticipant(MeetingSession session) {
        return session != null && session.getDataSource().isInBreakoutRoom();
    }

    public static boolean containsUser(ByteviewUser user, List<Participant> participants) {
        if (user == null || participants == null) return false;
        for (Participant p : participants) {
            if (matchesIdentity(p, user.getUserId(), user.getDeviceId(), user.getParticipantType())) return true;
        }
        return false;
    }

    /** Puts the participants into the session's model when the session is the signed-in user's. */
    public static void updateParticipants(List<Participant> participants, MeetingSession session, String currentUserId) {
        if (session == null || currentUserId == null || !currentUserId.equals(session.getUserId())) return;
        com.ss.android.vc.entity.InMeetingUpdateMessage update = new com.ss.android.vc.entity.InMeetingUpdateMessage();
        update.setMeetingId(session.getMeetingId());
        update.setUpsertParticipants(new java.util.ArrayList<>(participants));
        session.getInfoHolder().getModel().onInMeetingUpdate(update);
    }

    /** The host or a co-host. */
    public static boolean isHostRole(Participant participant) {
        return participant != null && participant.isHostOrCoHost();
    }

    /** The participant is this device's signed-in user. */
    public static boolean isLocalUser(Participant participant) {
        return participant != null && TextUtils.equals(participant.getId(), UserComponentHelper.getUserId())
                && TextUtils.equals(participant.getDeviceId(), UserComponentHelper.getDeviceId());
    }

    public static boolean matchesIdentity(Participant participant, String id, String deviceId, ParticipantType type) {
        return participant != null && TextUtils.equals(participant.getId(), id)
                && TextUtils.equals(participant.getDeviceId(), deviceId) && participant.getParticipantType() == type;
    }

    /** The participants taking part in the call, that is all but webinar attendees. */
    public static List<Participant> getOnTheCallParticipants(List<Participant> participants) {
        List<Participant> onTheCall = new java.util.ArrayList<>();
        if (participants != null) for (Participant p : participants) if (p != null && !p.isWebinarAttendee()) onTheCall.add(p);
        return onTheCall;
    }

    public static boolean isSameParticipant(Participant participant, ByteviewUser user) {
        return user != null && matchesIdentity(participant, user.getUserId(), user.getDeviceId(), user.getParticipantType());
    }

    /** A participant from another tenant than the signed-in user's. */
    public static boolean isExternalUser(Participant participant) {
        return participant != null && participant.getTenantId() != null
                && !TextUtils.equals(participant.getTenantId(), VcDependency.getTenantId());
    }

    public static String getLocalStreamId(MeetingSession session) {
        Participant self = session != null ? session.getLocalParticipant() : null;
        return self != null ? self.getRtcJoinId() : null;
    }

    /** Only the local user's own (front camera) video is mirrored. */
    public static boolean shouldMirror(Participant participant) {
        return isLocalUser(participant);
    }

    public static boolean isSameParticipant(Participant a, Participant b) {
        return a != null && b != null && isSameParticipant(a, b.getByteviewUser());
    }

    /** The participants that are in the meeting now. */
    public static List<Participant> filterOnline(List<Participant> participants) {
        List<Participant> online = new java.util.ArrayList<>();
        if (participants != null) for (Participant p : participants) if (p != null && p.isOnline()) online.add(p);
        return online;
    }

    /** The stream key the local camera's render view is attached under. */
    public static String getLocalStreamKey(com.ss.android.vc.meeting.module.mvptemp.MeetingFacade facade) {
        return facade != null ? getLocalStreamId(facade.getSession()) : null;
    }

    /** Looks up a participant's in-meeting name in the meeting held for meetingId; an unknown meeting or participant is an error. */
    public static void getParticipantName(String meetingId, String id, String deviceId, com.ss.android.vc.entity.ParticipantType type,
                                          com.larksuite.framework.callback.IGetDataCallback<String> callback) {
        MeetingSession session = meetingId == null ? null : com.ss.android.vc.meeting.framework.manager.MeetingManager.getMeetingById(meetingId);
        Participant p = findParticipant(session, new ByteviewUser(id, deviceId, type));
        if (p == null) callback.onError(new com.larksuite.framework.callback.Entity.ErrorResult("participant not found"));
        else callback.onSuccess(p.getParticipantSettings().getInMeetingName());
    }
}
