/*
 * The floating participant-manage panel of the meeting screen: whether it is shown.
 */
package participant

import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.VcRootViewControl

class ParticipantManagerControl(val rootControl: MeetingRootControl, val rootViewControl: VcRootViewControl) {
    /** What the panel's dialogs are given to reach the meeting. */
    interface ViewDependency

    var isPanelVisible = false
        private set

    fun setPanelVisible(visible: Boolean) {
        isPanelVisible = visible
    }

    /** Opens the panel; fromParticipantManager tells that the participant manager asked for it. */
    fun showPanel(fromParticipantManager: Boolean) {
        setPanelVisible(true)
    }
}
