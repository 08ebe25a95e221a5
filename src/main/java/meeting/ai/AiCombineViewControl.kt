/*
 * The combined AI panel of the meeting screen: its tab row (MyAI, summary, close) selects what the
 * panel shows and shows while a tab is selected, and a slide of the panel is reported through the
 * presenter. As the AI panel container it holds the panel's content view with the subtitle line,
 * and the CTA tip the AI summary toggles.
 */
package meeting.ai

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.lark.vc.R
import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.MeetingSubtitleData
import com.ss.android.vc.meeting.module.VcRootViewControl
import com.ss.android.vc.meeting.module.mvp.MeetingView
import meetinghost.MeetingViewHost
import subtitle.SubtitleManager

class AiCombineViewControl(container: ViewGroup?, host: MeetingViewHost) : MeetingView<AiCombineView>(container, host), AiPanelContainer {
    var ctaTipView: TextView? = null
        private set
    var contentView: View? = null
        private set
    private var subtitleView: TextView? = null
    private var subtitleOn = false
    private var subtitleListener: SubtitleManager.SubtitleListener? = null
    /** The tabs, at positions 1 and 2, then the close tab (position 0); shown while the panel is open. */
    var tabRow: LinearLayout? = null
        private set

    override fun onPresenterCreate() {
        initViewOnce()
    }

    override fun initViewOnceImpl() {
        val parent = container ?: return
        ctaTipView = TextView(parent.context).apply { setText(R.string.vc_ai_panel_cta_tip); visibility = View.GONE }
        parent.addView(ctaTipView)
        tabRow = LinearLayout(parent.context).apply {
            visibility = View.GONE
            listOf(TAB_MY_AI to R.string.vc_ai_tab_my_ai, TAB_SUMMARY to R.string.vc_ai_tab_summary, 0 to R.string.vc_ai_tab_close).forEach { (position, title) ->
                addView(TextView(context).apply {
                    setText(title)
                    setOnClickListener { selectTab(position) }
                })
            }
        }
        parent.addView(tabRow)
    }

    /** The user picks a tab; 0 closes the panel. The picked tab shows selected. */
    fun selectTab(position: Int) {
        viewDependency?.setSelectedPosition(position)
        val row = tabRow ?: return
        row.visibility = if (position != 0) View.VISIBLE else View.GONE
        for (i in 0 until row.childCount) row.getChildAt(i).isSelected = i + 1 == position
    }

    fun onPanelSlide(before: Float, after: Float, height: Int) {
        viewDependency?.onPanelSlide(before, after, height)
    }

    override fun createContentView(rootViewControl: VcRootViewControl): View {
        return contentView ?: TextView(rootViewControl.container.context).also { subtitleView = it; contentView = it }
    }

    override fun showContentView(contentView: View, fromRouter: Boolean) {
        if (contentView.parent == null) container?.addView(contentView)
        contentView.visibility = View.VISIBLE
    }

    override fun hideContentView(contentView: View, fromRouter: Boolean) {
        contentView.visibility = View.GONE
    }

    override fun dismiss() {
        contentView?.let { hideContentView(it, false) }
        selectTab(0)
    }

    override fun setCtaTipVisible(showCtaTip: Boolean) {
        ctaTipView?.visibility = if (showCtaTip) View.VISIBLE else View.GONE
    }

    override fun setSubtitleStatus(subtitleStatusData: InMeetingData.SubtitleStatusData) {
        if (subtitleStatusData.status == InMeetingData.SubtitleStatusData.Status.ON) startSubtitle() else onSubtitleStopped()
    }

    override fun startSubtitle() {
        subtitleOn = true
    }

    override fun setSubtitleListener(listener: SubtitleManager.SubtitleListener) {
        subtitleListener = listener
    }

    override fun onSubtitleData(subtitleData: MeetingSubtitleData) {
        if (!subtitleOn) return
        subtitleView?.text = subtitleData.text
        subtitleListener?.onSubtitle(subtitleData)
    }

    override fun onSubtitleStopped() {
        subtitleOn = false
        subtitleView?.text = null
    }

    /** A changed language drops the line shown in the old one. */
    override fun refreshSubtitleLanguage(isNeedChangeLanguage: Boolean) {
        if (isNeedChangeLanguage) subtitleView?.text = null
    }

    companion object {
        const val TAB_MY_AI = 1
        const val TAB_SUMMARY = 2
    }
}
