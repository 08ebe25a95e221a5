/*
 * Contract for the busy-ring control. It shows the ring, holds a force flag and forwards device
 * refreshes and orientation changes to a ControlListener, which mirrors those three calls.
 */
package elvalin

import com.ss.android.vc.mvpBase.MvpBaseModel
import com.ss.android.vc.mvpBase.MvpView

interface ElvaLinControlApi : MvpView {
    fun showElvaLin()
    fun setForce(force: Boolean)
    fun isForce(): Boolean
    fun refreshAudioCamera(refreshAudio: Boolean, refreshCamera: Boolean)
    fun onLandscapeChanged(isLandscape: Boolean)

    interface ControlListener : MvpBaseModel {
        fun showElvaLin()
        fun refreshAudioCamera(refreshAudio: Boolean, refreshCamera: Boolean)
        fun onLandscapeChanged(isLandscape: Boolean)
    }
}
