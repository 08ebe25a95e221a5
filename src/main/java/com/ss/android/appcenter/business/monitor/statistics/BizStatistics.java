/*
 * Workplace business statistics sent as monitoring events.
 */
package com.ss.android.appcenter.business.monitor.statistics;

import opevent.OpEvent;

public final class BizStatistics {
    private BizStatistics() {
    }

    /**
     * extra is not put into the event. Only action, template_id and session_id are added as
     * category values on the wp_session event before flush.
     */
    public static void reportSession(String action, Object extra, String templateId, String sessionId) {
        OpEvent.create("wp_session").addCategoryValue("action", action).addCategoryValue("template_id", templateId)
                .addCategoryValue("session_id", sessionId).flush();
    }
}
