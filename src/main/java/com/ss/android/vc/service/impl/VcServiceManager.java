/*
 * App-wide meeting service state: whether an account switch is under way.
 */
package com.ss.android.vc.service.impl;

public final class VcServiceManager {
    private static final VcServiceManager INSTANCE = new VcServiceManager();

    private volatile boolean userSwitching;

    public static VcServiceManager getInstance() { return INSTANCE; }

    public void setUserSwitching(boolean switching) { userSwitching = switching; }
}
