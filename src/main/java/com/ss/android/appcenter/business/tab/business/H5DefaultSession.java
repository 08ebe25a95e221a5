/*
 * The workplace's web session: whether the workplace tab is the one showing, which web pages
 * check before running.
 */
package com.ss.android.appcenter.business.tab.business;

public final class H5DefaultSession {
    private static final H5DefaultSession INSTANCE = new H5DefaultSession();

    private volatile boolean tabShowing;

    private H5DefaultSession() {
    }

    public static H5DefaultSession getInstance() {
        return INSTANCE;
    }

    public void onTabSwitch() {
        tabShowing = true;
    }

    public void onTabSwitchOff() {
        tabShowing = false;
    }

    public boolean isTabShowing() {
        return tabShowing;
    }
}
