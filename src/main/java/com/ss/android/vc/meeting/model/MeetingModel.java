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
import com.ss.android.vc.meeting.utils.ParticipantUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the participant list under this object's monitor and hands out copies, so callers never
 * iterate the live list. Pushes reach it through onInMeetingUpdate and onInMeetingChanged.
 * onInMeetingUpdate removes, then upserts by identity, then tells the MeetingEventListeners with a
 * fresh snapshot after leaving the monitor. onInMeetingChanged only forwards the in-meeting info
 * to the shared follow model. The local participant is not stored as a participant: the self user
 * is an identity that is looked up in the list on each call. Room state, page size and share
 * threshold are plain fields with getters and setters.
 */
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

    /**
     * The follow model shared with the holder; onInMeetingChanged writes into it.
     */
    private final FollowModel followModel;
    /**
     * Guarded by this object's monitor; readers get copies from getParticipants.
     */
    private final List<Participant> participants = new ArrayList<>();
    /**
     * Copy-on-write, so listeners can be called outside the monitor while others add or remove
     * listeners.
     */
    private final CopyOnWriteArrayList<MeetingEventListener> listeners = new CopyOnWriteArrayList<>();
    private final LobbyData lobbyData = new LobbyData();
    private final MeetingInfoModel meetingInfoModel = new MeetingInfoModel();
    /**
     * Only the identity; getSelf looks the participant up in the list on each call.
     */
    private ByteviewUser self;
    private String recordingNotice;

    public MeetingModel(FollowModel followModel) {
        this.followModel = followModel;
    }

    public ByteviewUser getSelfUser() { return self; }
    public void setSelfUser(ByteviewUser self) { this.self = self; }

    /**
     * Null when there is no self identity or when no listed participant matches it.
     */
    public Participant getSelf() { return self == null ? null : findParticipant(self); }
    public Participant getSelfParticipant() { return getSelf(); }
    public Participant getUserService() { return getSelf(); }
    public Participant getLocalParticipant() { return getSelf(); }

    /**
     * A new list on each call; changes to it do not reach the model.
     */
    public synchronized List<Participant> getParticipants() { return new ArrayList<>(participants); }
    public List<Participant> getAllParticipants() { return getParticipants(); }
    public synchronized int getParticipantCount() { return participants.size(); }

    public synchronized Participant findParticipant(ByteviewUser user) {
        if (user == null) return null;
        return findParticipant(user.getUserId(), user.getParticipantType(), user.getDeviceId());
    }

    /**
     * Returns the first match in list order, or null when none matches. The monitor is re-entrant,
     * so synchronized callers in this class can use it.
     */
    public synchronized Participant findParticipant(String id, ParticipantType type, String deviceId) {
        for (Participant p : participants) {
            if (ParticipantUtil.matchesIdentity(p, id, deviceId, type)) return p;
        }
        return null;
    }

    /** The participants in the update replace those with the same identity; the removed ones go. */
    public void onInMeetingUpdate(InMeetingUpdateMessage data) {
        synchronized (this) {
            // Removals run first. An identity not in the list finds null, and remove(null) removes
            // nothing while the list holds no null entries.
            for (Participant p : data.getRemovedParticipants()) participants.remove(findParticipant(p.getId(), p.getParticipantType(), p.getDeviceId()));
            for (Participant p : data.getUpsertParticipants()) {
                Participant old = findParticipant(p.getId(), p.getParticipantType(), p.getDeviceId());
                // An upsert of a known identity replaces it at its position, and a new one is
                // appended. E.g. list [A, B], with A removed and B' and C upserted, becomes [B',
                // C].
                if (old != null) participants.set(participants.indexOf(old), p); else participants.add(p);
            }
        }
        // The snapshot is taken after leaving the monitor, so listeners run without holding it and
        // each sees the same list.
        List<Participant> now = getParticipants();
        for (MeetingEventListener l : listeners) l.onParticipantsChanged(now);
    }

    public void onInMeetingChanged(InMeetingChangedInfo data) {
        // Only forwards to the follow model; the participant listeners here are not told.
        followModel.setInMeetingInfo(data.getInMeetingInfo());
    }

    public LobbyData getLobbyData() { return lobbyData; }
    public MeetingInfoModel getMeetingInfoModel() { return meetingInfoModel; }
    public String getRecordingNotice() { return recordingNotice; }
    public void setRecordingNotice(String notice) { this.recordingNotice = notice; }

    public void addListener(MeetingEventListener listener) {
        // Equal listeners are registered once.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(MeetingEventListener listener) {
        listeners.remove(listener);
    }

    private long startTime;
    private long endTime;
    private int roomStatus;
    private int roomCount;
    private int roomIndex;
    private boolean faceBeautyOn;
    /**
     * The page size loadParticipantPage uses; 20 until set.
     */
    private int pageSize = 20;
    private Integer shareNoticeThreshold;

    public long getStartTime() { return startTime; }
    public void setStartTime(long time) { this.startTime = time; }
    public long getEndTime() { return endTime; }
    public void setEndTime(long time) { this.endTime = time; }
    public int getRoomStatus() { return roomStatus; }
    public void setRoomStatus(int status) { this.roomStatus = status; }
    public int getRoomCount() { return roomCount; }
    public void setRoomCount(int count) { this.roomCount = count; }
    public int getRoomIndex() { return roomIndex; }
    public void setRoomIndex(int index) { this.roomIndex = index; }
    public boolean getFaceBeautyOn() { return faceBeautyOn; }
    public void setFaceBeautyOn(boolean on) { this.faceBeautyOn = on; }
    public int getPageSize() { return pageSize; }
    public void setPageSize(int size) { this.pageSize = size; }
    /** From how many online participants a share asks for confirmation; null when not set. */
    public Integer getShareNoticeThreshold() { return shareNoticeThreshold; }
    public void setShareNoticeThreshold(Integer threshold) { this.shareNoticeThreshold = threshold; }

    public List<Participant> getParticipantList() { return getParticipants(); }
    public List<Participant> getOnlineParticipants() { return com.ss.android.vc.meeting.utils.ParticipantUtil.filterOnline(getParticipants()); }
    public List<Participant> getOnlineParticipantList() { return getOnlineParticipants(); }

    /** The participants taking part, that is all but webinar attendees. */
    public List<Participant> getActiveParticipants() {
        return ParticipantUtil.getOnTheCallParticipants(getParticipants());
    }

    /** The participants, latest joined first. */
    public List<Participant> getRecentParticipants() {
        List<Participant> recent = getParticipants();
        // A sorted copy: join times 100, 300, 200 come out as 300, 200, 100.
        recent.sort((a, b) -> Long.compare(b.getJoinTime(), a.getJoinTime()));
        return recent;
    }

    /** The participants keyed by id and device. */
    public java.util.Map<String, Participant> getParticipantMap() {
        // An unordered map. A later participant with the same id and device replaces an earlier
        // one under the same key, e.g. "u1_d1".
        java.util.Map<String, Participant> map = new java.util.concurrent.ConcurrentHashMap<>();
        for (Participant p : getParticipants()) map.put(p.getId() + "_" + p.getDeviceId(), p);
        return map;
    }

    /** Replaces the participants with the map's values and tells the listeners. */
    public void setParticipantMap(java.util.Map<String, Participant> map) {
        synchronized (this) {
            // Keys are ignored: the list becomes the map's values, in the map's iteration order.
            participants.clear();
            participants.addAll(map.values());
        }
        List<Participant> now = getParticipants();
        for (MeetingEventListener l : listeners) l.onParticipantsChanged(now);
    }

    /**
     * The participants shown up to the next page: webinar attendees when isWebinar, the others
     * otherwise; a new page adds pageSize to the currentSize already shown.
     */
    public List<Participant> loadParticipantPage(boolean needLoadNewPage, int currentSize, boolean isWebinar) {
        List<Participant> list = new ArrayList<>();
        for (Participant p : getParticipants()) if (p.isWebinarAttendee() == isWebinar) list.add(p);
        // E.g. 45 matching participants with pageSize 20. currentSize 20 with a new page gives
        // min(45, 40) = 40, and currentSize 40 gives 45. A negative size is clamped to 0 and gives
        // an empty list.
        int end = Math.min(list.size(), Math.max(0, needLoadNewPage ? currentSize + pageSize : currentSize));
        // Copied, so the result does not depend on the temporary list.
        return new ArrayList<>(list.subList(0, end));
    }

    public void addEventListener(MeetingEventListener listener) { addListener(listener); }
    public void removeEventListener(MeetingEventListener listener) { removeListener(listener); }

    /** Clears the participants and the room state of the meeting with this id. */
    public void reset(String meetingId) {
        synchronized (this) { participants.clear(); }
        // Only the room fields reset here. Self, lobby, recording notice, page size, beauty flag,
        // share threshold and listeners are kept, and no listener is told.
        startTime = 0;
        endTime = 0;
        roomStatus = 0;
        roomCount = 0;
        roomIndex = 0;
    }
}
