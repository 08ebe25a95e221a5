/*
 * A notice the server shows in the meeting: its key and text.
 */
package com.ss.android.vc.entity;

public class VCNotice {
    private String key;
    private String message;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
