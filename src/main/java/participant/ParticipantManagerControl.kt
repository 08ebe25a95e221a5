/*
 * The floating participant-manage panel of the meeting screen: whether it is shown, and the
 * security settings dialog it opens.
 */
package participant

import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.VcRootViewControl
import com.ss.android.vc.common.widget.settingblock.SettingBlockDependency
import com.ss.android.vc.meeting.module.joinmeetingauth.SecuritySettingDependency
import com.ss.android.vc.meeting.module.joinmeetingauth.SecuritySettingDialog

class ParticipantManagerControl(val rootControl: MeetingRootControl, val rootViewControl: VcRootViewControl) {
    /** What the panel's dialogs are given to reach the meeting. */
    interface ViewDependency : SettingBlockDependency

    var isPanelVisible = false
        private set

    fun setPanelVisible(visible: Boolean) {
        isPanelVisible = visible
    }

    /** Opens the panel; fromParticipantManager tells that the participant manager asked for it. */
    fun showPanel(fromParticipantManager: Boolean) {
        setPanelVisible(true)
    }

    /** Opens the security settings dialog over the meeting screen. */
    fun showSecuritySetting(fromParticipantManager: Boolean): SecuritySettingDialog =
        SecuritySettingDialog(rootControl.activity, SecuritySettingDependency(rootControl), fromParticipantManager).apply { show() }
}
