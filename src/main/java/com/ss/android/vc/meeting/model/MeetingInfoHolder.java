/*
 * Holds one meeting's models: participants, in-meeting info, meeting info, calendar info and the
 * participant and meeting listener controls, plus the RTC-connected, external and video-muted
 * flags.
 */
package com.ss.android.vc.meeting.model;

import com.ss.android.vc.entity.CalendarInfo;

import control.MeetingControl;
import control.ParticipantControl;

/**
 * Builds one FollowModel and passes it into the MeetingModel, so the in-meeting info the model
 * writes is the same object that getFollowModel, getDataHolder and getInMeetingState return.
 * Several getters are aliases for one instance. getModel, getMeetingModel and
 * getParticipantManager all return the model. getMeetingInfo and getMeetingDetails return the same
 * meeting info. The participant views are computed from the model on each call. Meeting info,
 * calendar info, the notice and the three flags are stored values that only their setters change.
 */
public class MeetingInfoHolder {
    /**
     * Declared before the model because field initializers run in textual order, so the model
     * receives this instance rather than null.
     */
    private final FollowModel followModel = new FollowModel();
    private final MeetingModel model = new MeetingModel(followModel);
    private final ParticipantControl participantControl = new ParticipantControl();
    private final MeetingControl meetingControl = new MeetingControl();
    /**
     * Starts as an empty MeetingInfo, so getMeetingInfo is non-null until setMeetingInfo replaces
     * it.
     */
    private MeetingInfo meetingInfo = new MeetingInfo();
    /**
     * Null until setCalendarInfo is called.
     */
    private CalendarInfo calendarInfo;
    private boolean rtcConnected;
    private boolean external;
    private boolean videoMuted;

    public MeetingModel getModel() { return model; }
    public MeetingModel getMeetingModel() { return model; }
    public FollowModel getFollowModel() { return followModel; }
    /** The in-meeting info, share and follow state live in the follow model. */
    public FollowModel getDataHolder() { return followModel; }
    public FollowModel getInMeetingState() { return followModel; }
    public MeetingModel getParticipantManager() { return model; }
    public ParticipantControl getParticipantControl() { return participantControl; }
    public MeetingControl getMeetingControl() { return meetingControl; }
    public MeetingInfo getMeetingInfo() { return meetingInfo; }
    public MeetingInfo getMeetingDetails() { return meetingInfo; }

    /** The participants by user and device. */
    public java.util.Map<String, com.ss.android.vc.entity.Participant> getParticipantMap() {
        // LinkedHashMap keeps the model's list order. Keys are id + "_" + deviceId, e.g. "u1_d1",
        // and a later participant with the same key replaces the earlier entry. It is a new map on
        // each call, so edits to it do not reach the model.
        java.util.Map<String, com.ss.android.vc.entity.Participant> map = new java.util.LinkedHashMap<>();
        for (com.ss.android.vc.entity.Participant p : model.getParticipants()) map.put(p.getId() + "_" + p.getDeviceId(), p);
        return map;
    }
    public java.util.List<com.ss.android.vc.entity.Participant> getParticipantList() { return model.getParticipants(); }
    public com.ss.android.vc.entity.Participant getLocalParticipant() { return model.getSelf(); }
    public LobbyData getLobbyData() { return model.getLobbyData(); }
    /** The participants taking part, that is all but webinar attendees. */
    public java.util.List<com.ss.android.vc.entity.Participant> getActiveParticipants() { return model.getActiveParticipants(); }
    /** The meeting's interpreters, from its interpretation setting. */
    public java.util.List<com.ss.android.vc.entity.SetInterpreter> getInterpreters() {
        // Null when there is no in-meeting info or no interpretation setting.
        com.ss.android.vc.entity.VideoChatInMeetingInfo info = followModel.getInMeetingInfo();
        return info != null && info.getInterpretationSettingEntity() != null ? info.getInterpretationSettingEntity().getInterpreterSettings() : null;
    }
    /**
     * Null until setVcNotice is called.
     */
    private com.ss.android.vc.entity.VCNotice vcNotice;
    /** The notice the server last showed in the meeting. */
    public com.ss.android.vc.entity.VCNotice getVcNotice() { return vcNotice; }
    public void setVcNotice(com.ss.android.vc.entity.VCNotice notice) { this.vcNotice = notice; }
    public void setMeetingInfo(MeetingInfo info) { this.meetingInfo = info; }
    public CalendarInfo getCalendarInfo() { return calendarInfo; }
    public void setCalendarInfo(CalendarInfo info) { this.calendarInfo = info; }
    public boolean isRtcConnected() { return rtcConnected; }
    public void setRtcConnected(boolean connected) { this.rtcConnected = connected; }
    public boolean isExternal() { return external; }
    public void setExternal(boolean external) { this.external = external; }
    public boolean isVideoMuted() { return videoMuted; }
    public void setVideoMuted(boolean muted) { this.videoMuted = muted; }

    private final AdminSettingsLoader adminSettingsLoader = new AdminSettingsLoader();

    public AdminSettingsLoader getAdminSettingsLoader() { return adminSettingsLoader; }
}
