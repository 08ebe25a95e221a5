/*
 * Asks Android for the microphone and camera permissions: a held permission answers at once, else
 * the request goes to the activity and its result, handed to onRequestPermissionsResult, answers
 * the waiting callback.
 */
package com.ss.android.vc.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

import permission.PermissionCallback;

public final class PermissionUtils {
    private static final Map<Integer, PermissionCallback> PENDING = new HashMap<>();
    private static int nextCode = 0x5100;

    private PermissionUtils() {
    }

    public static boolean hasAudioPermission(Activity activity) {
        return activity != null && PermissionUtil.hasAudioPermission(activity);
    }

    public static boolean hasCameraPermission(Activity activity) {
        return activity != null && PermissionUtil.hasCameraPermission(activity);
    }

    public static void requestAudioPermission(Activity activity, String token, PermissionCallback callback) {
        request(activity, Manifest.permission.RECORD_AUDIO, callback);
    }

    public static void requestCameraPermission(Activity activity, String token, PermissionCallback callback) {
        request(activity, Manifest.permission.CAMERA, callback);
    }

    private static void request(Activity activity, String permission, PermissionCallback callback) {
        if (activity == null) {
            callback.onResult(false);
            return;
        }
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onResult(true);
            return;
        }
        int code;
        synchronized (PENDING) {
            code = nextCode++;
            PENDING.put(code, callback);
        }
        activity.requestPermissions(new String[]{permission}, code);
    }

    /** The activity's permission result: answers the callback waiting on that request code. */
    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        PermissionCallback callback;
        synchronized (PENDING) {
            callback = PENDING.remove(requestCode);
        }
        if (callback != null) {
            callback.onResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
