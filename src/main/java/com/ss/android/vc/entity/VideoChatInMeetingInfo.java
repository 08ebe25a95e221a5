/*
 * The meeting's in-meeting info: password, live state, minutes status and current screen share.
 */
package com.ss.android.vc.entity;

import live.LiveInfo;

public class VideoChatInMeetingInfo {
    /**
     * Every field of this class starts null, and each getter returns exactly the object last set,
     * so a reader checks for null before use.
     */
    private String password;
    /**
     * The live state comes from the live package's LiveInfo and is stored as given.
     */
    private LiveInfo liveInfo;
    private InMeetingData.MinutesStatusData minutesStatusData;
    private InMeetingData.ScreenSharedData screenSharedData;

    public String getPassword() { return password; }
    /**
     * Null until setInterpretationSettingEntity is called.
     */
    private InterpretationSettingEntity interpretationSettingEntity;
    /** The meeting's interpretation setting: open or not, and the interpreters. */
    public InterpretationSettingEntity getInterpretationSettingEntity() { return interpretationSettingEntity; }
    public void setInterpretationSettingEntity(InterpretationSettingEntity entity) { this.interpretationSettingEntity = entity; }
    public void setPassword(String password) { this.password = password; }
    public LiveInfo getLiveInfo() { return liveInfo; }
    public void setLiveInfo(LiveInfo liveInfo) { this.liveInfo = liveInfo; }
    public InMeetingData.MinutesStatusData getMinutesStatusData() { return minutesStatusData; }
    public void setMinutesStatusData(InMeetingData.MinutesStatusData data) { this.minutesStatusData = data; }
    public InMeetingData.ScreenSharedData getScreenSharedData() { return screenSharedData; }
    public void setScreenSharedData(InMeetingData.ScreenSharedData data) { this.screenSharedData = data; }
    /**
     * Follow and whiteboard shares sit in separate fields; nothing in this class clears one when
     * the other is set, so a reader checks each on its own.
     */
    private com.ss.android.vc.entity.follow.FollowInfo followInfo;
    /** The document shared for follow; null when none is. */
    public com.ss.android.vc.entity.follow.FollowInfo getFollowInfo() { return followInfo; }
    public void setFollowInfo(com.ss.android.vc.entity.follow.FollowInfo info) { this.followInfo = info; }
    /**
     * Null until setWhiteboardInfo is called.
     */
    private com.ss.android.vc.entity.whiteboard.WhiteboardInfo whiteboardInfo;
    public com.ss.android.vc.entity.whiteboard.WhiteboardInfo getWhiteboardInfo() { return whiteboardInfo; }
    public void setWhiteboardInfo(com.ss.android.vc.entity.whiteboard.WhiteboardInfo info) { this.whiteboardInfo = info; }
    /**
     * Set only through setTranscribeStatusData; no other method touches it.
     */
    private InMeetingData.TranscribeStatusData transcribeStatusData;
    /** The meeting's transcription status; null when the info does not carry it. */
    public InMeetingData.TranscribeStatusData getTranscribeStatusData() { return transcribeStatusData; }
    public void setTranscribeStatusData(InMeetingData.TranscribeStatusData data) { this.transcribeStatusData = data; }
}
