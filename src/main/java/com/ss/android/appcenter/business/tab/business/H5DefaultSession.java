/*
 * The workplace's web session: it hears the workplace tab switched on and off. No page of the app
 * asks whether the tab shows, so it only logs the switch.
 */
package com.ss.android.appcenter.business.tab.business;

import com.ss.android.appcenter.common.util.AppCenterLogger;

public final class H5DefaultSession {
    private static final H5DefaultSession INSTANCE = new H5DefaultSession();

    private H5DefaultSession() {
    }

    public static H5DefaultSession getInstance() {
        return INSTANCE;
    }

    public void onTabSwitch() {
        AppCenterLogger.info("H5DefaultSession", "workplace tab shown");
    }

    public void onTabSwitchOff() {
        AppCenterLogger.info("H5DefaultSession", "workplace tab hidden");
    }
}
