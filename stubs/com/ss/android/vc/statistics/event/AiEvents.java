/*
 * Stand-in for the AI summary analytics: each report is kept in the meeting's event repo.
 */
package com.ss.android.vc.statistics.event;

import com.ss.android.vc.entity.MeetingAISummaryData;

import org.json.JSONException;
import org.json.JSONObject;

public class AiEvents {
    private final MeetingEventRepo repo;

    public AiEvents(MeetingEventRepo repo) {
        this.repo = repo;
    }

    public void reportContent(String pageType, boolean isMyAIOpen, String action, MeetingAISummaryData data, String contentType) {
        repo.track("vc_ai_summary_content", params("page", pageType, "my_ai_open", isMyAIOpen, "action", action, "summary", summary(data), "content_type", contentType));
    }

    public void reportCta(String pageType, boolean isMyAIOpen, String action, boolean expandable, MeetingAISummaryData data, Object ctaTips) {
        repo.track("vc_ai_summary_cta", params("page", pageType, "my_ai_open", isMyAIOpen, "action", action, "expandable", expandable, "summary", summary(data), "tips", String.valueOf(ctaTips)));
    }

    public void reportAction(String action, boolean isMyAIOpen, MeetingAISummaryData data, boolean expandable, long duration) {
        repo.track("vc_ai_summary_action", params("action", action, "my_ai_open", isMyAIOpen, "summary", summary(data), "expandable", expandable, "duration", duration));
    }

    public void reportPageView(String pageType, boolean isMyAIOpen, boolean expandable, Object extra) {
        repo.track("vc_ai_summary_view", params("page", pageType, "my_ai_open", isMyAIOpen, "expandable", expandable, "extra", String.valueOf(extra)));
    }

    public void reportPanelSlide(boolean isMyAIOpen, float before, float after, int height, MeetingAISummaryData data) {
        repo.track("vc_ai_summary_slide", params("my_ai_open", isMyAIOpen, "before", (double) before, "after", (double) after, "height", height, "summary", summary(data)));
    }

    private static String summary(MeetingAISummaryData data) {
        return data != null ? data.getSummary() : null;
    }

    private static JSONObject params(Object... kv) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1] == null ? JSONObject.NULL : kv[i + 1]);
        } catch (JSONException ignored) {
        }
        return o;
    }
}
