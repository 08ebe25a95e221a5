/*
 * One option of a meeting vote: its id, text and how many voted for it.
 */
package com.ss.android.vc.entity.vote;

public class VoteOptionInfo {
    private final String optionId;
    private final String content;
    private int votedCount;

    public VoteOptionInfo(String optionId, String content) {
        this.optionId = optionId;
        this.content = content;
    }

    public String getOptionId() { return optionId; }
    public String getContent() { return content; }
    public int getVotedCount() { return votedCount; }
    public void setVotedCount(int count) { this.votedCount = count; }
}
