/*
 * The document being shared in follow mode: its sharer and the document's tenant watermark.
 */
package com.ss.android.vc.entity.follow;

import com.ss.android.vc.entity.ParticipantType;

public class FollowInfo {
    public static class ExtraInfo {
        private String docTenantId;
        private boolean docTenantWatermarkOpen;

        public String getDocTenantId() { return docTenantId; }
        public void setDocTenantId(String id) { this.docTenantId = id; }
        public boolean isDocTenantWatermarkOpen() { return docTenantWatermarkOpen; }
        public void setDocTenantWatermarkOpen(boolean open) { this.docTenantWatermarkOpen = open; }
    }

    /** What kind of content is shared. */
    public enum ShareSubType { UNKNOWN, DOC, SHEET, SLIDE, WHITEBOARD }

    private ShareSubType shareSubType = ShareSubType.UNKNOWN;
    public ShareSubType getShareSubType() { return shareSubType; }
    public void setShareSubType(ShareSubType type) { this.shareSubType = type; }

    private String userId;
    private String deviceId;
    private String url;
    private ParticipantType userType;
    private ExtraInfo extraInfo;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public ParticipantType getUserType() { return userType; }
    public void setUserType(ParticipantType type) { this.userType = type; }
    public ExtraInfo getExtraInfo() { return extraInfo; }
    public void setExtraInfo(ExtraInfo extraInfo) { this.extraInfo = extraInfo; }

    /** Where opening the followed url started from. */
    public enum InitSource { UNKNOWN, MEETING, LINK }

    private String title;
    private String shareId;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    /** The id of this share; a new share of the same document gets a new one. */
    public String getShareId() { return shareId; }
    public void setShareId(String shareId) { this.shareId = shareId; }
}
