/*
 * Callback that receives an activity's result code and optional result intent.
 */
package app.activityresult

import android.content.Intent

public interface ActivityResultListener {
    fun onActivityResult(resultCode: Int, data: Intent?)
}
