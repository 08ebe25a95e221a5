/*
 * Router that turns permissions granted in the busy-ring panel into bottom-bar state on the
 * meeting root control.
 */
package elvalin

import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.VcRootViewControl
import com.ss.android.vc.meeting.module.bottombar.BottomBar
import com.ss.android.vc.meeting.module.mvp.BaseMvpRouter

class ElvaLinRouter(rootControl: MeetingRootControl, rootViewControl: VcRootViewControl) : BaseMvpRouter(rootControl, rootViewControl) {
    /**
     * 赋予摄像头 麦克风权限
     *
     * @param grantedAudio
     * @param grantedCamera
     */
    fun grantPermissions(grantedAudio: Boolean, grantedCamera: Boolean) {
        // If the root control has no bottom bar, the grants are ignored.
        val bottomBar: BottomBar? = rootControl.getBottomBar()
        if (bottomBar != null) {
            // Only true flags are applied; a false flag leaves the bottom bar's existing state as
            // it is and never revokes anything.
            if (grantedAudio) {
                bottomBar.setAudioGranted(true)
            }
            if (grantedCamera) {
                bottomBar.setCameraGranted(true)
            }
        }
    }
}
