/*
 * The tip shown above the bottom bar (such as the transcription tip): its text, shown or hidden.
 */
package bottomtip

import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.VcRootViewControl

class BottomTipView(val rootControl: MeetingRootControl, val rootViewControl: VcRootViewControl) {
    var text: String? = null
        private set

    fun show(text: String) {
        this.text = text
    }

    fun hide() {
        text = null
    }

    fun isShowing() = text != null
}
