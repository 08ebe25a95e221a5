/*
 * Routes panel slide events from the combined AI presenter to AiSummaryControl's slide report.
 */
package meeting.ai

import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.VcRootViewControl
import com.ss.android.vc.meeting.module.mvp.BaseMvpRouter

class AiCombineRouter(rootControl: MeetingRootControl, rootViewControl: VcRootViewControl) :
    BaseMvpRouter(rootControl, rootViewControl), PanelSlideListener {

    override fun onPanelSlide(
        panelFractionBefore: Float,
        panelFractionAfter: Float,
        panelHeight: Int
    ) {
        // Both lookups go through the root control. If no summary control is returned, nothing is
        // reported. A missing My AI view makes isMyAIOpen false.
        rootControl.getAiSummaryControl()?.reportPanelSlide(panelFractionBefore, panelFractionAfter, panelHeight, rootControl.getMyAiView()?.isMyAiEnabled() == true)
    }

    companion object
}
