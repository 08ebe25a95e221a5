/*
 * Holds the latest AI summary and two expansion flags, and sends the summary's analytics events.
 * The presenter, bound as listener, supplies the initial summary and subtitle state in
 * onPresenterCreate. It then gets updates, refreshes, tip changes, taps, display-mode changes and
 * transforms from here. isExpandable combines a feature gate with both flags, and every report
 * method adds that result and the stored summary to its event. AiSummaryRouter.enableExpand is the
 * outside path that sets the flags.
 */
package meeting.ai

import com.ss.android.vc.common.log.VcLogger
import com.ss.android.vc.entity.MeetingAISummaryData
import com.ss.android.vc.meeting.framework.meeting.DisplayMode
import com.ss.android.vc.meeting.module.mvp.BaseMeetingModule
import com.ss.android.vc.meeting.module.mvp.MeetingControl
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade
import com.ss.android.vc.net.call.GetMeetingAISummaryCall
import featuregate.FeatureGate

import kotlin.Pair

/**
 * AI文字总结数据层，保存AI文字总结数据、AI文字总结展开状态，并提供埋点上报
 */
class AiSummaryControl(meetingFacade: MeetingFacade) :
    MeetingControl<AiSummaryControlListener, BaseMeetingModule>(
        meetingFacade, null
    ), AiSummaryControlApi {

    private val meetingFacade = meetingFacade
    /**
     * Set at presenter creation when subtitles are allowed, or by the router's enableExpand; when
     * true, isExpandable returns true.
     */
    private var alreadyExpanded: Boolean = false
    /**
     * Behaves like alreadyExpanded in isExpandable; the router's enableExpand sets both together.
     */
    private var manualExpanded: Boolean = false
    /**
     * Last non-null summary passed to onSummaryUpdated. Reports send it as their payload.
     */
    private var summaryData: MeetingAISummaryData? = null
    /**
     * Seeded from the listener's summary data at presenter creation.
     */
    private var lastSummaryData: MeetingAISummaryData? = null
    private val tag = "MyAISummaryControl"

    /**
     * Flags are only raised here. A flag that is already true is left alone, and a false one
     * becomes true when the listener reports that subtitles are allowed. If no listener is bound,
     * each ?. chain yields null, so lastSummaryData stays null and both flags stay false.
     */
    override fun onPresenterCreate() {
        lastSummaryData = _getControlListener()?.getSummaryData()
        if (!isAlreadyExpanded()) {
            setAlreadyExpanded(_getControlListener()?.hasSubtitle() == true)
        }
        if (!isManualExpanded()) {
            setManualExpanded(_getControlListener()?.hasSubtitle() == true)
        }
    }

    override fun getTAG(): String {
        return tag
    }

    override fun onSummaryUpdated(
        lastData: MeetingAISummaryData?,
        data: MeetingAISummaryData?,
        fromPush: Boolean,
        fromActionType: GetMeetingAISummaryCall.Companion.ActionType
    ) {
        // A null update keeps the previous summary so later reports still carry data. The listener
        // is still told about the null update.
        if (data != null) {
            summaryData = data
        }
        _getControlListener()?.onSummaryUpdated(lastData, data, fromPush, fromActionType)
    }

    override fun onSummaryRefresh() {
        _getControlListener()?.onSummaryRefresh()
    }

    override fun onCtaTipChanged(tipInfo: Pair<Pair<String, Long>, Boolean>) {
        _getControlListener()?.onCtaTipChanged(tipInfo)
    }

    /**
     * Examples: gate off gives true whatever the flags are. Gate on with both flags false gives
     * false. Gate on with either flag true gives true. Every call also logs the three inputs.
     */
    override fun isExpandable(): Boolean {
        // 展开按钮灰度未开启 或 已自动展开 或 已手动展开
        val expandable = !isExpandFgEnabled() || alreadyExpanded || manualExpanded
        VcLogger.i(getTAG(), "getExpand", "!isExpandFgEnable() = "
                + !isExpandFgEnabled() + ", alreadyExpand = " + alreadyExpanded
                + ", manualExpand = " + manualExpanded)
        return expandable
    }

    /**
     * The base class handles the change first; then the listener passes it on to the view control.
     */
    override fun onDisplayModeChange(
        src: DisplayMode,
        dst: DisplayMode
    ) {
        super.onDisplayModeChange(src, dst)
        _getControlListener()?.onDisplayModeChange(src, dst)
    }

    /**
     * Same order as onDisplayModeChange: the base class runs first, then the listener forwards the
     * transform.
     */
    override fun onTransform(src: Int, dst: Int, event: Int) {
        super.onTransform(src, dst, event)
        _getControlListener()?.onTransform(src, dst, event)
    }

    /**
     * AiSummaryRouter.enableExpand sets this and manualExpanded to true together.
     */
    override fun setAlreadyExpanded(alreadyExpanded: Boolean) {
        this.alreadyExpanded = alreadyExpanded
    }

    override fun setManualExpanded(manualExpanded: Boolean) {
        this.manualExpanded = manualExpanded
    }

    fun isAlreadyExpanded(): Boolean {
        return alreadyExpanded
    }

    fun isManualExpanded(): Boolean {
        return manualExpanded
    }

    override fun reportContent(
        pageType: String,
        action: String,
        isMyAIOpen: Boolean,
        contentType: String
    ) {
        // Sends the stored summaryData, not caller data. The event call's argument order differs
        // from this method's: isMyAIOpen comes before action.
        getEventRepo()?.aiEvents?.reportContent(
            pageType, isMyAIOpen, action, summaryData, contentType
        )
    }

    override fun onSummaryTapped() {
        _getControlListener()?.onSummaryTapped()
    }

    override fun reportCta(
        pageType: String,
        action: String,
        isMyAIOpen: Boolean,
        aiCtaTips: Pair<Pair<String, Long>, Boolean>?
    ) {
        // Adds the current isExpandable result, so the feature gate is read again for each report.
        getEventRepo()?.aiEvents?.reportCta(
            pageType, isMyAIOpen, action, isExpandable(), summaryData, aiCtaTips
        )
    }

    override fun reportAction(
        action: String,
        isMyAIOpen: Boolean,
        duration: Long,
        content: MeetingAISummaryData?
    ) {
        // Caller content wins. For example, reportAction("x", true, 0, null) reports the last
        // stored summary.
        val reportedData = content ?: summaryData
        getEventRepo()?.aiEvents?.reportAction(
            action, isMyAIOpen, reportedData, isExpandable(), duration
        )
    }

    override fun reportPageView(pageType: String, isMyAIOpen: Boolean) {
        // Passes null as the event's final argument on every call.
        getEventRepo()?.aiEvents?.reportPageView(pageType, isMyAIOpen, isExpandable(), null)
    }

    override fun reportPanelSlide(
        panelFractionBefore: Float,
        panelFractionAfter: Float,
        panelHeight: Int,
        isMyAIOpen: Boolean
    ) {
        // The field is read once into a local, and that snapshot is what gets reported.
        val data = summaryData
        getEventRepo()?.aiEvents?.reportPanelSlide(
            isMyAIOpen, panelFractionBefore, panelFractionAfter, panelHeight, data
        )
    }

    /**
     * AI展开按钮是否命中灰度
     */
    fun isExpandFgEnabled(): Boolean {
        // Read on every call; this class caches nothing.
        return FeatureGate.isEnabled("byteview.vc.subtitle.ai_summary.add_expand_button");
    }
}
