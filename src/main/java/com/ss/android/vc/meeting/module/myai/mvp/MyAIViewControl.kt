/*
 * The MyAI panel over the meeting screen: its title and state line, which popup or menu is up,
 * the listening and subtitle flags, and the entry the AI summary card opens it through.
 */
package com.ss.android.vc.meeting.module.myai.mvp

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.entity.MeetingAISummaryData
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.response.UpgradeFeature
import com.ss.android.vc.meeting.module.MeetingRootControl

class MyAIViewControl(private val container: ViewGroup, private val control: MyAIControl) :
    MyAIPanelView, MeetingRootControl.MyAiView {
    var presenter: MyAIPresenter? = null

    /** The popup or menu shown ("summary", "ai_action", "quick_action", ...), or null. */
    var popup: String? = null
        private set
    /** The panel's state: "loading", "ready", "retry", "timeout" or "dismissed". */
    var panelState: String = "dismissed"
        private set
    var isListening = false
        private set
    var requester: ByteviewUser? = null
        private set
    /** The text in the panel's input. */
    var inputText = ""

    private var subtitleOn = false
    private var panel: LinearLayout? = null
    private var titleView: TextView? = null

    val panelView: View? get() = panel
    val title: CharSequence? get() = titleView?.text

    private fun ensurePanel(): LinearLayout = panel ?: LinearLayout(container.context).apply {
        orientation = LinearLayout.VERTICAL
        titleView = TextView(context).also { addView(it) }
        visibility = View.GONE
        container.addView(this)
        panel = this
    }

    fun isPanelShowing(): Boolean = panel?.visibility == View.VISIBLE

    override fun showSummaryPanel() = showPanelAt(null)

    override fun showPanelAt(anchor: View?) {
        ensurePanel().visibility = View.VISIBLE
        titleView?.text = presenter?.chatTitle
        panelState = if (presenter?.isLoading == true) "loading" else "ready"
    }

    override fun showPanelAtWithPad(anchor: View, isPadBottom: Boolean) {
        showPanelAt(anchor)
        popup = "subtitle_settings"
    }

    override fun onPanelReady() {
        panelState = "ready"
        titleView?.text = presenter?.chatTitle
    }

    override fun dismissPanel() {
        panel?.visibility = View.GONE
        panelState = "dismissed"
        popup = null
    }

    override fun resetPanel() {
        popup = null
        panelState = if (isPanelShowing()) "ready" else "dismissed"
    }

    override fun immersePanel(anchorView: View?, shouldPendingImmerse: Boolean) {
        if (!shouldPendingImmerse) panel?.visibility = View.GONE
    }

    override fun showRecordPopup(anchorView: View) { popup = "record" }

    override fun showPopupAt(fromToolBar: Boolean, popupType: Int) { popup = if (popupType == 0) "summary" else "popup_$popupType" }

    fun setTimeout(timeout: Int) {}
    fun updateListening(listening: Boolean) { isListening = listening }
    fun showSummaryPopup(anchor: View) { popup = "summary" }
    fun showAiActionMenu(itemView: View) { popup = "ai_action" }
    fun showQuickActionMenu(itemView: View) { popup = "quick_action" }
    fun showMoreActionMenu(itemView: View) { popup = "more_action" }
    fun onTimeout() { panelState = "timeout" }
    fun resetPanelState() { panelState = "ready"; popup = null }
    fun showRetryState() { panelState = "retry" }
    fun onRequestReceived(request: ByteviewUser?) { requester = request }
    fun onParticipantChanged(participant: Participant) { if (isPanelShowing()) titleView?.text = presenter?.chatTitle }
    fun onOriginChanged(originId: String?, dstId: String?) { if (isPanelShowing()) titleView?.text = presenter?.chatTitle }
    fun onTranscribeStopped() { isListening = false }
    fun isSubtitleOn(): Boolean = subtitleOn
    fun showSubtitlePanel() { subtitleOn = true; popup = "subtitle" }
    fun openUpgradePage(openFrom: String, upgradeFeature: UpgradeFeature) { popup = "upgrade:$openFrom" }

    /** The panel was closed by the user: the chat is no longer visible. */
    fun onPanelDismissed() {
        dismissPanel()
        presenter?.onMyAiClosed()
    }

    override fun isMyAiEnabled(): Boolean = presenter?.isMyAiEnabled == true
    override fun hideSummaryCard() { if (popup == "summary") popup = null }
    override fun getSummaryData(): MeetingAISummaryData = control.summaryData ?: MeetingAISummaryData()
    override fun isTranscribing(): Boolean = presenter?.isWaiting() == true
    override fun hideAllPopups() { popup = null }
    override fun getPendingTipInfo(): Pair<Pair<String, Long>, Boolean> = Pair(Pair("", 0L), false)
    override fun isSummaryInProgress(): Boolean = control.isSummaryInProgress()
    override fun dismissMenu() { popup = null }

    /** Told each time the MyAI page opens (the root opens the combined AI panel with it). */
    var onPageOpened: Runnable? = null

    /** Opens the panel and the MyAI chat behind it. */
    override fun openMyAiPage(source: String) {
        onPageOpened?.run()
        presenter?.onMyAiOpened()
        showPanelAt(null)
        if (control.myAiChat != null) onPanelReady()
    }
}
