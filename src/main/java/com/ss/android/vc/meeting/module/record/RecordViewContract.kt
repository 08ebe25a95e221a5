/*
 * What the record view asks of its presenter: recording state and guards, the meeting's host
 * and breakout state, and the actions it can take.
 */
package com.ss.android.vc.meeting.module.record

import android.app.Activity
import call.state.CallEventBuilder
import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.ParticipantRole
import com.ss.android.vc.entity.VCNotice
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.module.mvp.MeetingMvpView
import com.ss.android.vc.module.inmeeting.controlpanel.repo.PanelRepo
import com.ss.android.vc.net.service.VideoChatUser

/**
 * RecordViewControl is typed on this Presenter and reaches it through viewDependency, which it
 * treats as possibly null, so its calls on the presenter do nothing until a presenter is present.
 */
interface RecordViewContract {
    /**
     * Because Presenter extends MeetingMvpView, each implementation must provide that view
     * interface's members as well as the recording queries below.
     */
    interface Presenter : MeetingMvpView {
        fun isSoleParticipant(): Boolean
        fun setRecordPermission(value: Boolean)
        fun isCloudRecording(): Boolean
        fun getVcNotice(): VCNotice?
        fun isHostAllowRecord(): Boolean
        fun notifyInMeetingChanged(isInMeeting: Boolean)
        fun isRecordingPaused(): Boolean
        fun isBreakoutRoomActive(): Boolean
        fun isRecordingRequested(): Boolean
        fun isRecordingSupported(): Boolean
        fun isRecordingAllowed(): Boolean
        /**
         * The activity here is non-null, unlike the nullable activity that showUserProfile
         * accepts.
         */
        fun showRecordDialogDelayed(activity: Activity, delay: Long)
        fun isRecordingAvailable(): Boolean
        fun isBreakoutRoomOpen(): Boolean
        fun closeRecordPanel()
        fun isRecordingStarted(): Boolean
        fun isLocalRecordingEnabled(): Boolean
        fun getParticipantRole(): ParticipantRole?
        fun startRecording(isAudioMute: Boolean, requestByHost: Boolean, autoMute: Boolean)
        /**
         * Both this and getRecordingData may return null, so callers must handle the case where
         * there is no record data.
         */
        fun getRecordMeetingData(): InMeetingData.RecordMeetingData?
        fun showMyAiPanel()
        fun getRecordingData(): InMeetingData.RecordMeetingData?
        fun isRecordButtonShown(): Boolean
        /**
         * The status is nullable, so a caller can pass null as well as a status.
         */
        fun setRecordingStatus(recordingStatus: InMeetingData.RecordMeetingData.RecordingStatus?)
        fun setRecordMeetingData(value: InMeetingData.RecordMeetingData?)
        fun isLocalRecordingReady(): Boolean
        fun updateNotice(value: VCNotice?)
        fun showUserProfile(activity: Activity?, byteviewUser: ByteviewUser?)
        fun switchTab(tabIndex: Int)
        fun getMeetingSource(): VideoChat.MeetingSource?
        fun getPanelRepo(): PanelRepo?
        fun setRecordingEnabled(value: Boolean)
        fun setLocalRequestShowing(requestLocalRecordDialogShowing: Boolean)
        /**
         * RecordViewControl reads this to label the button stop or start, to pick the opposite
         * value on each click, and before showing the recording tip.
         */
        fun isRecording(): Boolean
        fun isSingleInstanceOpen(): Boolean
        fun getVcMsgInfo(): com.ss.android.vc.entity.VcMsgInfo?
        fun sendEvent(args: CallEventBuilder)
        fun isFloatingVisible(): Boolean
        fun setRecordingLock(value: Boolean)
        fun isBreakoutRoomEnabled(): Boolean
        /**
         * This is null whenever there is no single remote user to return.
         */
        fun getSingleRemoteUser(): VideoChatUser?
        fun isRecordPermitted(): Boolean
        fun isRecordControlled(): Boolean
    }
}
