/*
 * Meeting-level flags kept for the session: meeting name, breakout room and mute-on-entry.
 */
package com.ss.android.vc.meeting.model;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * ModelListeners hear every setter that calls notifyChanged. MeetingDataListeners are only stored
 * here and handed out through getDataListeners for callers to notify.
 */
public class MeetingDataSource {
    public interface ModelListener {
        void onModelChanged();
    }

    private final CopyOnWriteArrayList<ModelListener> listeners = new CopyOnWriteArrayList<>();
    private String meetingName;
    private boolean inBreakoutRoom;
    private boolean muteOnEntry;

    public String getMeetingName() { return meetingName; }
    /**
     * Each notifying setter tells listeners even when the value is unchanged.
     */
    public void setMeetingName(String name) { this.meetingName = name; notifyChanged(); }
    public boolean isInBreakoutRoom() { return inBreakoutRoom; }
    public void setInBreakoutRoom(boolean in) { this.inBreakoutRoom = in; notifyChanged(); }
    public boolean isMuteOnEntry() { return muteOnEntry; }
    public void setMuteOnEntry(boolean mute) { this.muteOnEntry = mute; notifyChanged(); }

    public void addModelListener(ModelListener l) {
        // Adding the same listener twice keeps a single entry.
        if (!listeners.contains(l)) listeners.add(l);
    }

    public void removeModelListener(ModelListener l) {
        listeners.remove(l);
    }

    private void notifyChanged() {
        // Runs on the caller's thread, in the order listeners were added, over a snapshot of the
        // list.
        for (ModelListener l : listeners) l.onModelChanged();
    }

    private final java.util.concurrent.CopyOnWriteArrayList<meetingdata.MeetingDataListener> dataListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addDataListener(meetingdata.MeetingDataListener listener) { dataListeners.addIfAbsent(listener); }
    public void removeDataListener(meetingdata.MeetingDataListener listener) { dataListeners.remove(listener); }
    /**
     * A copy: changing it does not add or remove registered listeners.
     */
    public java.util.List<meetingdata.MeetingDataListener> getDataListeners() { return new java.util.ArrayList<>(dataListeners); }

    // Call-me audio: the mode (1 internet, 2 phone, 3 device), the phone call being placed, the meeting mute and the calling tips.
    private int audioMode = 1;
    private boolean calling;
    private boolean enterCallMe;
    private boolean audioEnabled = true;
    private boolean muted;
    private String muteSource;
    private boolean callingTipsShown;

    public int getAudioMode() { return audioMode; }
    /**
     * Notifies listeners; the value is not checked against the three modes.
     */
    public void setAudioMode(int audioMode) { this.audioMode = audioMode; notifyChanged(); }
    public boolean isCalling() { return calling; }
    /**
     * setCalling, setEnterCallMe, setAudioEnabled and setCallingTipsShown do not notify listeners.
     */
    public void setCalling(boolean calling) { this.calling = calling; }
    /**
     * Returns the same flag as isCalling.
     */
    public boolean isPstnCalling() { return calling; }
    public void setEnterCallMe(boolean enterCallMe) { this.enterCallMe = enterCallMe; }
    /**
     * True if either flag is set; for example, calling false with enterCallMe true gives true.
     */
    public boolean isCallMeActive() { return calling || enterCallMe; }
    public boolean isAudioEnabled() { return audioEnabled; }
    public void setAudioEnabled(boolean audioEnabled) { this.audioEnabled = audioEnabled; }
    public boolean isMuted() { return muted; }
    public String getMuteSource() { return muteSource; }
    /**
     * Sets the mute state and its source together and notifies once.
     */
    public void setMute(boolean mute, String source) { this.muted = mute; this.muteSource = source; notifyChanged(); }
    public boolean isCallingTipsShown() { return callingTipsShown; }
    public void setCallingTipsShown(boolean shown) { this.callingTipsShown = shown; }
}
