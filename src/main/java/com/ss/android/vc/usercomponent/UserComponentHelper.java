/*
 * The signed-in user of the meeting component: user id and device id, set at sign-in.
 */
package com.ss.android.vc.usercomponent;

import usercontext.UserComponentContext;

public final class UserComponentHelper {
    private static volatile String userId = "";
    private static volatile String deviceId = "";

    private UserComponentHelper() {
    }

    public static void setCurrentUser(String id, String device) {
        userId = id;
        deviceId = device;
    }

    public static String getUserId() { return userId; }
    public static String getForegroundUserId() { return userId; }
    public static String getCurrent() { return userId; }
    public static String getDeviceId() { return deviceId; }

    /** The signed-in user's context, used where a caller has none: single tenant, nothing to start. */
    public static UserComponentContext defaultContext() {
        final String id = userId;
        return new UserComponentContext() {
            @Override public String getUserId() { return id; }
            @Override public boolean isMultiTenant() { return false; }
            @Override public String getTenantName() { return null; }
            @Override public void onCreate() { }
        };
    }
}
