/*
 * Stand-in for the analytics service's MyAI action tracker: passes each quick action the meeting
 * runs on to the EventReporter stand-in, which keeps it.
 */
package com.ss.android.vc.statistics.event2

import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade

object ActionEventTracker {
    @JvmStatic
    fun reportAction(meetingService: MeetingFacade?, chatId: String?, action: String) {
        EventReporter.getInstance().track("vc_myai_action", meetingService?.meetingId, "chat_id=$chatId,action=$action")
    }
}
