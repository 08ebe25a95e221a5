/*
 * Makes the in-meeting settings dialog when there is an activity and a dependency.
 */
package settingsdialog

import android.app.Activity
import com.ss.android.vc.meeting.basedialog.BaseMeetingDialog

object SettingsDialogFactory {
    @JvmStatic
    fun create(activity: Activity?, dependency: SettingsDialogDependency?): BaseMeetingDialog? =
        if (activity == null || dependency == null) null else BaseMeetingDialog(activity)
}
