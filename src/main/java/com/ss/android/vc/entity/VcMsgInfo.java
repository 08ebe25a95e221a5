/*
 * A message the server shows in the meeting's tips banner: its type and text.
 */
package com.ss.android.vc.entity;

public class VcMsgInfo {
    private int type;
    private String message;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
