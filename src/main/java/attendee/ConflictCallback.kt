/*
 * Receives a loaded day: every attendee's busy times, and the attendees busy in the chosen range;
 * or the failure.
 */
package attendee

import attendeetime.AttendeeTimeData
import com.larksuite.framework.callback.Entity.ErrorResult

interface ConflictCallback {
    fun onConflictLoaded(timeData: AttendeeTimeData, busyIds: List<String>)

    fun onError(err: ErrorResult)
}
