/*
 * Unread counts the bottom bar shows: chat, vote and breakout-room messages.
 */
package com.ss.android.vc.meeting.module.bottombar;

public class UnreadCount {
    public final int chatCount;
    public final int voteCount;
    public final int messageCount;

    public UnreadCount(int chatCount, int voteCount, int messageCount) {
        this.chatCount = chatCount;
        this.voteCount = voteCount;
        this.messageCount = messageCount;
    }
}
