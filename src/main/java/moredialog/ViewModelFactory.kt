/*
 * Makes the bottom bar's "more" dialog over the activity, or none without an activity.
 */
package moredialog

import android.app.Activity
import com.ss.android.vc.meeting.basedialog.BaseMeetingDialog

object ViewModelFactory {
    @JvmStatic
    fun create(activity: Activity?, viewControl: Any, dependency: Any?): BaseMeetingDialog? =
        if (activity == null || dependency == null) null else BaseMeetingDialog(activity)
}
