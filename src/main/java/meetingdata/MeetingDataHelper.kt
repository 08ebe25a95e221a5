/*
 * Finds the meeting's data source (name, flags and data listeners) from its facade.
 */
package meetingdata

import com.ss.android.vc.meeting.model.MeetingDataSource
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade

object MeetingDataHelper {
    @JvmStatic
    fun getDataSource(facade: MeetingFacade): MeetingDataSource? = facade.getMeetingDataSource()
}
