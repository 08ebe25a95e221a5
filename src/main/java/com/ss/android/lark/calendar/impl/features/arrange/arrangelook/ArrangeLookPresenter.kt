/*
 * Shows the arrange-look view: the attendees, then for the day on screen their busy times as
 * chips, their work hours and private calendars, and the conflicts in the chosen range. A new
 * range, page, time zone or retry loads the day again.
 */
package com.ss.android.lark.calendar.impl.features.arrange.arrangelook

import attendee.AttendeeInfo
import attendee.ConflictCallback
import attendeetime.AttendeeTimeData
import chipview.ChipViewData
import com.larksuite.framework.callback.Entity.ErrorResult
import com.larksuite.framework.mvp.BasePresenter

/**
 * Presents the arrange-look screen. create registers a model delegate that pushes each new
 * attendee list to the view, then asks the model for the attendees. Range, time zone, page, retry
 * and view-created events all go through loadData. loadData hands the view's current page and date
 * to the model, and when the conflict callback answers it fills the view from the model's maps.
 * The settings click is different: it only flips a flag and redraws.
 */
class ArrangeLookPresenter(model: ArrangeLookModel, view: ArrangeLookView) :
    BasePresenter<ArrangeLookModel, ArrangeLookView, ArrangeLookView.ArrangeLookViewDelegate>(model, view) {
    /**
     * The presenter's copy of the out-of-work-hours setting. It starts true, and each settings
     * click flips it and hands the new value to the model.
     */
    private var outWorkHourVisible = true

    override fun create() {
        super.create()
        // The delegate is set before refreshAttendees runs, so a list that call delivers still
        // reaches the view.
        getModel().setModelDelegate(object : ArrangeLookModel.AttendeeListDelegate {
            override fun onAttendeeListChanged(attendeList: ArrayList<AttendeeInfo>) = getView().showAttendeeList(attendeList)
        })
        getModel().refreshAttendees()
    }

    private fun loadData() {
        val view = getView()
        // The page and date are read from the view at call time, so each load follows what is on
        // screen now.
        val page = view.getCurrentPage()
        getModel().setPageIndex(page.index)
        getModel().loadCalendarDate(view.getCurrentDate(), object : ConflictCallback {
            override fun onConflictLoaded(timeData: AttendeeTimeData, busyIds: List<String>) {
                // Maps each attendee id to a display name; if two attendees share an id, the later
                // one's name wins.
                val names = getModel().getAttendeeList().associate { it.id to it.name }
                view.hideLoading()
                view.hideEmptyView()
                view.bindWorkHourData(getModel().getWorkHourSettingMap(), getModel().getTimeZoneMap(), getModel().getViewTimeZone())
                view.showAttendeeTimeData(timeData)
                // Each attendee's busy ranges become chips titled with the attendee's name, or
                // with the raw id when the id is not in the attendee list. For example, a range
                // 36000000..39600000 for an unknown "u1" gives a chip titled "u1" with those
                // bounds.
                view.showChipViews(page, HashMap(timeData.busyRanges.mapValues { (id, ranges) ->
                    ranges.map { ChipViewData(names[id] ?: id, it.first, it.last) }.toMutableList()
                }))
                view.showPrivateCalendars(getModel().getAttendeePrivateCalendarMap())
                view.refreshView()
            }

            // On failure the error view replaces the loading view; nothing shown by an earlier
            // load is cleared.
            override fun onError(err: ErrorResult) {
                view.hideLoading()
                view.showLoadError()
            }
        })
    }

    override fun createViewDelegate() = object : ArrangeLookView.ArrangeLookViewDelegate {
        override fun onAttendeeClicked() = getModel().refreshAttendees()

        override fun onTimeRangeChanged(startTime: Long, endTime: Long) {
            getModel().setStartTimeMillis(startTime)
            getModel().setEndTimeMillis(endTime)
            loadData()
        }

        override fun onPageShown() = loadData()

        override fun onViewTimeZoneChanged(timeZoneId: String) {
            getModel().setViewTimeZoneId(timeZoneId)
            loadData()
        }

        // The view is redrawn without loading any data again.
        override fun onSettingsClicked() {
            outWorkHourVisible = !outWorkHourVisible
            getModel().setOutWorkHourVisible(outWorkHourVisible)
            getView().refreshView()
        }

        override fun onDataRequested() = loadData()
        override fun onRetryClicked() = loadData()
        // The view counts as ready only once the model reports its attendees loaded.
        override fun isViewReady(): Boolean = getModel().isAttendeeLoaded()
        override fun onViewCreated() = loadData()
    }
}
