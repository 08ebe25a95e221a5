/*
 * Shows the arrange-time view: once the attendees are loaded, the attendees, time zone, range and
 * work hours, then for the selected day everyone's busy times as chips, the busy and
 * outside-work-hour calendars and the free/busy summary. Date, time zone and work-hour changes
 * load again.
 */
package com.ss.android.lark.calendar.impl.features.arrange.arrangetime

import attendee.ConflictCallback
import attendeetime.AttendeeTimeData
import chipview.ChipViewData
import com.larksuite.framework.callback.Entity.ErrorResult
import com.larksuite.framework.mvp.BasePresenter
import com.ss.android.lark.calendar.impl.features.calendarview.CalendarDate
import java.util.TimeZone

class ArrangeTimePresenter(model: ArrangeTimeModel, view: ArrangeTimeView) :
    BasePresenter<ArrangeTimeModel, ArrangeTimeView, ArrangeTimeView.ViewDelegate>(model, view) {
    private var timeData: AttendeeTimeData? = null
    private var freeBusyEnabled = true

    override fun create() {
        super.create()
        getModel().setDelegate(object : ArrangeTimeModel.ModelDelegate {
            override fun onRefresh() = show()
        })
        getView().showLoading()
        getModel().refreshData()
    }

    private fun show() {
        val view = getView()
        val model = getModel()
        view.hideLoading()
        val attendees = model.attendeeList
        if (attendees.isNullOrEmpty()) {
            view.showEmpty()
            return
        }
        view.hideNoData()
        view.showAttendees(ArrayList(attendees))
        view.showTimeZone(model.viewTimeZoneId)
        if (model.viewTimeZoneId != model.getUserTimeZoneId()) view.showSelectTimeZone() else view.hideTimeZoneHint()
        view.showDateRange(model.startTime, model.endTime, model.getViewTimeZone())
        view.showTimeRange(model.startTime, model.viewTimeZoneId)
        view.showWorkHours(model.getWorkHourSettings(), model.attendeeTimeZones, model.getViewTimeZone())
        @Suppress("UNCHECKED_CAST")
        view.showPrivateCalendars(model.getPrivateCalendarMap() as Map<String?, Boolean?>?)
        fetchConflict()
    }

    private fun fetchConflict() {
        if (!freeBusyEnabled) return
        getModel().fetchConflict(object : ConflictCallback {
            override fun onConflictLoaded(timeData: AttendeeTimeData, busyIds: List<String>) {
                val view = getView()
                val model = getModel()
                this@ArrangeTimePresenter.timeData = timeData
                view.showAttendeeTimeData(timeData)
                val names = model.attendeeList.orEmpty().associate { it.id to it.name }
                view.showChipViews(HashMap(timeData.busyRanges.entries.associate { (id, ranges) ->
                    id as String? to ranges.map { ChipViewData(names[id] ?: id, it.first, it.last) as ChipViewData? }
                }))
                val busy = ArrayList<String?>(model.getBusyCalendarIds().orEmpty())
                val outWork = ArrayList<String?>(model.outWorkHourCalendarIds.orEmpty())
                if (busy.isEmpty() && outWork.isEmpty()) {
                    view.hideConflictView()
                } else {
                    view.showConflictCalendars(busy, outWork, ArrayList(busy.filter { it in outWork }))
                    view.showConflictTip()
                }
                view.showFreeBusyResult(model.freeBusyResult)
                view.refreshTimeLine()
            }

            override fun onError(err: ErrorResult) = getView().showTip()
        })
    }

    override fun createViewDelegate() = object : ArrangeTimeView.ViewDelegate {
        override fun getAttendeeTimeData(): AttendeeTimeData? = timeData
        override val displayMode: Int get() = 0
        override fun getSelectDate(): CalendarDate? = getModel().selectDate
        override val startDate: CalendarDate? get() = getModel().startDate
        override val timeZoneName: String? get() = getModel().getViewTimeZone()?.getDisplayName(false, TimeZone.SHORT)
        override val viewTimeZone: TimeZone? get() = getModel().getViewTimeZone()
        override val isAttendeeVisible: Boolean get() = getModel().isAttendeeVisible
        override val isFreeBusyEnabled: Boolean get() = freeBusyEnabled
        override fun onCloseClick() = getView().hideConflictView()
        override fun onDataReady() = getView().scrollToSelected()

        override fun onDateSelected(selectDate: CalendarDate?) {
            getModel().setSelectDate(selectDate)
            fetchConflict()
        }

        override fun onFooterClick() = getView().showTip()

        override fun onRefreshRequested() = getModel().refreshData()

        override fun onRetry() {
            getView().showLoading()
            getModel().refreshData()
        }

        override fun onShowFreeBusy(shouldFetchFreeBusy: Boolean) {
            freeBusyEnabled = shouldFetchFreeBusy
            getModel().setShowFreeBusy(shouldFetchFreeBusy)
            fetchConflict()
        }

        override fun onTabSelected(index: Int) = getModel().setCurrentIndex(index)

        override fun onTimeZoneChanged(timeZoneId: String?, changeUtcSeconds: Boolean) {
            getModel().updateTimeZone(timeZoneId, changeUtcSeconds)
            show()
        }

        override fun onWorkHourChanged(startDayMinutes: Int, endDayMinutes: Int) {
            getModel().setWorkHours(startDayMinutes, endDayMinutes)
            show()
        }
    }
}
