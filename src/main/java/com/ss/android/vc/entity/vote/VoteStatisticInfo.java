/*
 * The result of a vote option: the option and the ids of those who chose it.
 */
package com.ss.android.vc.entity.vote;

import java.util.ArrayList;
import java.util.List;

public class VoteStatisticInfo {
    private final VoteOptionInfo option;
    private final List<String> voterIds = new ArrayList<>();

    public VoteStatisticInfo(VoteOptionInfo option) { this.option = option; }

    public VoteOptionInfo getOption() { return option; }
    public List<String> getVoterIds() { return voterIds; }
}
