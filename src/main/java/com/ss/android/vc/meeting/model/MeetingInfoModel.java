/*
 * The meeting's topic as the latest meeting-info push gave it; its listeners hear each push.
 */
package com.ss.android.vc.meeting.model;

import com.ss.android.vc.entity.MeetingInfoPushData;

public class MeetingInfoModel {
    /** Hears the meeting info a push brought. */
    public interface Listener {
        void onMeetingInfoUpdated(String topic);
    }

    private final java.util.concurrent.CopyOnWriteArrayList<Listener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    private String topic;

    public void updateMeetingInfo(MeetingInfoPushData data) {
        topic = data.getTopic();
        for (Listener l : listeners) l.onMeetingInfoUpdated(topic);
    }

    public void addListener(Listener listener) { listeners.addIfAbsent(listener); }
    public void removeListener(Listener listener) { listeners.remove(listener); }

    public String getTopic() { return topic; }
    public void setTopic(String topic) { this.topic = topic; }
}
