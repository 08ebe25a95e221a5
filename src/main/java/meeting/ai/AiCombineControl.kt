/*
 * Keeps the combined AI panel's selected position as its only state. AiCombinePresenter reads and
 * writes that position. Other modules ask isPanelOpen through AiPanelStateProvider, which derives
 * its answer from the same value.
 */
package meeting.ai

import com.ss.android.vc.meeting.module.mvp.BaseMeetingModule
import com.ss.android.vc.meeting.module.mvp.MeetingControl
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade

class AiCombineControl(meetingFacade: MeetingFacade) : MeetingControl<Any, BaseMeetingModule>(meetingFacade, null), AiPanelStateProvider {
    private val meetingFacade = meetingFacade
    private val tag = "MyAICombineControl"
    /**
     * Starts at 0, which isPanelOpen treats as closed.
     */
    private var selectedPosition = 0
    override fun onPresenterCreate() {

    }

    override fun isPanelOpen(): Boolean {
        // Any nonzero value counts as open. For example, setSelectedPosition(2) makes this true
        // and setSelectedPosition(0) makes it false again.
        return selectedPosition != 0
    }

    override fun getTAG(): String {
        return tag
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }
}
