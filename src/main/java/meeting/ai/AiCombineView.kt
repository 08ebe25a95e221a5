/*
 * Presenter contract for the combined AI view: it reads and writes the selected position, binds
 * the control listener and receives panel slide events.
 */
package meeting.ai

import com.ss.android.vc.meeting.module.mvp.MeetingMvpView

interface AiCombineView : MeetingMvpView, PanelSlideListener {
    fun setSelectedPosition(position: Int)
    fun getSelectedPosition(): Int

    fun bindControlListener()
}
