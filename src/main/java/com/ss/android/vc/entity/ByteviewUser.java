/*
 * Identifies one meeting user by user id, device id and account type.
 */
package com.ss.android.vc.entity;

import android.text.TextUtils;

public class ByteviewUser {
    private String userId;
    private String deviceId;
    private ParticipantType participantType;

    public ByteviewUser() {
    }

    /**
     * Stores the three values as given, nulls included.
     */
    public ByteviewUser(String userId, String deviceId, ParticipantType participantType) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.participantType = participantType;
    }

    public String getUserId() { return userId; }
    public String getDeviceId() { return deviceId; }
    public ParticipantType getParticipantType() { return participantType; }
    public void setUserId(String userId) { this.userId = userId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public void setParticipantType(ParticipantType participantType) { this.participantType = participantType; }

    /**
     * Null-safe through TextUtils.equals, so two null user ids match; user id, device id and
     * participant type must all agree.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ByteviewUser)) return false;
        ByteviewUser u = (ByteviewUser) o;
        return TextUtils.equals(userId, u.userId) && TextUtils.equals(deviceId, u.deviceId) && participantType == u.participantType;
    }

    /**
     * Uses user id and device id only, which keeps it consistent with equals: users that differ
     * only in participant type share a hash but stay unequal.
     */
    @Override
    public int hashCode() {
        return (userId == null ? 0 : userId.hashCode()) * 31 + (deviceId == null ? 0 : deviceId.hashCode());
    }
}
