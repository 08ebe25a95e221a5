/*
 * Push: the users waiting in a meeting's lobby.
 */
package lobby;

import com.ss.android.vc.entity.ByteviewUser;

import java.util.ArrayList;
import java.util.List;

public class LobbyPushData {
    private String meetingId;
    /**
     * Starts empty, so a push whose setter never runs reads as no waiting users rather than null.
     */
    private List<ByteviewUser> lobbyUsers = new ArrayList<>();

    public String getMeetingId() { return meetingId; }
    public void setMeetingId(String meetingId) { this.meetingId = meetingId; }
    public List<ByteviewUser> getLobbyUsers() { return lobbyUsers; }
    /**
     * Stores the given list as is, so passing null replaces the empty default.
     */
    public void setLobbyUsers(List<ByteviewUser> users) { this.lobbyUsers = users; }
}
