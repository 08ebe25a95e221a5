/*
 * The participant grid on screen: the page shown (one label per participant), the page dots, the
 * loading state and the page views by RTC join id.
 */
package com.ss.android.vc.meeting.module.gridcontent

import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.meeting.module.gridcontent.widget.GridPageIndicator
import com.ss.android.vc.meeting.module.multi.GridPageView

class GridContentViewControl(private val container: ViewGroup, val indicator: GridPageIndicator) : GridContentViewBase {
    /** The presenter a tapped tile reports to, set when the root creates the module. */
    var presenter: GridContentViewBase.GridContentPresenterView? = null
    /** The listener told when a shown page's tiles are laid out (onPageLoaded), set when the root creates the module. */
    var listener: GridContentView.GridContentViewListener? = null
    private val pageView = GridPageView(container.context)
    private val cells = LinearLayout(container.context).apply { orientation = LinearLayout.VERTICAL }
    private val joinIds = mutableSetOf<String>()
    var isLandscape = false
        private set
    var isGridVisible = true
        private set
    var isLoading = false
        private set
    private var pageSelected = false

    init {
        pageView.addView(cells)
        container.addView(pageView)
        pageView.onSwipe = { next -> presenter?.let { it.changePage(it.getCurrentPage() + if (next) 1 else -1, false) } }
    }

    fun setPageCount(pageCount: Int) {
        indicator.setPageCount(pageCount)
        indicator.setVisible(pageCount > 1)
    }

    /** Shows a page's participants, one tile each that opens them full screen when tapped, moves the dots to it and, once laid out, reports the page loaded. */
    fun showPage(page: Int, participants: List<Participant>) {
        isLoading = true
        cells.removeAllViews()
        joinIds.clear()
        participants.forEach { p ->
            p.rtcJoinId?.let { joinIds.add(it) }
            cells.addView(TextView(container.context).apply {
                text = p.participantSettings?.inMeetingName ?: p.id
                setOnClickListener { presenter?.onParticipantClick(p) { } }
            })
        }
        pageSelected = true
        indicator.setPage(page)
        Handler(Looper.getMainLooper()).post { listener?.onPageLoaded() }
    }

    var callMeAudioMode = 0
        private set

    /** Hands the grid page out to be embedded elsewhere; onGridReady takes it back. */
    override fun createContentView(isEmbed: Boolean): View {
        (pageView.parent as? ViewGroup)?.removeView(pageView)
        return pageView
    }

    override fun onGridReady() {
        if (pageView.parent === container) return
        (pageView.parent as? ViewGroup)?.removeView(pageView)
        container.addView(pageView)
    }

    override fun onGridRefresh() = refreshOrder()

    override fun setCallMeAudioMode(mode: Int) {
        callMeAudioMode = mode
    }

    fun getCurrentPageView(): GridPageView? = if (isGridVisible) pageView else null

    fun findPageView(rtcJoinId: String): GridPageView? = if (rtcJoinId in joinIds) pageView else null

    fun updateRtcJoin(rtcJoinId: String) {
        joinIds.add(rtcJoinId)
    }

    fun destroyGrid() {
        cells.removeAllViews()
        joinIds.clear()
        indicator.destroy()
    }

    fun showGrid() {
        isGridVisible = true
        pageView.visibility = View.VISIBLE
    }

    fun refreshOrder() = pageView.requestLayout()

    fun hideLoadingView() {
        isLoading = false
    }

    fun getIsPageSelected() = pageSelected

    fun onConfigurationChanged(config: Configuration?) {
        isLandscape = config?.orientation == Configuration.ORIENTATION_LANDSCAPE
        indicator.setLandscape(isLandscape)
    }

    fun pageStart() {
    }

    fun pageStop() {
    }
}
