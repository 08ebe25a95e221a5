/*
 * Stands in for the monitoring SDK's privacy event: one sensitive API call as the SDK saw it.
 * s: event id, u: API name, g: call site, r: current page, R: whether the app was in background.
 */
package com.bytedance.helios.api.consumer;

public class PrivacyEvent {
    private final int eventId;
    private final String apiName;
    private final String callSite;
    private final String currentPage;
    private final boolean background;

    public PrivacyEvent(int eventId, String apiName, String callSite, String currentPage, boolean background) {
        this.eventId = eventId;
        this.apiName = apiName;
        this.callSite = callSite;
        this.currentPage = currentPage;
        this.background = background;
    }

    public int s() {
        return eventId;
    }

    public String u() {
        return apiName;
    }

    public String g() {
        return callSite;
    }

    public String r() {
        return currentPage;
    }

    public boolean R() {
        return background;
    }
}
