/*
 * An event sent to a block or page: its name and JSON params.
 */
package com.larksuite.framework.apiplugin;

import org.json.JSONObject;

/**
 * Holds an event's name and JSON params, which never change once built; the private constructor
 * leaves the nested Builder as the only way to make one.
 */
public class LKEvent {
    private final String eventName;
    private final JSONObject params;

    private LKEvent(String eventName, JSONObject params) {
        this.eventName = eventName;
        this.params = params;
    }

    public String getEventName() {
        return eventName;
    }

    public JSONObject getParams() {
        return params;
    }

    public static class Builder {
        private String eventName;
        private JSONObject params;

        public Builder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public Builder setParams(JSONObject params) {
            this.params = params;
            return this;
        }

        /**
         * Nothing is checked here, so a name or params that were never set reach the event as
         * null.
         */
        public LKEvent build() {
            return new LKEvent(eventName, params);
        }
    }
}
