/*
 * The build channel the app was packaged for; KA (key account) builds are those whose channel
 * starts with "ka".
 */
package com.ss.android.lark.utils;

import android.content.Context;

public final class PackageChannelManager {
    private static volatile String channel = "release";

    private PackageChannelManager() {
    }

    public static void setChannel(String c) { channel = c; }

    public static boolean isKABuildPackage(Context context) {
        return channel != null && channel.startsWith("ka");
    }

    private static volatile int deployMode = 0;

    public static String getBuildPackageChannel(Context context) {
        return channel == null ? "" : channel;
    }

    /** The deploy mode of a KA build (1: deployed on the shared cloud). */
    public static int getDeployMode(Context context) {
        return deployMode;
    }

    public static void setDeployMode(int mode) { deployMode = mode; }
}
