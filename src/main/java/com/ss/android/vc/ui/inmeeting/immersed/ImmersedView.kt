/*
 * Contract pair for the immersive in-meeting screen: the MVP view and its nested presenter declare
 * the same role, controller, scroll listener, toolbar visibility and audio permission calls, so
 * the presenter can pass each straight to the view.
 */
package com.ss.android.vc.ui.inmeeting.immersed

import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.mvpBase.MvpBaseModel
import com.ss.android.vc.mvpBase.MvpView

interface ImmersedView : MvpView {
    fun updateParticipantRole(role: ParticipantMeetingRole, isPadForbidden: Boolean)

    fun setImmersedController(controller: ImmersedController)

    fun setScrollListener(controller: ImmersedScrollListener)

    fun setToolbarVisible(visible: Boolean)

    fun updateAudioPermission(allow: Boolean, isAudioMuted: Boolean, isPadForbidden: Boolean)


    /**
     * Signatures mirror the outer view, so changing one side needs the same change here.
     */
    interface ImmersedPresenter : MvpBaseModel {
        fun updateParticipantRole(role: ParticipantMeetingRole, isPadForbidden: Boolean)

        fun setImmersedController(controller: ImmersedController)

        fun setScrollListener(controller: ImmersedScrollListener)

        fun setToolbarVisible(visible: Boolean)

        fun updateAudioPermission(allow: Boolean, isAudioMuted: Boolean, isPadForbidden: Boolean)
    }
}
