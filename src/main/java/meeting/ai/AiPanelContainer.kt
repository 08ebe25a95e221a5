/*
 * Contract for the container view that builds the AI panel's content view from the root view
 * control. It shows or hides that view with a fromRouter flag, dismisses itself and toggles the
 * CTA tip, and it inherits the subtitle operations.
 */
package meeting.ai

import android.view.View

import com.ss.android.vc.meeting.module.VcRootViewControl
import com.ss.android.vc.mvpBase.BaseView

interface AiPanelContainer : BaseView, SubtitleControl {
    fun createContentView(rootViewControl: VcRootViewControl): View

    fun showContentView(contentView: View, fromRouter: Boolean)

    fun hideContentView(contentView: View, fromRouter: Boolean)

    fun dismiss()

    fun setCtaTipVisible(showCtaTip: Boolean)
}
