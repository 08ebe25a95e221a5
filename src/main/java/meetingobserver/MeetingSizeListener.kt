/*
 * Hears when the set of meetings changes, with the meetings left.
 */
package meetingobserver

import meeting.MeetingBase

interface MeetingSizeListener {
    fun onMeetingSizedChanged(meetings: List<MeetingBase>?)
}
