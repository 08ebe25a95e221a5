/*
 * Makes a tracker that sends events for the meeting behind a meeting facade; none without one.
 */
package tracker

import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade
import org.json.JSONObject
import statistics.EventReporter

object EventTrackerFactory {
    class Tracker(private val meetingService: MeetingFacade) {
        fun track(name: String, params: JSONObject) {
            EventReporter.sendEvent(name, params, meetingService.getVideoChat())
        }
    }

    @JvmStatic
    fun create(meetingService: MeetingFacade?): Tracker? = meetingService?.let { Tracker(it) }
}
