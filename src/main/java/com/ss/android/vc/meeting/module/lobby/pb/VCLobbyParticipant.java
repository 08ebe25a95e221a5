/*
 * A user waiting in the meeting's lobby: who, and whether they raised a hand.
 */
package com.ss.android.vc.meeting.module.lobby.pb;

import com.ss.android.vc.entity.ByteviewUser;

public class VCLobbyParticipant {
    private ByteviewUser user;
    private boolean handsUp;

    public ByteviewUser getUser() { return user; }
    public void setUser(ByteviewUser user) { this.user = user; }
    public boolean isHandsUp() { return handsUp; }
    public void setHandsUp(boolean handsUp) { this.handsUp = handsUp; }
}
