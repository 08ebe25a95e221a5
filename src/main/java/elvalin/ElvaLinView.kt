/*
 * View side of the busy ring; ViewDependency supplies the current meeting session and receives
 * granted audio and camera permissions.
 */
package elvalin

import com.ss.android.vc.meeting.module.mvp.MeetingMvpView
import com.ss.android.vc.mvpBase.BaseView
import meeting.MeetingSession

interface ElvaLinView : BaseView {
    fun showElvaLin()
    interface ViewDependency : MeetingMvpView {
        fun getMeeting(): MeetingSession?
        fun onPermissionsGranted(grantedAudio: Boolean, grantedCamera: Boolean)
    }
}
