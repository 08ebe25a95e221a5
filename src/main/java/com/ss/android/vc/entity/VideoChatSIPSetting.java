/*
 * How a meeting can be joined from a SIP room system: the SIP domain and whether it is offered.
 */
package com.ss.android.vc.entity;

public class VideoChatSIPSetting {
    private String domain;
    private boolean enabled;

    public String getDomain() { return domain; }
    public void setDomain(String domain) { this.domain = domain; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
