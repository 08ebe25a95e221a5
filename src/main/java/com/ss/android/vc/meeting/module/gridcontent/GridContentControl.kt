/*
 * The participant grid's paging: the grid model (or the meeting's participants) cut into pages of
 * PAGE_SIZE, the current page, and page changes told to the presenter and the page listeners.
 */
package com.ss.android.vc.meeting.module.gridcontent

import android.os.Handler
import android.os.Looper
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.meeting.model.MeetingModel
import com.ss.android.vc.meeting.module.multi.GridPageView
import com.ss.android.vc.meeting.module.multi.presenter.GridPagePresenter
import com.ss.android.vc.meeting.module.multi.presenter.MeetingGridModel
import com.ss.android.vc.meeting.module.mvp.MeetingControl
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade

class GridContentControl(meetingService: MeetingFacade?, router: GridContentPresenter2?) :
    MeetingControl<GridContentPresenter, GridContentPresenter2>(meetingService, router) {
    private val gridOrderControl = GridPagePresenter()
    private var gridModel: MeetingGridModel? = null
    private var currentPage = 0
    private var pageCount = 1
    var isPageLoading = false
        private set

    override fun getTAG() = "GridContentControl"

    /** The meeting's participants changed (a join or leave by push): the pages are counted and shown again. */
    private val participantsListener = object : MeetingModel.MeetingEventListener {
        override fun onParticipantsChanged(participants: List<Participant>) = refresh()
    }

    override fun onPresenterCreate() {
        meetingService?.addMeetingEventListener(participantsListener)
        refresh()
    }

    override fun onDestroy() {
        meetingService?.removeMeetingEventListener(participantsListener)
        super.onDestroy()
    }

    private fun participants(): List<Participant> = gridModel?.participants ?: meetingService?.session?.participants ?: emptyList()

    /** The participants on one page. */
    private fun pageParticipants(page: Int): List<Participant> = participants().drop(page * PAGE_SIZE).take(PAGE_SIZE)

    fun getGridOrderControl() = gridOrderControl

    fun getPageCount() = pageCount

    fun getCurrentPage() = currentPage

    /** Recounts the pages; a current page past the last one moves to the last, otherwise the current page is shown again. */
    fun refresh() {
        pageCount = maxOf(1, (participants().size + PAGE_SIZE - 1) / PAGE_SIZE)
        _getControlListener()?.onPageCountUpdated(pageCount)
        if (currentPage >= pageCount) changePage(pageCount - 1, true)
        else _getControlListener()?.viewControl?.showPage(currentPage, pageParticipants(currentPage))
    }

    fun forceRefreshGrid(force: Boolean) = refresh()

    /** Shows another page; an unknown page, or the current one unless forced, changes nothing. */
    fun changePage(page: Int, force: Boolean): Boolean {
        if (page < 0 || page >= pageCount || (page == currentPage && !force)) return false
        currentPage = page
        isPageLoading = true
        _getControlListener()?.viewControl?.showPage(page, pageParticipants(page))
        router?.rootControl?.getPageListenerManager()?.notifyPageChanged(page)
        return true
    }

    fun onPageLoaded() {
        isPageLoading = false
    }

    fun updateGridModel(model: MeetingGridModel) {
        gridModel = model
        refresh()
    }

    fun updateGridModelAsync(model: MeetingGridModel) {
        Handler(Looper.getMainLooper()).post { updateGridModel(model) }
    }

    fun onGridChanged(oldGridModel: MeetingGridModel, targetGridModel: MeetingGridModel?, pageView: GridPageView) =
        updateGridModel(targetGridModel ?: oldGridModel)

    /** Whether the local participant is on the page shown. */
    fun getIsLocalPageVisible(): Boolean {
        val selfId = meetingService?.session?.localParticipant?.id ?: return false
        return pageParticipants(currentPage).any { it.id == selfId }
    }

    companion object {
        const val PAGE_SIZE = 4
    }
}
