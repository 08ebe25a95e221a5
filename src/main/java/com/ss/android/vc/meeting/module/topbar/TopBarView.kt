/*
 * Declares the top bar's outward contract in two layers. TopBarView is the high-level view, and it
 * also extends follow, meeting-event and meeting-status listener interfaces, so an implementer
 * receives those callbacks as well as handling menu, title, meeting-time, role and weak-network
 * updates. The nested TopBarUi is a lower-level model interface whose methods largely mirror these
 * and add topic, network icon, recording state, confirmation runners and meeting-type flags.
 */
package com.ss.android.vc.meeting.module.topbar

import android.app.Activity
import android.content.res.Configuration
import android.view.View
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.meeting.model.FollowModel
import com.ss.android.vc.meeting.model.MeetingModel
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import com.ss.android.vc.module.inmeeting.controlpanel.base.ControlType
import com.ss.android.vc.mvpBase.MvpBaseModel
import com.ss.android.vc.mvpBase.MvpView
import meetingcore.MeetingStatusListener
import breakoutcountdown.BreakoutRoomNameHolder

interface TopBarView : MvpView, FollowModel.FollowModelListener, MeetingModel.MeetingEventListener, MeetingStatusListener {

    fun bindActivity(activity: Activity)

    fun hideTopBar()

    fun onConfigurationChanged(newConfig: Configuration)

    fun showAnchoredMenu(activity: Activity, anchor: View)

    fun isTopBarShowing(): Boolean

    fun setAnchorView(anchorView: View)

    fun getControlView(type: ControlType): View

    fun showMeetingTime(meetingTimeData: BreakoutRoomNameHolder)

    fun getTitleView(): View

    fun toggleMeetingLock()

    fun dismissMenu()

    fun hideTitle()

    fun updateMeetingTime(timeData: BreakoutRoomNameHolder)

    fun resetTopBar()

    fun updateTopBar()

    fun updateRole(role: ParticipantMeetingRole)

    /**
     * byInitView defaults to false, so ordinary callers pass only weakType; implementations that
     * override this inherit the default and cannot declare their own.
     */
    fun updateWeakNetworkView(weakType: Int, byInitView: Boolean = false)

    fun hideMenu()

    /**
     * isInFocus is nullable here, unlike TopBarScreen.updateCurrentMode, whose isInFocus is a
     * non-null Boolean defaulting to false, so code bridging the two must choose a value for null.
     */
    fun onViewModeChanged(viewMode: ViewModeControl.ViewMode, isInFocus: Boolean?)

    fun refreshTopBar()

    interface TopBarUi : MvpBaseModel {

        fun showNetworkBanner()

        fun setTopic(topic: String)

        fun showSketchEntry()

        fun getTitleView(): View

        fun showMeetingTime(timeData: BreakoutRoomNameHolder)

        fun updateMeetingTime(timeData: BreakoutRoomNameHolder)

        fun updateRole(role: ParticipantMeetingRole)

        fun showRecordingState()

        fun getControlView(type: ControlType): View

        fun toggleMeetingLock()

        fun attachToAnchor(anchorView: View)

        fun setMenuEnabled(enable: Boolean)

        fun dismissMenu()

        fun setAnchorView(anchorView: View)

        fun onViewModeChanged(viewMode: ViewModeControl.ViewMode, isInFocus: Boolean?)

        fun hideTitle()

        fun resetTopBar()

        fun setNetworkIcon(isShow: Boolean, networkIconType: TopBarControl.NetworkIconType)

        fun refreshNetworkStatus()

        // Each of the three runAfter/runOn methods takes a Runnable as confirmTask; the whiteboard
        // variant adds isSketch and isCCMWhiteBoard flags to the same pair of arguments.
        fun runAfterConfirm(confirmTask: Runnable, isCallType: Boolean)

        fun runAfterConfirmWhiteboard(confirmTask: Runnable, isCallType: Boolean, isSketch: Boolean, isCCMWhiteBoard: Boolean)

        fun runOnConfirm(confirmTask: Runnable)

        fun hideMenu()

        fun setCrossWithKa(isCrossWithKa: Boolean)

        fun setRehearsalMode(isRehearsal: Boolean)

        fun setExternalMeetingInfo(isExternalMeeting: Boolean, isCrossWithKa: Boolean, relationTag: String)

        fun setTimeLimitVisible(showTimeLimit: Boolean)

        fun onConfigurationChanged(newConfig: Configuration)

    }
}
