/*
 * A Minutes record's basic info: its meeting, token and type, whether the user owns it and may
 * change it, and where its recording was started from.
 */
package com.ss.android.lark.mm.module.detail.baseinfo;

public class MmBaseInfo {
    private final String meetingId;
    private final boolean owner;
    private final String objectToken;
    private final int objectType;
    private final boolean canModify;
    private String startRecordingSource;

    public MmBaseInfo(String meetingId, boolean owner, String objectToken, int objectType, boolean canModify) {
        this.meetingId = meetingId;
        this.owner = owner;
        this.objectToken = objectToken;
        this.objectType = objectType;
        this.canModify = canModify;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public boolean isOwner() {
        return owner;
    }

    public String getObjectToken() {
        return objectToken;
    }

    public int getObjectType() {
        return objectType;
    }

    public boolean isCanModify() {
        return canModify;
    }

    public String getStartRecordingSource() {
        return startRecordingSource;
    }

    public void setStartRecordingSource(String source) {
        startRecordingSource = source;
    }
}
