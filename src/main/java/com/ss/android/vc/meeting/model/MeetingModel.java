/*
 * The meeting's participants and their in-meeting data: who is self, the lobby, meeting info and
 * recording notice. Pushes change it through onInMeetingUpdate and onInMeetingChanged, and its
 * listeners hear of each change.
 */
package com.ss.android.vc.meeting.model;

import android.text.TextUtils;

import com.ss.android.vc.entity.ByteviewUser;
import com.ss.android.vc.entity.InMeetingChangedInfo;
import com.ss.android.vc.entity.InMeetingUpdateMessage;
import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.entity.ParticipantType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MeetingModel {
    /** Hears changes of the meeting's participants. */
    public interface Listener {
        void onMeetingChanged();

        /** The embedded grid should be rebuilt for the current state. */
        default void refreshEmbedded() { }
    }

    public interface MeetingEventListener {
        default void onParticipantsChanged(List<Participant> participants) {
        }
    }

    private final FollowModel followModel;
    private final List<Participant> participants = new ArrayList<>();
    private final CopyOnWriteArrayList<MeetingEventListener> listeners = new CopyOnWriteArrayList<>();
    private final LobbyData lobbyData = new LobbyData();
    private final MeetingInfoModel meetingInfoModel = new MeetingInfoModel();
    private ByteviewUser self;
    private String recordingNotice;

    public MeetingModel(FollowModel followModel) {
        this.followModel = followModel;
    }

    public ByteviewUser getSelfUser() { return self; }
    public void setSelfUser(ByteviewUser self) { this.self = self; }

    public Participant getSelf() { return self == null ? null : findParticipant(self); }
    public Participant getSelfParticipant() { return getSelf(); }
    public Participant getUserService() { return getSelf(); }
    public Participant getLocalParticipant() { return getSelf(); }

    public synchronized List<Participant> getParticipants() { return new ArrayList<>(participants); }
    public List<Participant> getAllParticipants() { return getParticipants(); }
    public synchronized int getParticipantCount() { return participants.size(); }

    public synchronized Participant findParticipant(ByteviewUser user) {
        if (user == null) return null;
        return findParticipant(user.getUserId(), user.getParticipantType(), user.getDeviceId());
    }

    public synchronized Participant findParticipant(String id, ParticipantType type, String deviceId) {
        for (Participant p : participants) {
            if (TextUtils.equals(p.getId(), id) && TextUtils.equals(p.getDeviceId(), deviceId) && p.getParticipantType() == type) return p;
        }
        return null;
    }

    /** The participants in the update replace those with the same identity; the removed ones go. */
    public void onInMeetingUpdate(InMeetingUpdateMessage data) {
        synchronized (this) {
            for (Participant p : data.getRemovedParticipants()) participants.remove(findParticipant(p.getId(), p.getParticipantType(), p.getDeviceId()));
            for (Participant p : data.getUpsertParticipants()) {
                Participant old = findParticipant(p.getId(), p.getParticipantType(), p.getDeviceId());
                if (old != null) participants.set(participants.indexOf(old), p); else participants.add(p);
            }
        }
        List<Participant> now = getParticipants();
        for (MeetingEventListener l : listeners) l.onParticipantsChanged(now);
    }

    public void onInMeetingChanged(InMeetingChangedInfo data) {
        followModel.setInMeetingInfo(data.getInMeetingInfo());
    }

    public LobbyData getLobbyData() { return lobbyData; }
    public MeetingInfoModel getMeetingInfoModel() { return meetingInfoModel; }
    public String getRecordingNotice() { return recordingNotice; }
    public void setRecordingNotice(String notice) { this.recordingNotice = notice; }

    public void addListener(MeetingEventListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(MeetingEventListener listener) {
        listeners.remove(listener);
    }
}
