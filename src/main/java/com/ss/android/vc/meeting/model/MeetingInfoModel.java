/*
 * The meeting's topic as the latest meeting-info push gave it.
 */
package com.ss.android.vc.meeting.model;

import com.ss.android.vc.entity.MeetingInfoPushData;

public class MeetingInfoModel {
    private String topic;

    public void updateMeetingInfo(MeetingInfoPushData data) {
        topic = data.getTopic();
    }

    public String getTopic() { return topic; }
    public void setTopic(String topic) { this.topic = topic; }
}
