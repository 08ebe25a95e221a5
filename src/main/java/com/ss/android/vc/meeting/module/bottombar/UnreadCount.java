/*
 * Unread counts the bottom bar shows: chat messages, breakout rooms and the votes not voted in yet,
 * in the order VoteRouter gives them.
 */
package com.ss.android.vc.meeting.module.bottombar;

public class UnreadCount {
    public final int chatCount;
    public final int roomCount;
    public final int voteCount;

    public UnreadCount(int chatCount, int roomCount, int voteCount) {
        this.chatCount = chatCount;
        this.roomCount = roomCount;
        this.voteCount = voteCount;
    }
}
