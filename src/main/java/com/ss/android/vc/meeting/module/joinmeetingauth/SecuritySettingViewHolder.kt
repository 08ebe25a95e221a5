/*
 * The views of the security settings dialog: builds its content (on the meeting screen, the webinar
 * attendee permissions over that meeting, showing its current ones) and follows whether it is
 * attached; a cancel dismisses the dialog.
 */
package com.ss.android.vc.meeting.module.joinmeetingauth

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.ss.android.vc.common.widget.settingblock.WebinarAudienceSettingBlock
import com.ss.android.vc.meeting.basedialog.BaseDialog
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity
import participant.ParticipantManagerControl

class SecuritySettingViewHolder(
    private val activity: Activity,
    private val viewDependency: ParticipantManagerControl.ViewDependency,
    private val dialog: SecuritySettingDialog,
    private val fromParticipantManager: Boolean
) : BaseDialog.ViewHolder {
    var attached = false
        private set

    private var attendeeBlock: WebinarAudienceSettingBlock? = null

    override fun createView(): View = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        val root = (activity as? ByteRTCMeetingActivity)?.rootControl ?: return@apply
        val blockDependency = SecuritySettingDependency(root)
        attendeeBlock = WebinarAudienceSettingBlock(activity).also { block ->
            block.bindView(block)
            block.setSendMsgChecked(blockDependency.isSendMsgAllowed())
            block.setSendReactionChecked(blockDependency.isSendReactionAllowed())
            block.bindViewDependency(blockDependency)
            addView(block)
        }
    }

    fun setAttachedToWindow(attached: Boolean) {
        this.attached = attached
    }

    fun onDismiss() {
        attached = false
        attendeeBlock?.destroy()
    }

    fun onCancel() {
        dialog.dismiss()
    }
}
