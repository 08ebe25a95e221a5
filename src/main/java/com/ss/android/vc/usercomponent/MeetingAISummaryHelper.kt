/*
 * An interface for per-meeting AI summary state: implementations supply the four properties, and
 * clearData resets them together.
 */
package com.ss.android.vc.usercomponent

import aisummary.AISummaryManager
import com.ss.android.vc.entity.MeetingAISummaryData

interface MeetingAISummaryHelper {
    /**
     * Sets all four properties to null, so after this call no meeting or callback is retained.
     */
    fun clearData() {
        summaryData = null
        meetingId = null
        callback = null
        desc = null
    }

    var summaryData: MeetingAISummaryData?
    var meetingId: String?
    var callback: AISummaryManager.Listener.Callback?
    var desc: String?
}
