/*
 * Tells whether the app holds the microphone and camera permissions.
 */
package com.ss.android.vc.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionUtil {
    private PermissionUtil() {
    }

    /**
     * Checks only the current grant and never asks, so a denied permission and a never-asked
     * permission both give false.
     */
    public static boolean hasAudioPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Throws on a null context, unlike the PermissionUtils wrappers, which check for null first.
     */
    public static boolean hasCameraPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
}
