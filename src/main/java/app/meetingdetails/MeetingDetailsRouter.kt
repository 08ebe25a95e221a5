/*
 * Registers the details module with the meeting root control and adds no behaviour beyond
 * BaseMeetingModule.
 */
package app.meetingdetails

import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.mvp.BaseMeetingModule

class MeetingDetailsRouter(rootControl: MeetingRootControl) : BaseMeetingModule(rootControl) {

}
