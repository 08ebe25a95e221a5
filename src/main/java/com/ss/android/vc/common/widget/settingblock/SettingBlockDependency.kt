/*
 * Declares everything a setting block needs from the screen that hosts it: meeting and feature
 * state, permission setters, and add/remove pairs for several kinds of listeners. It extends
 * MvpView, so the host acts as a view in that pattern. The webinar attendee block uses only a few
 * members. It reads isInMeeting, isFeatureEnabled, getMeetingId, getEventRepo and the two allowed
 * flags, and registers through addListener and removeListener.
 */
package com.ss.android.vc.common.widget.settingblock

import android.app.Activity
import android.widget.CompoundButton
import com.ss.android.vc.entity.FeatureStatus
import com.ss.android.vc.entity.VCManageCapability
import com.ss.android.vc.entity.subtitle.VideoChatSubtitleSetting
import com.ss.android.vc.meeting.model.FollowModel
import com.ss.android.vc.meeting.module.VCBreakoutRoomInfo
import com.ss.android.vc.meeting.module.breakoutroom.IBreakoutRoomControl
import com.ss.android.vc.mvpBase.MvpView
import com.ss.android.vc.statistics.event.MeetingEventRepo
import listener.EventListenerHolder
import control.MeetingControl
import permission.AudiencePermissionListener
import h16.RecordingControl

interface SettingBlockDependency: MvpView {
    fun setAllowAudienceMic(isOn: Boolean)

    fun isWebinar(): Boolean

    /**
     * The webinar block registers itself here in bindViewDependency and passes the same object to
     * removeListener in destroy. Its switches update only through the permission callbacks
     * delivered to that listener.
     */
    fun addListener(listener: AudiencePermissionListener)

    fun addBreakoutRoomListener(listener: IBreakoutRoomControl.BreakoutRoomStateListener)

    fun removeBreakoutRoomListener(listener: IBreakoutRoomControl.BreakoutRoomStateListener)

    fun addModelListener(listener: FollowModel.FollowModelListener)

    fun removeModelListener(listener: FollowModel.FollowModelListener)

    fun refreshPermissions()

    fun setHostCanEdit(hostCanEdit: Boolean)

    fun getSubtitlePermission(): VideoChatSubtitleSetting.SubtitlePermission

    /**
     * May return null. The block's tracking calls are then skipped through safe calls.
     */
    fun getEventRepo(): MeetingEventRepo?

    fun getSubtitleFeatureStatus(): FeatureStatus

    fun getScreenShareFeatureStatus(): FeatureStatus

    fun getBreakoutRoomInfo(): VCBreakoutRoomInfo

    fun setHostCanCreate(hostCanCreate: Boolean)

    fun getSendMsgListener(): CompoundButton.OnCheckedChangeListener

    fun getReactionFeatureStatus(): FeatureStatus

    fun getChatFeatureStatus(): FeatureStatus

    fun getActivity(): Activity

    fun getManageCapability(): VCManageCapability

    fun getPermissionMode(): String

    fun setPermissionMode(permissionMode: String)

    /**
     * When true, the webinar block switches its header to the attendee-permissions text.
     */
    fun isFeatureEnabled(): Boolean

    fun addSettingListener(listener: RecordingControl.RecordRequestListener)

    fun removeSettingListener(listener: RecordingControl.RecordRequestListener)

    fun addInMeetingListener(listener: EventListenerHolder.ChangeListener)

    fun removeInMeetingListener(listener: EventListenerHolder.ChangeListener)

    fun isRaiseHandEnabled(): Boolean

    fun isVideoEnabled(): Boolean

    fun isWaitingRoomEnabled(): Boolean

    fun runWithPermission(onSuccess: (() -> Unit)?)

    fun isLockEnabled(): Boolean

    fun isSpeakerEnabled(): Boolean

    fun isMuteOnEntry(): Boolean

    fun isSubtitleEnabled(): Boolean

    fun isAnnotationEnabled(): Boolean

    fun isWebinarStarted(): Boolean

    fun isWebinarHost(): Boolean

    fun isInteporationEnabled(): Boolean

    fun isMeetingActive(): Boolean

    fun isLiveStreaming(): Boolean

    fun isPollEnabled(): Boolean

    fun isBreakoutRoomEnabled(): Boolean

    fun isPinEnabled(): Boolean

    fun isRecordingEnabled(): Boolean

    fun isAudienceMicEnabled(): Boolean

    /**
     * The block compares this with a switch's new state. When they are equal, no tracking event or
     * request is sent.
     */
    fun isSendMsgAllowed(): Boolean

    fun isSendReactionAllowed(): Boolean

    fun removeListener(listener: AudiencePermissionListener)

    /**
     * Lets the chat switch show even when the chat-permission feature flag is off.
     */
    fun isInMeeting(): Boolean

    /**
     * Passed as the meeting id of the attendee-permission update request.
     */
    fun getMeetingId(): String

    fun isRecording(): Boolean

    fun addMeetingListener(listener: MeetingControl.MeetingListener)

    fun removeMeetingListener(listener: MeetingControl.MeetingListener)

    fun isScreenShareAllowed(): Boolean
}
