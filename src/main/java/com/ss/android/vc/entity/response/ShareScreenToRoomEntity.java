/*
 * The answer to a share-to-room request: the meeting it joined and the room shared to.
 */
package com.ss.android.vc.entity.response;

public class ShareScreenToRoomEntity {
    /** The meeting room a share code names. */
    public static class RoomInfo {
        private final String roomId;
        private final String roomName;

        public RoomInfo(String roomId, String roomName) {
            this.roomId = roomId;
            this.roomName = roomName;
        }

        public String getRoomId() { return roomId; }
        public String getRoomName() { return roomName; }
    }

    private final String meetingId;
    private final RoomInfo roomInfo;

    public ShareScreenToRoomEntity(String meetingId, RoomInfo roomInfo) {
        this.meetingId = meetingId;
        this.roomInfo = roomInfo;
    }

    public String getMeetingId() { return meetingId; }
    public RoomInfo getRoomInfo() { return roomInfo; }
}
