/*
 * The immersive overlay as the bar drives it: the controller the bar hands in hears the mic
 * permission and the pad's forbidden state, and the toolbar flag shows or hides the overlay.
 */
package com.ss.android.vc.ui.inmeeting.immersed

import android.view.View
import com.ss.android.vc.entity.ParticipantMeetingRole

class ImmersedViewControl(private val overlay: View) : ImmersedView {
    var controller: ImmersedController? = null
        private set
    var scrollListener: ImmersedScrollListener? = null
        private set

    override fun updateParticipantRole(role: ParticipantMeetingRole, isPadForbidden: Boolean) {
        controller?.setForbidden(isPadForbidden)
    }

    override fun setImmersedController(controller: ImmersedController) {
        this.controller = controller
    }

    override fun setScrollListener(controller: ImmersedScrollListener) {
        scrollListener = controller
    }

    override fun setToolbarVisible(visible: Boolean) {
        overlay.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun updateAudioPermission(allow: Boolean, isAudioMuted: Boolean, isPadForbidden: Boolean) {
        controller?.updateMicState(allow, isAudioMuted, isPadForbidden, null, null, null)
    }
}
