/*
 * The combined AI panel of the meeting screen: its tabs select what the panel shows, and a
 * slide of the panel is reported through the presenter.
 */
package meeting.ai

import android.view.ViewGroup
import com.ss.android.vc.meeting.module.mvp.MeetingView
import meetinghost.MeetingViewHost

class AiCombineViewControl(container: ViewGroup?, host: MeetingViewHost) : MeetingView<AiCombineView>(container, host) {
    /** The user picks a tab; 0 closes the panel. */
    fun selectTab(position: Int) {
        viewDependency?.setSelectedPosition(position)
    }

    fun onPanelSlide(before: Float, after: Float, height: Int) {
        viewDependency?.onPanelSlide(before, after, height)
    }
}
