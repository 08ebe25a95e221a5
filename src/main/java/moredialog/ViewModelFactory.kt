/*
 * Makes the bottom bar's "more" dialog over the meeting screen, or none without it or a dependency.
 */
package moredialog

import android.app.Activity
import com.ss.android.vc.meeting.basedialog.BaseMeetingDialog
import com.ss.android.vc.meeting.module.bottombar.BaseBottomBarViewControl
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity

object ViewModelFactory {
    @JvmStatic
    fun create(activity: Activity?, viewControl: Any, dependency: Any?): BaseMeetingDialog? =
        if (activity !is ByteRTCMeetingActivity || dependency == null || viewControl !is BaseBottomBarViewControl) null
        else MoreDialog(activity, viewControl, dependency)
}
