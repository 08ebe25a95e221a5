/*
 * Meeting-level flags kept for the session: meeting name, breakout room and mute-on-entry.
 */
package com.ss.android.vc.meeting.model;

import java.util.concurrent.CopyOnWriteArrayList;

public class MeetingDataSource {
    public interface ModelListener {
        void onModelChanged();
    }

    private final CopyOnWriteArrayList<ModelListener> listeners = new CopyOnWriteArrayList<>();
    private String meetingName;
    private boolean inBreakoutRoom;
    private boolean muteOnEntry;

    public String getMeetingName() { return meetingName; }
    public void setMeetingName(String name) { this.meetingName = name; notifyChanged(); }
    public boolean isInBreakoutRoom() { return inBreakoutRoom; }
    public void setInBreakoutRoom(boolean in) { this.inBreakoutRoom = in; notifyChanged(); }
    public boolean isMuteOnEntry() { return muteOnEntry; }
    public void setMuteOnEntry(boolean mute) { this.muteOnEntry = mute; notifyChanged(); }

    public void addModelListener(ModelListener l) {
        if (!listeners.contains(l)) listeners.add(l);
    }

    public void removeModelListener(ModelListener l) {
        listeners.remove(l);
    }

    private void notifyChanged() {
        for (ModelListener l : listeners) l.onModelChanged();
    }
}
