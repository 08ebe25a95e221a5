/*
 * What a like or dislike is about: the answer, the scenario, the question and the answer text.
 */
package com.ss.android.lark.inline.ai.api.ui;

public class FeedbackConfig {
    public final String responseId;
    public final String scenario;
    public final String query;
    public final String answer;

    public FeedbackConfig(String responseId, String scenario, String query, String answer) {
        this.responseId = responseId;
        this.scenario = scenario;
        this.query = query;
        this.answer = answer;
    }
}
