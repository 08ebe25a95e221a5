/*
 * The JSON node of a low-code template (its components and page style).
 */
package com.ss.android.appcenter.engine.model;

import org.json.JSONObject;

public class NodeParams {
    private final JSONObject json;

    public NodeParams(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJson() {
        return json;
    }
}
