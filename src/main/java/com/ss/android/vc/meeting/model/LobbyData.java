/*
 * The users waiting in the meeting's lobby, replaced by each lobby push.
 */
package com.ss.android.vc.meeting.model;

import com.ss.android.vc.entity.ByteviewUser;

import java.util.ArrayList;
import java.util.List;

import lobby.LobbyPushData;

public class LobbyData {
    /** Hears changes of the lobby. */
    public interface Listener {
        void onLobbyChanged();
    }

    private final List<ByteviewUser> lobbyUsers = new ArrayList<>();

    public void updateLobby(LobbyPushData data) {
        lobbyUsers.clear();
        if (data.getLobbyUsers() != null) lobbyUsers.addAll(data.getLobbyUsers());
    }

    public List<ByteviewUser> getLobbyUsers() {
        return new ArrayList<>(lobbyUsers);
    }
}
