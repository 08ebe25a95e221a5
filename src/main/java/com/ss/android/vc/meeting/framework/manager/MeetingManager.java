/*
 * Keeps the meetings the local users are in and finds them: the current (latest active) one, or
 * one by user id and meeting id.
 */
package com.ss.android.vc.meeting.framework.manager;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import meeting.MeetingBase;
import meeting.MeetingSession;

public class MeetingManager {
    private static final MeetingManager INSTANCE = new MeetingManager();

    private final List<MeetingBase> meetings = new ArrayList<>();
    private final List<meetingobserver.MeetingSizeListener> sizeListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public static MeetingManager getInstance() { return INSTANCE; }
    public static MeetingManager instance() { return INSTANCE; }

    public synchronized void addMeeting(MeetingBase meeting) {
        meetings.remove(meeting);
        meetings.add(meeting);
    }

    public void removeMeeting(MeetingBase meeting) {
        synchronized (this) {
            if (!meetings.remove(meeting)) return;
        }
        List<MeetingBase> left = getMeetings();
        for (meetingobserver.MeetingSizeListener l : sizeListeners) l.onMeetingSizedChanged(left);
    }

    public void addListener(meetingobserver.MeetingSizeListener listener) {
        if (listener != null && !sizeListeners.contains(listener)) sizeListeners.add(listener);
    }

    public void removeListener(meetingobserver.MeetingSizeListener listener) {
        sizeListeners.remove(listener);
    }

    /** Drops this user's meetings that have already ended. */
    public synchronized void clearUserMeetings(String userId) {
        meetings.removeIf(m -> TextUtils.equals(m.getUserId(), userId) && !m.isActive());
    }

    public synchronized List<MeetingBase> getMeetings() {
        return new ArrayList<>(meetings);
    }

    /** The latest added meeting that is still active, or null. */
    public synchronized MeetingBase getCurrentMeeting() {
        for (int i = meetings.size() - 1; i >= 0; i--) {
            if (meetings.get(i).isActive()) return meetings.get(i);
        }
        return null;
    }

    public MeetingBase getActiveMeeting() {
        return getCurrentMeeting();
    }

    public synchronized MeetingBase findMeeting(String userId, String meetingId) {
        for (MeetingBase m : meetings) {
            if (TextUtils.equals(m.getUserId(), userId) && TextUtils.equals(m.getMeetingId(), meetingId)) return m;
        }
        return null;
    }

    public MeetingBase getMeeting(String userId, String meetingId) {
        return findMeeting(userId, meetingId);
    }

    public synchronized void clear() {
        meetings.clear();
    }

    /** The meeting with this id or creating id, if it is a meeting session. */
    public static MeetingSession getMeetingById(String id) {
        for (MeetingBase m : getInstance().getMeetings()) {
            if (m instanceof MeetingSession && (id.equals(m.getMeetingId()) || id.equals(((MeetingSession) m).getCreatingId()))) return (MeetingSession) m;
        }
        return null;
    }
}
