/*
 * One video chat (call or meeting) as the backend describes it: id, type, source, owner and
 * settings.
 */
package com.ss.android.vc.entity;

public class VideoChat {
    public enum Type { UNKNOWN, CALL, MEET }

    public enum MeetingSource { UNKNOWN, VC_FROM_USER, VC_FROM_CALENDAR, VC_FROM_INTERVIEW }

    private String id;
    /**
     * A new VideoChat reads as a MEET from VC_FROM_USER until set otherwise, so these getters
     * return null only if a setter was given null.
     */
    private Type type = Type.MEET;
    private MeetingSource meetingSource = MeetingSource.VC_FROM_USER;
    private ByteviewUser meetingOwner;
    /**
     * Starts as a fresh VideoChatSettings, so getVideoChatSettings is non-null until
     * setVideoChatSettings is passed null; the getter hands back this same object, and changes
     * made through it change this chat.
     */
    private VideoChatSettings videoChatSettings = new VideoChatSettings();
    /**
     * Null until setMsgInfo is called.
     */
    private VcMsgInfo msgInfo;

    public VcMsgInfo getMsgInfo() { return msgInfo; }
    public void setMsgInfo(VcMsgInfo msgInfo) { this.msgInfo = msgInfo; }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public Type getType() { return type; }
    public void setType(Type type) { this.type = type; }
    public MeetingSource getMeetingSource() { return meetingSource; }
    public void setMeetingSource(MeetingSource source) { this.meetingSource = source; }
    public ByteviewUser getMeetingOwner() { return meetingOwner; }
    public void setMeetingOwner(ByteviewUser owner) { this.meetingOwner = owner; }
    public VideoChatSettings getVideoChatSettings() { return videoChatSettings; }
    public void setVideoChatSettings(VideoChatSettings settings) { this.videoChatSettings = settings; }

    private String hostId;
    /**
     * Both participant types default to LARK_USER rather than UNKNOWN, so an id whose type was
     * never set reads as a LARK_USER.
     */
    private ParticipantType hostType = ParticipantType.LARK_USER;
    private String inviteId;
    private ParticipantType inviterType = ParticipantType.LARK_USER;
    /**
     * Starts as an empty ArrayList; getParticipants returns the list itself, so adding to it
     * changes this chat, and setParticipants replaces it with whatever list is passed, null
     * included.
     */
    private java.util.List<Participant> participants = new java.util.ArrayList<>();

    /** For a call, the caller. */
    public String getHostId() { return hostId; }
    public void setHostId(String hostId) { this.hostId = hostId; }
    public ParticipantType getHostType() { return hostType; }
    public void setHostType(ParticipantType hostType) { this.hostType = hostType; }
    /** For a meeting, who invited the local user. */
    public String getInviteId() { return inviteId; }
    public void setInviteId(String inviteId) { this.inviteId = inviteId; }
    public ParticipantType getInviterType() { return inviterType; }
    public void setInviterType(ParticipantType inviterType) { this.inviterType = inviterType; }
    public java.util.List<Participant> getParticipants() { return participants; }
    public void setParticipants(java.util.List<Participant> participants) { this.participants = participants; }

    /**
     * Null until setMeetNumber is called.
     */
    private String meetNumber;

    /** The number people dial or type to join the meeting. */
    public String getMeetNumber() { return meetNumber; }
    public void setMeetNumber(String meetNumber) { this.meetNumber = meetNumber; }
}
