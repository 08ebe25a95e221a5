/*
 * Permission checks: C tells whether the user already denied a permission once (Android then
 * offers a rationale), which a never-asked permission is not.
 */
package com.ss.android.vc.common.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

public final class EasyPermissions {
    private EasyPermissions() {
    }

    public static boolean C(Activity activity, String permission) {
        return activity != null && activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
                && activity.shouldShowRequestPermissionRationale(permission);
    }
}
