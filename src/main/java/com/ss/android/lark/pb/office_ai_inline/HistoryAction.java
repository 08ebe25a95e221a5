/*
 * A prompt the user sent before: its id and text.
 */
package com.ss.android.lark.pb.office_ai_inline;

public final class HistoryAction {
    public final String mid;
    public final String prompt;

    public HistoryAction(String mid, String prompt) {
        this.mid = mid;
        this.prompt = prompt;
    }
}
