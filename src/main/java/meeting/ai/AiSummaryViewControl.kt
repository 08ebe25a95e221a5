/*
 * The AI summary card of the meeting screen: shows the summary so far, asks the backend for it
 * again on refresh, and shows the call-to-action tip.
 */
package meeting.ai

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.vc.entity.MeetingAISummaryData
import com.ss.android.vc.meeting.framework.meeting.DisplayMode
import com.ss.android.vc.meeting.module.mvp.MeetingView
import com.ss.android.vc.net.call.GetMeetingAISummaryCall
import meetinghost.MeetingViewHost

/**
 * Builds the summary card once the presenter exists: a vertical column holding the summary text
 * and the call-to-action tip, both hidden at first. Summary text arrives from pushed updates
 * through onSummaryUpdated, or from a refresh request sent to the backend, and both paths go
 * through show. show hides the card whenever the text is null or empty. A tap on the card asks the
 * view dependency to open the AI panel, and the latest display mode is kept for readers of
 * displayMode.
 */
class AiSummaryViewControl(container: ViewGroup?, host: MeetingViewHost) :
    MeetingView<AiSummaryPresenterContract>(container, host) {
    var summaryView: TextView? = null
        private set
    var ctaTipView: TextView? = null
        private set
    var displayMode: DisplayMode? = null
        private set

    override fun onPresenterCreate() {
        initViewOnce()
    }

    /**
     * With no container nothing is built, so the fields stay null and every later update to them
     * does nothing.
     */
    override fun initViewOnceImpl() {
        val parent = container ?: return
        summaryView = TextView(parent.context).apply {
            visibility = View.GONE
            setOnClickListener { onSummaryTapped() }
        }
        ctaTipView = TextView(parent.context).apply { visibility = View.GONE }
        parent.addView(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(summaryView)
            addView(ctaTipView)
        })
    }

    /**
     * Only the new data is used; with null data the card is hidden.
     */
    fun onSummaryUpdated(lastData: MeetingAISummaryData?, data: MeetingAISummaryData?, fromPush: Boolean,
                         fromActionType: GetMeetingAISummaryCall.Companion.ActionType) {
        show(data)
    }

    /** Fetches the summary from the backend and shows the answer. */
    fun refreshSummary() {
        // With no view dependency or no video chat id, no request is sent.
        val meetingId = viewDependency?.getVideoChat()?.id ?: return
        // The second callback argument is ignored, and whatever data comes back, null included, is
        // passed to show.
        GetMeetingAISummaryCall(meetingId).send(GetMeetingAISummaryCall.Companion.ActionType.REFRESH) { data, _ -> show(data) }
    }

    /**
     * Only the inner string and the outer flag are used, so (("Try it", 5L), false) sets the text
     * but keeps the tip hidden.
     */
    fun updateCtaTip(tipInfo: Pair<Pair<String, Long>, Boolean>) {
        ctaTipView?.text = tipInfo.first.first
        ctaTipView?.visibility = if (tipInfo.second) View.VISIBLE else View.GONE
    }

    fun onDisplayModeChange(src: DisplayMode, dst: DisplayMode) {
        displayMode = dst
    }

    /**
     * Any transform only asks the summary view to lay out again; the arguments are unused.
     */
    fun onTransform(src: Int, dst: Int, event: Int) {
        summaryView?.requestLayout()
    }

    /** A tap on the card opens the AI panel. */
    fun onSummaryTapped() {
        viewDependency?.openAiPanel()
    }

    /**
     * For example, a summary of "" hides the card, while "Notes" shows it with that text.
     */
    private fun show(data: MeetingAISummaryData?) {
        val text = data?.summary
        summaryView?.text = text
        summaryView?.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
