/*
 * Reports whether the AI panel is open; AiCombineControl answers true for any nonzero selected
 * position.
 */
package meeting.ai

import com.ss.android.vc.mvpBase.MvpView

interface AiPanelStateProvider : MvpView {
    fun isPanelOpen(): Boolean
}
