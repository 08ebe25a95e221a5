/*
 * Meeting-wide settings of a video chat: its subtype, end-to-end encryption and no-host support.
 */
package com.ss.android.vc.entity;

public class VideoChatSettings {
    public enum SubType {
        DEFAULT, SCREEN_SHARE, FOLLOW_SHARE, WEBINAR, ENTERPRISE_PHONE, ENTERPRISE_PHONE_CALL;

        /**
         * The number is the constant's ordinal, so DEFAULT is 0, WEBINAR 3 and
         * ENTERPRISE_PHONE_CALL 5; inserting or reordering constants changes the number of every
         * later one.
         */
        public int getNumber() { return ordinal(); }
    }

    /**
     * Defaults to DEFAULT, while e2eeMeeting and supportNoHost start false until set.
     */
    private SubType subType = SubType.DEFAULT;
    private boolean e2eeMeeting;
    private boolean supportNoHost;

    public SubType getSubType() { return subType; }
    public void setSubType(SubType subType) { this.subType = subType; }
    /**
     * Both share limits start false, so any participant may share or take over a share until the
     * settings say otherwise.
     */
    private boolean onlyHostCanShare;
    private boolean onlyHostCanReplaceShare;
    public boolean getOnlyHostCanShare() { return onlyHostCanShare; }
    public void setOnlyHostCanShare(boolean only) { this.onlyHostCanShare = only; }
    /** Only the host may take over a share that is running. */
    public boolean getOnlyHostCanReplaceShare() { return onlyHostCanReplaceShare; }
    public void setOnlyHostCanReplaceShare(boolean only) { this.onlyHostCanReplaceShare = only; }
    public boolean isE2eeMeeting() { return e2eeMeeting; }
    public void setE2eeMeeting(boolean e2ee) { this.e2eeMeeting = e2ee; }
    /**
     * The getter and setter are named getIsSupportNoHost and setIsSupportNoHost rather than the
     * usual is and set pair, and callers use these names.
     */
    public boolean getIsSupportNoHost() { return supportNoHost; }
    public void setIsSupportNoHost(boolean supportNoHost) { this.supportNoHost = supportNoHost; }

    /** What attendees may do in the meeting. */
    public static class AttendeePermission {
        /**
         * Defaults to true, so sending messages is allowed unless setAllowSendMessage(false) is
         * called.
         */
        private boolean allowSendMessage = true;

        public boolean getAllowSendMessage() { return allowSendMessage; }
        public void setAllowSendMessage(boolean allow) { this.allowSendMessage = allow; }
    }

    /**
     * Both start as fresh objects, so their getters are non-null until a setter is passed null; a
     * fresh SIP setting has a null domain and enabled false.
     */
    private VideoChatSIPSetting sipSetting = new VideoChatSIPSetting();
    private AttendeePermission attendeePermission = new AttendeePermission();
    private boolean meetingOpenInterpretation;
    /**
     * Boxed Integer so that "not set" (null) stays distinct from a limit of 0; unboxing it without
     * a null check throws.
     */
    private Integer maxSoftRtcNormalMode;
    /**
     * Defaults to true, so participants may unmute themselves unless this is set false.
     */
    private boolean allowPartiUnMute = true;

    public VideoChatSIPSetting getSIPSetting() { return sipSetting; }
    public void setSIPSetting(VideoChatSIPSetting setting) { this.sipSetting = setting; }
    public AttendeePermission getAttendeePermission() { return attendeePermission; }
    public void setAttendeePermission(AttendeePermission permission) { this.attendeePermission = permission; }
    public boolean isMeetingOpenInterpretation() { return meetingOpenInterpretation; }
    public void setMeetingOpenInterpretation(boolean open) { this.meetingOpenInterpretation = open; }
    /** The most participants a normal-mode soft RTC meeting takes; null when the server set none. */
    public Integer getMaxSoftRtcNormalMode() { return maxSoftRtcNormalMode; }
    public void setMaxSoftRtcNormalMode(Integer max) { this.maxSoftRtcNormalMode = max; }
    /** Whether participants may unmute themselves. */
    public boolean getAllowPartiUnMute() { return allowPartiUnMute; }
    public void setAllowPartiUnMute(boolean allow) { this.allowPartiUnMute = allow; }
}
