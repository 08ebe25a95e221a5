/*
 * A user's profile as the user service answers it: name, type and, for a room, the room.
 */
package com.ss.android.vc.net.service;

import com.ss.android.vc.entity.ParticipantType;

public class VideoChatUser {
    public static class Room {
        public String fullNameParticipant;
    }

    private String id;
    private String name;
    private String nickname;
    private ParticipantType type = ParticipantType.LARK_USER;
    private Room room;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public ParticipantType getType() { return type; }
    public void setType(ParticipantType type) { this.type = type; }
    public Room getRoom() { return room; }
    public void setRoom(Room room) { this.room = room; }
    public boolean isRoom() { return room != null; }

    /** The nickname when one is set, else the name. */
    public String getDisplayName() {
        return nickname != null && !nickname.isEmpty() ? nickname : name;
    }
}
