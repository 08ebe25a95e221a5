/*
 * Declares the host side of the subtitle feature. SubtitleHostView owns the subtitle view, adds
 * and removes content views, requests settings and shows AI summaries, and through
 * ISketchLoadListener it also listens for sketch loading. Its nested SubtitleHostModel merges
 * MeetingMvpView, RealtimeSubtitleState and SubtitleHostState into one interface, so an
 * implementer must answer meeting, subtitle and host queries together. SubtitleHostState adds
 * MeetingActions and exposes the meeting's page index, type, source, participants, models and
 * services.
 */
package com.ss.android.vc.meeting.module.subtitle.realtime.mvp

import android.view.View
import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.MeetingAISummaryData
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.ParticipantRole
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.framework.meeting.DisplayMode
import com.ss.android.vc.meeting.model.FollowModel
import com.ss.android.vc.meeting.model.LobbyData
import com.ss.android.vc.meeting.model.MeetingModel
import com.ss.android.vc.meeting.module.bottombar.pad.PadBottomBarProvider
import com.ss.android.vc.meeting.module.mvp.MeetingMvpView
import com.ss.android.vc.meeting.module.mvptemp.MeetingStateService
import com.ss.android.vc.meeting.module.sketch.ISketchLoadListener
import com.ss.android.vc.mvpBase.BaseView
import mvpcore.MeetingActions
import meeting.MeetingSession

interface SubtitleHostView : BaseView, ISketchLoadListener {
    val SubtitleView: View?

    fun setInPureMode(isInPureMode: Boolean)

    fun addContentView(contentView: View?)
    fun refreshSubtitleLayout()

    /**
     * onSuccess is the only completion hook the caller provides.
     */
    fun requestSubtitleSetting(onSuccess: () -> Unit, isForceRemote: Boolean)

    fun setBottomBarProvider(provider: PadBottomBarProvider?)
    fun displayAISummary(content: MeetingAISummaryData?)
    fun showAISummary(content: MeetingAISummaryData?) = displayAISummary(content)
    fun removeContentView(contentView: View?)
    fun dismissSubtitle()
    /**
     * RealtimeSubtitlePresenter implements this interface alongside
     * RealtimeSubtitleView.ModelDelegate, so one object answers both the host and the subtitle
     * view.
     */
    interface SubtitleHostModel : MeetingMvpView, RealtimeSubtitleState, SubtitleHostState {
        val screenSharedData: InMeetingData.ScreenSharedData?

        fun isSubtitleRunning(): Boolean

        fun setSubtitleActivated(isOn: Boolean)

        fun closeSubtitle()

        fun setHistoryShown(isShowHistory: Boolean)

        fun selectParticipant(id: String?)

        fun findParticipant(user: ByteviewUser?): Participant?

        fun isMeetingStarted(): Boolean

        fun isRecordingSubtitle(): Boolean

        fun getSubtitleStatus(): InMeetingData.SubtitleStatusData.Status?

        fun isInterpretationActive(): Boolean

        // Returns a plain Boolean, while getSupportSpokenLanguage below may return null, so
        // callers of that one must handle a third case.
        fun supportsSpokenLanguage(): Boolean

        fun getSupportSpokenLanguage(): Boolean?

        fun hasMultipleParticipants(): Boolean

        fun getDisplayMode(): DisplayMode

        fun isLandscape(): Boolean

        fun openSubtitleSettings()
        // Nullable, so an implementation may have no role to report.
        val role: ParticipantRole?
    }

    interface SubtitleHostState : MeetingMvpView, MeetingActions {
        fun getPageIndex(): Int

        fun getMeetingType(): VideoChat.Type?

        fun getVideoChat(): VideoChat

        fun isRecordingEnabled(): Boolean
        fun getMeetingSource(): VideoChat.MeetingSource?

        fun isFullScreen(): Boolean

        fun isSubtitleDisabled(): Boolean

        fun getParticipants(): List<Participant>?

        fun getMeetingData(): FollowModel?
        fun getLanguage(): MeetingModel?
        fun getLobbyData(): LobbyData?
        fun getMeetingStateService(): MeetingStateService?
        val isSubtitleLocked: Boolean

        /**
         * The session is nullable, so callers that dispatch through it must handle its absence.
         */
        fun getPresenterDispatcher(): MeetingSession?
    }
}
