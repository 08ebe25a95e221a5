/*
 * Declares what the top bar needs from the rest of the meeting: state queries for recording,
 * camera, sharing, whiteboard, breakout room and view mode, plus actions that change those states.
 * Several flag getters return nullable Booleans while the is-queries return plain Booleans, so
 * callers must treat null as an answer distinct from false. Breakout listeners are added and
 * removed through a matching pair of methods taking the same listener type.
 */
package com.ss.android.vc.meeting.module.topbar

import android.app.Activity
import android.view.View
import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.entity.whiteboard.WhiteboardInfo
import com.ss.android.vc.lark.guidetips.VideoChatGuideConstants
import com.ss.android.vc.meeting.module.VCBreakoutRoomInfo
import com.ss.android.vc.meeting.module.breakoutroom.IBreakoutRoomControl
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl

interface TopBarControlHost {

    fun isRecordingOn(): Boolean

    /**
     * Unlike isRecordingOn just above, this returns Boolean?, as do the getters that follow it
     * through getRecordingFlag; null is a third value that callers must handle.
     */
    fun isCameraOn(): Boolean?

    fun getMuteFlag(): Boolean?

    fun getSpeakerFlag(): Boolean?

    fun getLayoutFlag(): Boolean?

    fun getSharingPermission(): Boolean?

    fun getRecordingFlag(): Boolean?

    fun getCurrentUser(): ByteviewUser

    fun exitBreakoutRoom()

    fun hideBreakoutPanel()

    fun hideVideoBoard()

    fun setCheckedState(isChecked: Boolean, needRefresh: Boolean)

    fun refreshBreakoutRoom()

    fun openBreakoutRoom()

    fun getBreakoutRoomInfo(): VCBreakoutRoomInfo

    fun clearWhiteboard()

    fun getWhiteboardInfo(): WhiteboardInfo

    fun setPanelHidden(isHide: Boolean, isNotify: Boolean)

    fun setChecked(isChecked: Boolean)

    fun resetBreakoutRoom()

    fun showGuideTip(anchorView: View, guideType: VideoChatGuideConstants.GuideType, mobileLandscape: Boolean)

    fun addBreakoutListener(listener: IBreakoutRoomControl.BreakoutRoomSwitchListener)

    fun removeBreakoutListener(listener: IBreakoutRoomControl.BreakoutRoomSwitchListener)

    fun applyViewMode(viewMode: ViewModeControl.ViewMode)

    fun restoreLayout()

    fun setLandscapeMode(activity: Activity, isLandscape: Boolean)

    fun isMeetingLocked(): Boolean

    fun setHideMe(isHideMe: Boolean)

    fun isAirplayActive(): Boolean

    fun isRehearsalMode(): Boolean

    fun isNoticeVisible(): Boolean

    fun isLocalHost(): Boolean

    fun isHideMeEnabled(): Boolean

    fun showBreakoutInfo()

    fun isSharing(): Boolean

    fun isWhiteboardOpen(): Boolean

    fun isSketchActive(): Boolean

    fun isScreenShareActive(): Boolean

    fun isSpeakerMode(): Boolean

    fun isAudioOnly(): Boolean

    fun isInBreakoutRoom(): Boolean

    fun isAttendeeVisible(): Boolean

    fun getViewMode(): ViewModeControl.ViewMode

    /**
     * Only mode is required; forceRefresh, uiSwitchThumbnail and fromSwitchPanelClick default to
     * false, and the Boolean result is handed back for the caller to check.
     */
    fun switchViewMode(mode: ViewModeControl.ViewMode, forceRefresh: Boolean = false, uiSwitchThumbnail: Boolean = false, fromSwitchPanelClick: Boolean = false) : Boolean

    fun isGalleryMode(): Boolean

    fun isFloatingBarVisible(): Boolean

    fun dismissThumbnail()

    fun isThumbnailMode(): Boolean

    fun isThumbnailVisible(): Boolean

    fun isMicMuted(): Boolean

    fun isWatermarkEnabled(): Boolean

}
