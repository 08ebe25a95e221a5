/*
 * Links the combined AI view to its control and router. Selected-position calls pass straight
 * through to AiCombineControl. Panel slide events go to AiCombineRouter, which turns them into a
 * slide report on the AI summary control.
 */
package meeting.ai

import com.ss.android.vc.meeting.module.mvp.BaseMeetingPresenter

class AiCombinePresenter(control: AiCombineControl, viewControl: AiCombineViewControl?, router : AiCombineRouter)
    : BaseMeetingPresenter<AiCombineControl, AiCombineViewControl, AiCombineRouter>(control, viewControl, router), AiCombineView {
    private val router = router
    private val tag = "MyAICombinePresenter"

    override fun setSelectedPosition(position: Int) {
        control.setSelectedPosition(position)
    }

    override fun getSelectedPosition(): Int {
        return control.getSelectedPosition()
    }

    override fun bindControlListener() {
        // Registers this presenter through the control's initControlListener.
        control?.initControlListener(this)
    }

    override fun getTAG(): String {
        return tag
    }

    override fun onPanelSlide(panelFractionBefore: Float, panelFractionAfter: Float, panelHeight: Int) {
        // Forwarded unchanged; the router adds whether My AI is enabled before reporting.
        router.onPanelSlide(panelFractionBefore, panelFractionAfter, panelHeight)
    }
}
