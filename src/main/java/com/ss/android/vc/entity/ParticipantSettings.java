/*
 * One participant's device and display settings: mic and camera state, names, sync room,
 * local recording, audio mode, call-me status and mobile-call state.
 */
package com.ss.android.vc.entity;

/**
 * Each enum field starts at a set default, while the nested objects start null, so callers check
 * those for null.
 */
public class ParticipantSettings {
    public enum EquipmentStatus { NORMAL, NOT_EXIST, UNAVAILABLE, NO_PERMISSION }

    public enum MobileCallingStatus { IDLE, BUSY }

    public enum RtcMode { NORMAL_MODE, AUDIENCE_MODE }

    public enum HandsStatus { PUT_DOWN, PUT_UP }

    public static class SyncRoom {
        /**
         * Null until set.
         */
        private ByteviewUser targetToJoinTogether;

        public ByteviewUser getTargetToJoinTogether() { return targetToJoinTogether; }
        public void setTargetToJoinTogether(ByteviewUser user) { this.targetToJoinTogether = user; }
    }

    public static class LocalRecordSettings {
        /**
         * False until set.
         */
        private boolean localRecording;

        public boolean isLocalRecording() { return localRecording; }
        public void setLocalRecording(boolean localRecording) { this.localRecording = localRecording; }
    }

    /**
     * Both mute flags start false.
     */
    private boolean microphoneMuted;
    private boolean cameraMuted;
    /**
     * Both device statuses start NORMAL.
     */
    private EquipmentStatus microphoneStatus = EquipmentStatus.NORMAL;
    private EquipmentStatus cameraStatus = EquipmentStatus.NORMAL;
    /**
     * Starts IDLE.
     */
    private MobileCallingStatus mobileCallingStatus = MobileCallingStatus.IDLE;
    /**
     * Starts NORMAL_MODE.
     */
    private RtcMode rtcMode = RtcMode.NORMAL_MODE;
    private String inMeetingName;
    private String nickname;
    /**
     * syncRoom, localRecordSettings and conditionEmojiInfo stay null until set.
     */
    private SyncRoom syncRoom;
    private LocalRecordSettings localRecordSettings;
    private ConditionEmojiInfo conditionEmojiInfo;
    /**
     * Starts at 1, not 0.
     */
    private int audioMode = 1;

    public boolean isMicrophoneMuted() { return microphoneMuted; }
    public void setMicrophoneMuted(boolean muted) { this.microphoneMuted = muted; }
    public boolean isCameraMuted() { return cameraMuted; }
    public void setCameraMuted(boolean muted) { this.cameraMuted = muted; }
    public EquipmentStatus getMicrophoneStatus() { return microphoneStatus; }
    public void setMicrophoneStatus(EquipmentStatus status) { this.microphoneStatus = status; }
    public EquipmentStatus getCameraStatus() { return cameraStatus; }
    public void setCameraStatus(EquipmentStatus status) { this.cameraStatus = status; }
    public MobileCallingStatus getMobileCallingStatus() { return mobileCallingStatus; }
    public void setMobileCallingStatus(MobileCallingStatus status) { this.mobileCallingStatus = status; }
    public RtcMode getRtcMode() { return rtcMode; }
    public void setRtcMode(RtcMode rtcMode) { this.rtcMode = rtcMode; }
    public String getInMeetingName() { return inMeetingName; }
    public void setInMeetingName(String name) { this.inMeetingName = name; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public SyncRoom getSyncRoom() { return syncRoom; }
    public void setSyncRoom(SyncRoom syncRoom) { this.syncRoom = syncRoom; }
    public LocalRecordSettings getLocalRecordSettings() { return localRecordSettings; }
    public void setLocalRecordSettings(LocalRecordSettings s) { this.localRecordSettings = s; }
    public ConditionEmojiInfo getConditionEmojiInfo() { return conditionEmojiInfo; }
    public void setConditionEmojiInfo(ConditionEmojiInfo info) { this.conditionEmojiInfo = info; }
    public int getAudioMode() { return audioMode; }
    public void setAudioMode(int audioMode) { this.audioMode = audioMode; }

    private CallMeInfo callMeInfo;

    /** The server's state of a call-me call to this participant; null when the push carried none. */
    public CallMeInfo getCallMeInfo() { return callMeInfo; }
    public void setCallMeInfo(CallMeInfo callMeInfo) { this.callMeInfo = callMeInfo; }

    /**
     * The local and remote hand states are kept apart and both start PUT_DOWN; neither setter
     * touches the other field.
     */
    private HandsStatus handsStatus = HandsStatus.PUT_DOWN;
    private HandsStatus remoteHandsStatus = HandsStatus.PUT_DOWN;

    public HandsStatus getHandsStatus() { return handsStatus; }
    /**
     * Takes a boolean and maps it to the enum: true gives PUT_UP, false gives PUT_DOWN, so the
     * field is never null.
     */
    public void setHandsStatus(boolean up) { handsStatus = up ? HandsStatus.PUT_UP : HandsStatus.PUT_DOWN; }
    public HandsStatus getRemoteHandsStatus() { return remoteHandsStatus; }
    /**
     * Same mapping for the remote state.
     */
    public void setRemoteHandsStatus(boolean up) { remoteHandsStatus = up ? HandsStatus.PUT_UP : HandsStatus.PUT_DOWN; }
}
