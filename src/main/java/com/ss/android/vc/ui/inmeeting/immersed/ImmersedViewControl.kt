/*
 * The immersive overlay as the bar drives it: the controller the bar hands in hears the mic
 * permission and the pad's forbidden state; hiding the toolbar turns immersive mode on.
 */
package com.ss.android.vc.ui.inmeeting.immersed

import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.framework.ui.immersed.ImmersedComposer

class ImmersedViewControl(private val composer: ImmersedComposer) : ImmersedView {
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
        composer.setImmersed(!visible)
    }

    override fun updateAudioPermission(allow: Boolean, isAudioMuted: Boolean, isPadForbidden: Boolean) {
        controller?.updateMicState(allow, isAudioMuted, isPadForbidden, null, null, null)
    }
}
