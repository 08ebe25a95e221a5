/*
 * Push: a meeting-wide setting change (chat and reaction permissions).
 */
package com.ss.android.vc.lark.setting;

public class VideoChatSetting {
    /**
     * Both permissions default to true, so a push that never sets a field leaves that action
     * allowed.
     */
    private boolean allowSendMessage = true;
    private boolean allowSendReaction = true;

    public boolean isAllowSendMessage() { return allowSendMessage; }
    public void setAllowSendMessage(boolean allow) { this.allowSendMessage = allow; }
    public boolean isAllowSendReaction() { return allowSendReaction; }
    public void setAllowSendReaction(boolean allow) { this.allowSendReaction = allow; }
}
