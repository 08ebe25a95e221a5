/*
 * A monitoring code: its domain, number and message.
 */
package com.ss.android.lark.opmonitor.model;

public class OPMonitorCode {
    public final String domain;
    public final int code;
    public final String message;

    public OPMonitorCode(String domain, int code, String message) {
        this.domain = domain;
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        // Joins the parts as domain, a dot, the code, a colon and the message; domain "api", code
        // 3 and message "x" give "api.3:x".
        return domain + "." + code + ":" + message;
    }
}
