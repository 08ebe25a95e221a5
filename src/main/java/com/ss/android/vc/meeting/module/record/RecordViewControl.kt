/*
 * The record view of the meeting screen: a record button that turns cloud recording on and off,
 * and a tip line that shows the recording state, errors and notices.
 */
package com.ss.android.vc.meeting.module.record

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.lark.R
import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.VCNotice
import com.ss.android.vc.meeting.basedialog.BaseDialogInterface
import com.ss.android.vc.meeting.module.mvp.MeetingView
import meeting.MeetingSession
import meetinghost.MeetingViewHost

/**
 * The button and the tip line are built when the presenter is created, and every state read goes
 * through the presenter; errors, notices, dialog messages and state tips all share the one tip
 * line, so whichever call came last decides its text.
 */
class RecordViewControl(container: ViewGroup?, host: MeetingViewHost) :
    MeetingView<RecordViewContract.Presenter>(container, host), MeetingSession.RecordTipsControl {
    private var panel: LinearLayout? = null
    var recordButton: TextView? = null
        private set
    var tipView: TextView? = null
        private set

    override fun onPresenterCreate() {
        // Until this runs, recordButton and tipView are null and the ?. calls below do nothing.
        initViewOnce()
    }

    override fun initViewOnceImpl() {
        // Without a container, no views are built and the fields stay null.
        val parent = container ?: return
        val context = parent.context
        val button = TextView(context).apply {
            setText(R.string.vc_record_start)
            // The recording state is read at click time, so while recording the click calls
            // setRecordingEnabled(false), and otherwise setRecordingEnabled(true).
            setOnClickListener { viewDependency?.let { it.setRecordingEnabled(!it.isRecording()) } }
        }
        val tip = TextView(context).apply { visibility = View.GONE }
        panel = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(button)
            addView(tip)
        }
        recordButton = button
        tipView = tip
        parent.addView(panel)
        // Applies the button's visibility and label as soon as the views exist.
        refreshRecordView()
    }

    /** The button shows only where recording can be offered. */
    fun refreshRecordView() {
        // Without a presenter, the button keeps its current visibility and text.
        val presenter = viewDependency ?: return
        recordButton?.visibility = if (presenter.isRecordButtonShown()) View.VISIBLE else View.GONE
        recordButton?.setText(if (presenter.isRecording()) R.string.vc_record_stop else R.string.vc_record_start)
    }

    fun resetRecordView() {
        hideRecordTips()
        refreshRecordView()
    }

    fun updateRecordingState(recording: Boolean, hasRecorded: Boolean, status: InMeetingData.RecordMeetingData.RecordingStatus?) {
        refreshRecordView()
        // Recording takes precedence, so recording=false with hasRecorded=true shows the stopped
        // tip, and both false hides the tip.
        if (recording) showTip(R.string.vc_record_recording) else if (hasRecorded) showTip(R.string.vc_record_stopped) else hideRecordTips()
    }

    fun showRecordTips() {
        // When the presenter is not recording, the tip line is left as it is.
        if (viewDependency?.isRecording() == true) showTip(R.string.vc_record_recording)
    }

    override fun hideRecordTips() {
        tipView?.visibility = View.GONE
    }

    fun showRecordError() {
        showTip(R.string.vc_record_error)
    }

    fun showNotice(vcNotice: VCNotice) {
        // The notice text replaces whatever tip was showing.
        tipView?.text = vcNotice.message
        tipView?.visibility = View.VISIBLE
    }

    fun showBaseDialog(dialogInterface: BaseDialogInterface?) {
        // A null dialog leaves the tip line unchanged.
        dialogInterface ?: return
        tipView?.text = dialogInterface.message
        tipView?.visibility = View.VISIBLE
    }

    fun onParticipantsUpdated(participantList: List<Participant?>?) {
        refreshRecordView()
    }

    fun updateRecordData(recordMeetingData: InMeetingData.RecordMeetingData?) {
        refreshRecordView()
    }

    fun attachView(view: View?) {
        // Only a view that has no parent is added, because Android throws when a view that already
        // has a parent is added to another.
        if (view != null && view.parent == null) panel?.addView(view)
    }

    /**
     * View.isShown is true only when the panel and all its ancestors are visible and attached to a
     * window.
     */
    fun isViewShowing(): Boolean = panel?.isShown == true

    private fun showTip(res: Int) {
        tipView?.setText(res)
        tipView?.visibility = View.VISIBLE
    }
}
