/*
 * Defines the passive full-screen video view and, nested, the control its presenter offers it. The
 * view reports visibility, auto-hide, video and page state and accepts hide-me, participant-detail
 * and RTC id updates. FullScreenVideoControl adds stage, local-sharing and participant queries
 * plus in-meeting info updates, and inherits the shared events.
 */
package com.ss.android.vc.meeting.module.multi.fullscreenvideo.mvp

import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.VideoChatInMeetingInfo
import com.ss.android.vc.mvpBase.MvpBaseModel
import com.ss.android.vc.mvpBase.MvpView
import app.participant.ParticipantStateListener

interface FullScreenVideoView : MvpView {

    val isViewVisible: Boolean

    fun setHideMe(isHideMe: Boolean)

    fun onRequestFullScreen()

    fun isParticipantInView(participant: Participant?): Boolean

    fun showParticipantDetail(
        targetP: Participant?,
        listener: ParticipantStateListener?
    )

    fun isVideoStarted(): Boolean

    val isAutoHide: Boolean

    /**
     * 更新RtcId
     */
    fun updateRtcId(rtc: String?)

    interface FullScreenVideoControl : MvpBaseModel, FullScreenVideoViewEvents {
        fun isStageVisible(): Boolean?

        fun isParticipantInView(participant: Participant?): Boolean

        fun isLocalSharing(): Boolean?

        fun showParticipantDetail(
            targetP: Participant?,
            listener: ParticipantStateListener?
        )

        /**
         * 主会场信息更新
         */
        fun onInMeetingInfoUpdate(data: VideoChatInMeetingInfo?)
    }

    val pageCount : Int
}
