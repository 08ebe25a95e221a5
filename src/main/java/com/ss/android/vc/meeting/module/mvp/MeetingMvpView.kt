/*
 * What a meeting presenter offers its view: events to report and navigation. Each has a do-nothing
 * default, so presenters override only what they use.
 */
package com.ss.android.vc.meeting.module.mvp

import com.ss.android.vc.entity.MeetingAISummaryData
import com.ss.android.vc.mvpBase.MvpTracker
import com.ss.android.vc.mvpBase.MvpView

interface MeetingMvpView : MvpView {
    fun reportEvent(pageType: String, action: String) {}

    fun reportContentEvent(pageType: String, action: String, contentType: String) {}

    fun navigateBack() {}

    fun dispatchViewEvent(ev: MvpTracker?) {}

    fun showAISummary(duration: Long, content: MeetingAISummaryData?) {}
}
