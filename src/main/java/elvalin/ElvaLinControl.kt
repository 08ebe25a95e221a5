/*
 * Control for the busy ring. It relays showElvaLin, device refreshes and orientation changes to
 * its control listener, which is ElvaLinPresenter. It also stores a force flag that only setForce
 * and isForce touch. Refresh and orientation calls reach the listener synchronously, while
 * showElvaLin is posted through ThreadUtils2.
 */
package elvalin

import com.ss.android.vc.common.utils.ThreadUtils2
import com.ss.android.vc.meeting.module.mvp.BaseMeetingModule
import com.ss.android.vc.meeting.module.mvp.MeetingControl
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade

class ElvaLinControl(meetingFacade: MeetingFacade) : MeetingControl<ElvaLinControlApi.ControlListener, BaseMeetingModule>(meetingFacade, null), ElvaLinControlApi {
    private val TAG: String = "ElvaLinControl"
    /**
     * Written only by setForce and read only by isForce; nothing else here consults it.
     */
    private var mForce = false
    override fun refreshAudioCamera(refreshAudio: Boolean, refreshCamera: Boolean) {
        // When no listener is attached the call is dropped.
        val listener = _getControlListener()
        listener?.refreshAudioCamera(refreshAudio, refreshCamera)
    }

    override fun onLandscapeChanged(isLandscape: Boolean) {
        val listener = _getControlListener()
        listener?.onLandscapeChanged(isLandscape)
    }

    override fun getTAG(): String {
        return TAG
    }

    override fun setForce(force: Boolean) {
        mForce = force
    }

    override fun onPresenterCreate() {}
    override fun showElvaLin() {
        // The listener is looked up inside the posted runnable, so the one attached at run time is
        // used.
        ThreadUtils2.post(Runnable {
            val listener = _getControlListener()
            listener?.showElvaLin()
        })
    }

    override fun isForce(): Boolean {
        return mForce
    }
}
