/*
 * Describes the view container that hosts follow content: reservation, view mode, breakout room
 * info and web-view visibility. isWebViewVisible returns a nullable Boolean, so callers must treat
 * null separately from false.
 */
package com.ss.android.vc.meeting.module.follow

import android.view.ViewGroup
import com.ss.android.vc.meeting.module.VCBreakoutRoomInfo
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl

interface FollowContainer {
    fun setReserving(reservedFor: String, isReserving: Boolean)

    fun refreshContainer()

    fun getContainerView(): ViewGroup

    fun getViewMode(): ViewModeControl.ViewMode

    fun resetViewMode()

    fun dismissViewMode()

    fun getBreakoutRoomInfo(): VCBreakoutRoomInfo

    fun setWebViewShown(shown: Boolean)

    fun isMaskVisible(): Boolean

    fun isViewModeReserved(): Boolean

    fun isWebViewVisible(): Boolean?

}
