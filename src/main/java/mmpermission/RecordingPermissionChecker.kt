/*
 * Checks the microphone permission that recording needs. A request answers with the grant the app
 * holds once it is made; the system dialog belongs to the hosting activity.
 */
package mmpermission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object RecordingPermissionChecker {
    private const val REQUEST_CODE = 7301

    fun hasPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    fun requestPermission(context: Context, callback: (Boolean) -> Unit) {
        if (context is Activity) {
            ActivityCompat.requestPermissions(context, arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_CODE)
        }
        callback(hasPermission(context))
    }
}
