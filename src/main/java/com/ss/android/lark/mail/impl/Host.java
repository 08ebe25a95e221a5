/*
 * What the mail module asks of the app that hosts it: whether the mail tab shows, the signed-in
 * user's id, and the host's environment (debug, user agent, env name).
 */
package com.ss.android.lark.mail.impl;

public class Host {
    private static final Host INSTANCE = new Host();
    private static final Dependency DEPENDENCY = new Dependency();
    private volatile boolean mailTabVisible;
    private volatile String userId = "";

    public static Host getInstance() {
        return INSTANCE;
    }

    public static Dependency getDependency() {
        return DEPENDENCY;
    }

    public boolean isMailTabVisible() {
        return mailTabVisible;
    }

    public void setMailTabVisible(boolean visible) {
        mailTabVisible = visible;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static class Dependency {
        public boolean isDebug() {
            return false;
        }
    }
}
