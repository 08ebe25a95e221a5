/*
 * The user's recent prompts, newest first.
 */
package com.ss.android.lark.pb.office_ai_inline;

import java.util.List;

public final class GetRecentActionsResponse {
    public final List<HistoryAction> mrecords;

    public GetRecentActionsResponse(List<HistoryAction> records) {
        this.mrecords = records;
    }
}
