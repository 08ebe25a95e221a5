/*
 * Shows the security settings screen as a dialog and hands view building and the dismiss,
 * window-attach and cancel events to a SecuritySettingViewHolder created in createView.
 */
package com.ss.android.vc.meeting.module.joinmeetingauth

import android.app.Activity
import android.view.View
import com.ss.android.vc.meeting.basedialog.BaseDialog
import com.ss.android.vc.meeting.basedialog.PadDialogScene
import com.ss.android.vc.mvpBase.BaseView
import participant.ParticipantManagerControl

class SecuritySettingDialog(
    activity: Activity,
    viewDependency: ParticipantManagerControl.ViewDependency,
    fromParticipantManager: Boolean
) : BaseDialog<BaseView, ParticipantManagerControl.ViewDependency>(
    activity,
    null,
    viewDependency,
    PadDialogScene.SecuritySetting,
    false,
    !fromParticipantManager
) {

    /**
     * Kept as a property because createView, a member function, cannot read the constructor
     * parameter directly.
     */
    private val fromParticipantManager: Boolean = fromParticipantManager

    init {
        // Runs after the property above is assigned, because Kotlin runs initializers and init
        // blocks in declaration order.
        setupDialog()
    }

    override fun onDismiss() {
        super.onDismiss()
        (viewHolder as? SecuritySettingViewHolder)?.onDismiss()
    }

    override fun createView(): View {
        // The holder is stored in the base viewHolder, so the other overrides must safe-cast it
        // back.
        viewHolder = SecuritySettingViewHolder(activity, viewDependency, this,fromParticipantManager)
        val view = viewHolder.createView()
        setContentView(view)
        initViews()
        return rootView
    }

    override fun onViewAttachedToWindow(v: View) {
        super.onViewAttachedToWindow(v)
        (viewHolder as? SecuritySettingViewHolder)?.setAttachedToWindow(true)
    }

    override fun onCancel() {
        (viewHolder as? SecuritySettingViewHolder)?.onCancel()
    }

    companion object
}
