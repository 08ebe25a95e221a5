/*
 * The views of the security settings dialog: builds its content and follows whether it is attached;
 * a cancel dismisses the dialog.
 */
package com.ss.android.vc.meeting.module.joinmeetingauth

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.ss.android.vc.meeting.basedialog.BaseDialog
import participant.ParticipantManagerControl

class SecuritySettingViewHolder(
    private val activity: Activity,
    private val viewDependency: ParticipantManagerControl.ViewDependency,
    private val dialog: SecuritySettingDialog,
    private val fromParticipantManager: Boolean
) : BaseDialog.ViewHolder {
    var attached = false
        private set

    override fun createView(): View = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }

    fun setAttachedToWindow(attached: Boolean) {
        this.attached = attached
    }

    fun onDismiss() {
        attached = false
    }

    fun onCancel() {
        dialog.dismiss()
    }
}
