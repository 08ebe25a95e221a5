/*
 * A localized text given by its key and the parameters filled into it.
 */
package com.ss.android.vc.entity;

import java.util.Map;

public class VcI18nKeyInfo {
    private String key;
    private Map<String, String> params;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public Map<String, String> getParams() { return params; }
    public void setParams(Map<String, String> params) { this.params = params; }
}
