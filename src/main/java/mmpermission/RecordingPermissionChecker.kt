/*
 * Checks the microphone permission that recording needs. A request goes to the activity in front
 * through a fragment without a view, whose permission result answers the request.
 */
package mmpermission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

object RecordingPermissionChecker {
    private const val REQUEST_CODE = 7301
    private const val TAG = "mm_record_permission"

    fun hasPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    /** With no activity to ask from, answers with the grant the app holds. */
    fun requestPermission(context: Context, callback: (Boolean) -> Unit) {
        if (context !is FragmentActivity || context.supportFragmentManager.isStateSaved) {
            callback(hasPermission(context))
            return
        }
        val fragment = RequestFragment().also { it.callback = callback; it.retainInstance = true }
        context.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNow()
        fragment.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_CODE)
    }

    class RequestFragment : Fragment() {
        internal var callback: ((Boolean) -> Unit)? = null

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            callback?.also { callback = null }?.invoke(granted)
        }
    }
}
