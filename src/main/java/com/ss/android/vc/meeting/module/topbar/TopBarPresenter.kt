/*
 * Declares the top bar presenter and, nested inside it, the host it relies on. The presenter
 * interface combines immersed-view, orientation, view-state and breakout-switch listener roles
 * with panel, audio-mode, unread-count and topic operations. TopBarPresenterHost extends
 * TopBarControlHost and MeetingMvpView, so a host implementation must provide every control query
 * from that interface as well as the meeting data, divider, drawer, notes and banner calls
 * declared here.
 */
package com.ss.android.vc.meeting.module.topbar

import android.app.Activity
import android.view.View
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.framework.ui.immersed.ImmersedView
import com.ss.android.vc.meeting.model.MeetingInfoModel
import com.ss.android.vc.meeting.module.bottombar.UnreadCount
import com.ss.android.vc.meeting.module.breakoutroom.IBreakoutRoomControl
import com.ss.android.vc.meeting.module.callme.CallMeAudioMode
import com.ss.android.vc.meeting.module.mvp.MeetingMvpView
import com.ss.android.vc.meeting.module.orientation.OrientationListener
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import com.ss.android.vc.module.inmeeting.controlpanel.repo.PanelRepo
import com.ss.android.vc.mvpBase.BaseView
import meeting.MeetingSession
import breakoutcountdown.BreakoutRoomNameHolder
import viewstate.ViewStateListener

interface TopBarPresenter : ImmersedView, BaseView, OrientationListener, ViewStateListener, IBreakoutRoomControl.BreakoutRoomSwitchListener {

    fun bindActionMore(actionMore: View)

    fun openPanel()

    fun closePanel()

    val isInFocusMode: Boolean

    /**
     * mode is annotated with CallMeAudioMode, while getAudioMode returns a plain Int without that
     * annotation.
     */
    fun setAudioMode(@CallMeAudioMode mode: Int)

    fun getAudioMode(): Int

    fun updateUnreadCount(unreadCount: UnreadCount)

    fun getViewMode(): ViewModeControl.ViewMode

    fun clearTopics()

    fun showNetworkBanner()

    interface TopBarPresenterHost : TopBarControlHost, MeetingMvpView {
        fun getMeetingInfo(): MeetingSession
        // Both attachTopDivider and detachTopDivider default isImmersed to true, so a call that
        // omits it is treated as immersed.
        fun attachTopDivider(anchor: View, isImmersed: Boolean = true)
        fun detachTopDivider(anchor: View, isImmersed: Boolean = true)
        fun getMeetingType(): VideoChat.Type
        fun getMeetingModel(): MeetingInfoModel
        fun getRoomTopic(): String
        fun getOwnerName(): String
        // Returns Int? while getPinnedCount and getParticipantCount return Int, so a missing
        // maximum surfaces as null rather than as a number.
        fun getMaxCount(): Int?
        fun showAnchoredPanel(activity: Activity, anchor: View)
        fun hideDrawer()
        fun bindActivity(activity: Activity)
        fun isPinnedMode(): Boolean
        fun getPinnedCount(): Int
        fun getParticipantCount(): Int
        fun getAccountId(): String
        fun showDivider()
        fun hideDivider()
        fun getMeetingTimeData(): BreakoutRoomNameHolder
        fun getMeetingId(): String
        fun isHostOnly(): Boolean
        fun getVideoChat(): VideoChat
        fun isMeetingEnded(): Boolean
        fun openNotes()
        fun closeNotes()
        fun isSketchMode(): Boolean
        fun getPanelRepo(): PanelRepo
        fun isCallEnabled(): Boolean
        fun isAnnotationEnabled(): Boolean
        fun initView()
        fun dismissOverlay()
        fun refreshTopDivider()
        fun isFloatingVisible(): Boolean
        fun hideNetworkBanner()
    }
}
