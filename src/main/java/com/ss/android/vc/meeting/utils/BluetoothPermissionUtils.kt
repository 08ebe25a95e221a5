/*
 * Checks the runtime permissions Bluetooth audio devices need: connect, scan, advertise and
 * location.
 */
package com.ss.android.vc.meeting.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build

object BluetoothPermissionUtils {
    private fun granted(activity: Activity, permission: String): Boolean =
        activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    /** Before Android 12 the Bluetooth permissions are granted at install time. */
    private fun bluetooth(activity: Activity, permission: String): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S || granted(activity, permission)

    @JvmStatic
    fun checkConnectPermission(activity: Activity): Boolean = bluetooth(activity, Manifest.permission.BLUETOOTH_CONNECT)

    @JvmStatic
    fun checkScanPermission(activity: Activity): Boolean = bluetooth(activity, Manifest.permission.BLUETOOTH_SCAN)

    @JvmStatic
    fun checkAdvertisePermission(activity: Activity): Boolean = bluetooth(activity, Manifest.permission.BLUETOOTH_ADVERTISE)

    @JvmStatic
    fun checkLocationPermission(activity: Activity): Boolean = granted(activity, Manifest.permission.ACCESS_FINE_LOCATION)
}
