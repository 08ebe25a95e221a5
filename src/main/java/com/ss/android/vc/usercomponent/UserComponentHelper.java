/*
 * The signed-in user of the meeting component: user id and device id, set at sign-in.
 */
package com.ss.android.vc.usercomponent;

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
}
