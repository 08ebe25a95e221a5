/*
 * The call-me view: a dialog listing device, phone and no audio (the modes CallMeControl switches to,
 * named as its toasts name them) with the current mode checked.
 * A pick goes to the presenter and to the caller's listener; the phone-call state shows as a line above the list.
 */
package com.ss.android.vc.meeting.module.callme

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import com.ss.android.lark.app.R
import com.ss.android.vc.entity.CallMeInfo

class CallMeViewControl : CallMeView {
    /** The presenter, set once it is made (it takes this view in its constructor). */
    var viewListener: CallMeViewListener? = null
    private var dialog: AlertDialog? = null
    private var statusLine: TextView? = null
    private val modes = intArrayOf(CallMeAudioMode.DEVICE, CallMeAudioMode.PHONE, CallMeAudioMode.DISCONNECTED)

    override fun showDialog(activity: Activity?, @CallMeAudioMode audioMode: Int, isCallMeActive: Boolean, listener: CallMeDialog.CallMeListener?) {
        if (activity == null || activity.isFinishing) return
        dialog?.dismiss()
        val pad = (16 * activity.resources.displayMetrics.density).toInt()
        val line = TextView(activity).apply { setPadding(pad, pad / 2, pad, 0) }
        statusLine = line
        showStatus(if (isCallMeActive) R.string.View_MV_CallMeCalling else 0)
        val labels = arrayOf<CharSequence>(
            activity.getString(R.string.View_MV_DeviceAudio),
            activity.getString(R.string.View_MV_PhoneAudio),
            activity.getString(R.string.View_MV_NoAudio)
        )
        val shown = AlertDialog.Builder(activity)
            .setTitle(R.string.View_MV_SelectAudio)
            .setView(line)
            .setSingleChoiceItems(labels, modes.indexOf(audioMode)) { d, which ->
                d.dismiss()
                viewListener?.onAudioModeSelected(modes[which])
                (listener as? CallMeDialog.Listener)?.onModeSelected(modes[which])
            }
            .create()
        shown.setOnDismissListener { if (dialog === shown) { dialog = null; statusLine = null } }
        dialog = shown
        shown.show()
    }

    override fun updateCallMeInfo(callMeInfo: CallMeInfo) {
        showStatus(
            when (callMeInfo.status) {
                CallMeInfo.ParticipantStatus.CALLING -> R.string.View_MV_CallMeCalling
                CallMeInfo.ParticipantStatus.RINGING -> R.string.View_MV_CallMeRinging
                CallMeInfo.ParticipantStatus.ON_THE_CALL -> R.string.View_MV_CallMeOnTheCall
                CallMeInfo.ParticipantStatus.IDLE -> R.string.View_MV_CallMeEnded
                null -> 0
            }
        )
    }

    /** 0 hides the line; it shows only while the dialog is open. */
    private fun showStatus(textRes: Int) {
        val line = statusLine ?: return
        if (textRes == 0) line.visibility = View.GONE else { line.setText(textRes); line.visibility = View.VISIBLE }
    }
}
