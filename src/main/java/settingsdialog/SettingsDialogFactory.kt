/*
 * Makes the in-meeting settings dialog when there is an activity and a dependency:
 * it shows the meeting it is for.
 */
package settingsdialog

import android.app.Activity
import com.ss.android.lark.resources.R
import com.ss.android.vc.meeting.basedialog.BaseMeetingDialog

object SettingsDialogFactory {
    @JvmStatic
    fun create(activity: Activity?, dependency: SettingsDialogDependency?): BaseMeetingDialog? =
        if (activity == null || dependency == null) null else object : BaseMeetingDialog(activity) {
            override fun getTitle(): CharSequence = activity.getString(R.string.vc_settings_title, dependency.getMeetingId() ?: "")
        }
}
