/*
 * A user in a breakout room.
 */
package com.ss.android.vc.entity;

/**
 * Pairs a user with the id of the breakout room that user is in; both stay null until set.
 */
public class BreakoutRoomUser {
    private ByteviewUser user;
    private String roomId;

    public ByteviewUser getUser() { return user; }
    public void setUser(ByteviewUser user) { this.user = user; }
    public String getRoomId() { return roomId; }
    public void setRoomId(String roomId) { this.roomId = roomId; }
}
