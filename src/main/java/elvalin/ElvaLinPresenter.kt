/*
 * Presenter joining ElvaLinControl, ElvaLinViewControl and ElvaLinRouter. Control-listener
 * calls go to the view control: refreshDevices, onOrientation and showElvaLin. View-dependency
 * calls are answered from meetingService.session, or forwarded to the router when permissions are
 * granted. Every call tolerates a null view control or router.
 */
package elvalin

import com.ss.android.vc.meeting.module.mvp.BaseMeetingPresenter
import meeting.MeetingSession

class ElvaLinPresenter(control: ElvaLinControl, viewControl: ElvaLinViewControl, router: ElvaLinRouter) : BaseMeetingPresenter<ElvaLinControl, ElvaLinViewControl, ElvaLinRouter>(control, viewControl, router), ElvaLinView.ViewDependency, ElvaLinControlApi.ControlListener {
    private val TAG = "ElvaLinPresenter"
    override fun refreshAudioCamera(refreshAudio: Boolean, refreshCamera: Boolean) {
        val vc = viewControl
        vc?.refreshDevices(refreshAudio, refreshCamera)
    }

    override fun onLandscapeChanged(isLandscape: Boolean) {
        val vc = viewControl
        // isRotate is always passed as false from this path.
        vc?.onOrientation(isLandscape, false)
    }

    override fun getMeeting(): MeetingSession? {
        return meetingService.session
    }

    override fun getTAG(): String {
        return TAG
    }

    override fun onPermissionsGranted(grantedAudio: Boolean, grantedCamera: Boolean) {
        // The router marks the granted devices on the bottom bar.
        router?.grantPermissions(grantedAudio, grantedCamera)
    }

    override fun showElvaLin() {
        viewControl?.showElvaLin()
    }
}
