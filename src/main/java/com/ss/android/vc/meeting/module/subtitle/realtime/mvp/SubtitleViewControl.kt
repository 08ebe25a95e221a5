/*
 * The realtime subtitle panel: the lines received while subtitles show, the history switch, and
 * the enabled, landscape and language state it is told about. As the subtitle host view it also
 * shows the AI summary, holds added content views and sits above a pad bottom bar.
 */
package com.ss.android.vc.meeting.module.subtitle.realtime.mvp

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.MeetingAISummaryData
import com.ss.android.vc.entity.MeetingSubtitleData
import com.ss.android.vc.meeting.framework.meeting.DisplayMode
import com.ss.android.vc.meeting.module.bottombar.pad.PadBottomBarProvider

class SubtitleViewControl(private val container: ViewGroup) : SubtitleHostView {
    val panel = TextView(container.context)
    private val lines = mutableListOf<String>()
    private var showing = false
    var isHistoryShown = false
        private set
    var isEnabled = true
        private set
    var subtitleLanguage: String? = null
        private set
    var pendingSettingRequest: (() -> Unit)? = null
        private set
    private var pureMode = false
    var aiSummary: String? = null
        private set
    private var bottomBarProvider: PadBottomBarProvider? = null

    init {
        panel.visibility = View.GONE
        container.addView(panel)
    }

    val lineCount: Int
        get() = lines.size

    fun isSubtitlePanelOn() = showing

    fun setSubtitlePanelVisible(isShow: Boolean) = setSubtitleShowing(isShow)

    fun setSubtitleShowing(isShow: Boolean) {
        showing = isShow
        panel.visibility = if (isShow && !pureMode) View.VISIBLE else View.GONE
    }

    fun onSubtitleStarted() = setSubtitleShowing(true)

    fun onSubtitleStopped() = setSubtitleShowing(false)

    fun onSubtitleReset() {
        lines.clear()
        render()
    }

    fun onSubtitleDataReceived(data: MeetingSubtitleData?) {
        val text = data?.text ?: return
        lines.add(text)
        render()
    }

    private fun render() {
        panel.text = (listOfNotNull(aiSummary) + if (isHistoryShown) lines else lines.takeLast(2)).joinToString("\n")
    }

    fun setHistoryShown2(shown: Boolean) {
        isHistoryShown = shown
        render()
    }

    fun updateSubtitleStatus(data: InMeetingData.SubtitleStatusData?) {}

    fun bindHistoryItem(itemView: View?, isSuitQuota: Boolean) {
        (itemView as? TextView)?.text = lines.joinToString("\n")
    }

    fun setSubtitleEnabledState(isOn: Boolean, isFromMeetingInfoUpdate: Boolean) {
        isEnabled = isOn
        if (!isOn) setSubtitleShowing(false)
    }

    fun onDisplayModeChange(src: DisplayMode?, dst: DisplayMode?) {}

    /** Keeps the request until the settings are fetched; with the settings at hand it succeeds at once. */
    override fun requestSubtitleSetting(onSuccess: () -> Unit, isForceRemote: Boolean) {
        if (isForceRemote) pendingSettingRequest = onSuccess else onSuccess()
    }

    fun onTransform(src: Int, dst: Int, event: Int) {}

    fun onSubtitleLanguageUpdated(subtitleLang: String?, spokenLang: String?, isFromMeetingInfoUpdate: Boolean) {
        subtitleLanguage = subtitleLang
    }

    fun isLandscape() = container.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    fun onParticipantsNameChanged() = render()

    fun onSubtitleUpdated() = render()

    fun onSubtitleRestart(clear: Boolean, show: Boolean, history: Boolean) {
        if (clear) lines.clear()
        setSubtitleShowing(show)
        setHistoryShown2(history)
    }

    fun onSubtitleReady() = render()

    override val SubtitleView: View?
        get() = panel

    /** Pure mode hides the panel while it lasts; the panel shows again after it if subtitles are on. */
    override fun setInPureMode(isInPureMode: Boolean) {
        pureMode = isInPureMode
        setSubtitleShowing(showing)
    }

    override fun addContentView(contentView: View?) {
        if (contentView != null && contentView.parent == null) container.addView(contentView)
    }

    override fun removeContentView(contentView: View?) {
        if (contentView?.parent === container) container.removeView(contentView)
    }

    /** Keeps the panel above a pad bottom bar: its bottom padding is the bar's height. */
    override fun refreshSubtitleLayout() {
        panel.setPadding(panel.paddingLeft, panel.paddingTop, panel.paddingRight, bottomBarProvider?.getPadBottomBarView()?.height ?: 0)
    }

    override fun setBottomBarProvider(provider: PadBottomBarProvider?) {
        bottomBarProvider = provider
        refreshSubtitleLayout()
    }

    /** The AI summary shows above the subtitle lines. */
    override fun displayAISummary(content: MeetingAISummaryData?) {
        aiSummary = content?.summary
        render()
    }

    override fun dismissSubtitle() = setSubtitleShowing(false)
}
