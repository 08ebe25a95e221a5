/*
 * One mail account of the user: id, address, status (3 = deactivated) and the unavailable flag.
 */
package com.ss.android.lark.mail.impl.entity;

public class MailAccount {
    public final String id;
    public final String address;
    public int status;
    private boolean unavailable;

    public MailAccount(String id, String address, int status, boolean unavailable) {
        this.id = id;
        this.address = address;
        this.status = status;
        this.unavailable = unavailable;
    }

    public boolean isUnavailable() {
        return unavailable;
    }

    public void setUnavailable(boolean unavailable) {
        this.unavailable = unavailable;
    }
}
