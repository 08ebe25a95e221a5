/*
 * A meeting vote: its id, title, options, who has voted, and whether it is still open.
 */
package com.ss.android.vc.entity.vote;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MeetingVoteInfo {
    private final String voteId;
    private final String title;
    /**
     * Final and returned directly by getOptions, so callers fill and reorder this list in place;
     * it keeps the order options were added.
     */
    private final List<VoteOptionInfo> options = new ArrayList<>();
    /**
     * A LinkedHashSet, so adding the same voter id twice keeps one entry and iteration follows
     * first insertion: adding "a", "b", "a" leaves two voters in the order a, b.
     */
    private final Set<String> voters = new LinkedHashSet<>();
    /**
     * The only field with a setter; a new vote starts not finished.
     */
    private boolean finished;

    public MeetingVoteInfo(String voteId, String title) {
        this.voteId = voteId;
        this.title = title;
    }

    public String getVoteId() { return voteId; }
    public String getTitle() { return title; }
    public List<VoteOptionInfo> getOptions() { return options; }
    public Set<String> getVoters() { return voters; }
    public boolean isFinished() { return finished; }
    public void setFinished(boolean finished) { this.finished = finished; }
}
