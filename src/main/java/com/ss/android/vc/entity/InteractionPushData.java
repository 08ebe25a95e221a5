/*
 * Push: interaction messages (reactions, chat) of the current meeting.
 */
package com.ss.android.vc.entity;

import java.util.List;

import interaction.InteractionMessage;

public class InteractionPushData {
    /**
     * Null until set; it has no empty default.
     */
    private List<InteractionMessage> messages;
    /**
     * A plain int, so it reads 0 when never set.
     */
    private int expiredPosition;
    /**
     * Boxed, so null keeps "no count sent" apart from a count of zero.
     */
    private Integer reactionMsgCount;

    public List<InteractionMessage> getMessages() { return messages; }
    public void setMessages(List<InteractionMessage> messages) { this.messages = messages; }
    public int getExpiredPosition() { return expiredPosition; }
    public void setExpiredPosition(int position) { this.expiredPosition = position; }
    public Integer getReactionMsgCount() { return reactionMsgCount; }
    public void setReactionMsgCount(Integer count) { this.reactionMsgCount = count; }
}
