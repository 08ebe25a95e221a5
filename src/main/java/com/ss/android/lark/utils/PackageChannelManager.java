/*
 * Build-package facts read from the manifest's meta-data: the channel, whether it is a KA
 * (dedicated customer) package, and its deploy mode.
 */
package com.ss.android.lark.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class PackageChannelManager {
    private PackageChannelManager() {
    }

    private static Bundle metaData(Context context) {
        try {
            Bundle data = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return data == null ? Bundle.EMPTY : data;
        } catch (Exception e) {
            return Bundle.EMPTY;
        }
    }

    public static String getBuildPackageChannel(Context context) {
        String channel = metaData(context).getString("CHANNEL");
        return channel == null ? "" : channel;
    }

    public static boolean isKABuildPackage(Context context) {
        return getBuildPackageChannel(context).startsWith("ka");
    }

    public static int getDeployMode(Context context) {
        return metaData(context).getInt("DEPLOY_MODE", 0);
    }
}
