/*
 * One person or room in a meeting: identity, role flags, join time, tenant, stream index and
 * settings.
 */
package com.ss.android.vc.entity;

public class Participant {
    private String id;
    private String deviceId;
    /**
     * LARK_USER for the no-argument constructor; the three-argument one replaces it with whatever
     * it is given, null included.
     */
    private ParticipantType participantType = ParticipantType.LARK_USER;
    private String rtcJoinId;
    private String tenantId;
    /**
     * host and coHost are separate flags; isHostOrCoHost is true when either is set.
     */
    private boolean host;
    private boolean coHost;
    private boolean guest;
    private boolean webinarAttendee;
    private long joinTime;
    /**
     * Reads 0 until set.
     */
    private int currentStreamIndex;
    /**
     * Starts as a fresh instance, so getParticipantSettings gives non-null unless
     * setParticipantSettings(null) was called.
     */
    private ParticipantSettings participantSettings = new ParticipantSettings();

    public Participant() {
    }

    public Participant(String id, String deviceId, ParticipantType participantType) {
        this.id = id;
        this.deviceId = deviceId;
        this.participantType = participantType;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public ParticipantType getParticipantType() { return participantType; }
    public void setParticipantType(ParticipantType type) { this.participantType = type; }
    public String getRtcJoinId() { return rtcJoinId; }
    public void setRtcJoinId(String rtcJoinId) { this.rtcJoinId = rtcJoinId; }
    public String getTenantId() { return tenantId; }
    public void setTenantId(String tenantId) { this.tenantId = tenantId; }
    /**
     * Reads the host flag alone; a co-host gets false here.
     */
    public boolean is_host() { return host; }
    public void setHost(boolean host) { this.host = host; }
    public boolean isCoHost() { return coHost; }
    public void setCoHost(boolean coHost) { this.coHost = coHost; }
    public boolean isHostOrCoHost() { return host || coHost; }
    public boolean isGuest() { return guest; }
    public void setGuest(boolean guest) { this.guest = guest; }
    public boolean isWebinarAttendee() { return webinarAttendee; }
    public void setWebinarAttendee(boolean webinarAttendee) { this.webinarAttendee = webinarAttendee; }

    /** What the participant's client can do, as it reported on joining. */
    public static class Capabilities {
        private boolean follow;

        public boolean isFollow() { return follow; }
        public void setFollow(boolean follow) { this.follow = follow; }
    }

    private Capabilities capabilities;

    /** Null until the client has reported them. */
    public Capabilities getCapabilities() { return capabilities; }
    public void setCapabilities(Capabilities capabilities) { this.capabilities = capabilities; }

    /**
     * Built fresh on each call, with precedence host, then co-host, then webinar attendee, else
     * participant: host and coHost both true gives HOST.
     */
    public ParticipantRoleSettings getParticipantRoleSettings() {
        return new ParticipantRoleSettings(host ? ParticipantMeetingRole.HOST : coHost ? ParticipantMeetingRole.CO_HOST
                : webinarAttendee ? ParticipantMeetingRole.WEBINAR_ATTENDEE : ParticipantMeetingRole.PARTICIPANT);
    }
    public long getJoinTime() { return joinTime; }
    public void setJoinTime(long joinTime) { this.joinTime = joinTime; }
    public int getCurrentStreamIndex() { return currentStreamIndex; }
    public void setCurrentStreamIndex(int index) { this.currentStreamIndex = index; }
    public ParticipantSettings getParticipantSettings() { return participantSettings; }
    public void setParticipantSettings(ParticipantSettings settings) { this.participantSettings = settings; }

    /**
     * Builds a new ByteviewUser on each call, mapping id to user id, so compare results with
     * equals, not ==.
     */
    public ByteviewUser getByteviewUser() {
        return new ByteviewUser(id, deviceId, participantType);
    }

    /**
     * Starts true, so a newly built participant counts as online until setOnline(false).
     */
    private boolean online = true;

    /** Whether the participant is in the meeting now (not ringing or left). */
    public boolean isOnline() { return online; }
    public void setOnline(boolean online) { this.online = online; }
}
