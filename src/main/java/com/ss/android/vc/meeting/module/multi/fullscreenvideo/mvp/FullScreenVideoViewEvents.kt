/*
 * Calls shared by FullScreenVideoControl and FullScreenVideoMeetingView; the presenter forwards
 * each to its view.
 */
package com.ss.android.vc.meeting.module.multi.fullscreenvideo.mvp

interface FullScreenVideoViewEvents {

    fun isViewVisible(): Boolean

    fun setHideMe(isHideMe: Boolean)

    fun refreshView()

    fun updateRtcId(rtc: String?)
}
