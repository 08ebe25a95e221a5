/*
 * What the security settings dialog's setting blocks are given to reach the meeting: the session's
 * state and settings, the reaction control's host role, and the pushed attendee permissions.
 */
package com.ss.android.vc.meeting.module.joinmeetingauth

import android.app.Activity
import android.widget.CompoundButton
import com.ss.android.vc.common.widget.settingblock.SettingBlockDependency
import com.ss.android.vc.entity.FeatureStatus
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.entity.VCManageCapability
import com.ss.android.vc.entity.subtitle.VideoChatSubtitleSetting
import com.ss.android.vc.meeting.model.FollowModel
import com.ss.android.vc.meeting.model.MeetingStatusUtil
import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.MeetingSettingControl
import com.ss.android.vc.meeting.module.VCBreakoutRoomInfo
import com.ss.android.vc.meeting.module.breakoutroom.IBreakoutRoomControl
import com.ss.android.vc.meeting.module.reaction.ReactionMeetingControl
import com.ss.android.vc.statistics.event.MeetingEventRepo
import control.MeetingControl
import h16.RecordingControl
import listener.EventListenerHolder
import permission.AudiencePermissionListener

/**
 * Connects the security settings blocks to one meeting's root control. Each answer is read from
 * the session, the setting control or the reaction control at the moment of the call. The only
 * state kept here is the permission mode and the in-meeting listeners.
 */
class SecuritySettingDependency(private val rootControl: MeetingRootControl) : SettingBlockDependency {
    private val session = rootControl.session
    private val facade = rootControl.meetingFacade
    /**
     * This getter runs on every access and casts the root's setting control to
     * MeetingSettingControl, so a setting control of another type throws ClassCastException on
     * first use.
     */
    private val settings get() = rootControl.settingControl as MeetingSettingControl
    /**
     * This is looked up on each use, so host checks read whichever ReactionMeetingControl the root
     * holds at that moment.
     */
    private val reactions get() = rootControl.find(ReactionMeetingControl::class.java)
    /**
     * These listeners belong to this object and are told only through refreshPermissions.
     */
    private val inMeetingListeners = EventListenerHolder()
    /**
     * setPermissionMode stores this value and getPermissionMode returns it; nothing else here
     * reads it.
     */
    private var permissionMode = ""

    override fun getMeetingId(): String = session.meetingId
    override fun getActivity(): Activity = rootControl.activity
    override fun getEventRepo(): MeetingEventRepo? = facade.eventRepo
    override fun isInMeeting() = !session.isMeetingEnded
    /**
     * This gives the same answer as isInMeeting: both are true until the session reports the
     * meeting ended.
     */
    override fun isMeetingActive() = !session.isMeetingEnded
    override fun isWebinar() = MeetingStatusUtil.isWebinarMode(facade)
    override fun isFeatureEnabled() = isWebinar()
    /**
     * There is no separate start flag: any webinar whose session has not ended counts as started.
     */
    override fun isWebinarStarted() = isWebinar() && isInMeeting()
    /**
     * The host role comes from the reaction control, not from the session's meeting role.
     */
    override fun isWebinarHost() = isWebinar() && reactions.isHostRole()
    override fun isSendMsgAllowed() = settings.videoChatSetting.isAllowSendMessage
    override fun isSendReactionAllowed() = settings.videoChatSetting.isAllowSendReaction
    /**
     * The status is derived from the chat flag; for example, isAllowSendMessage false gives
     * DISABLED. The reaction and screen-share statuses below work the same way.
     */
    override fun getChatFeatureStatus() = if (isSendMsgAllowed()) FeatureStatus.ENABLED else FeatureStatus.DISABLED
    override fun getReactionFeatureStatus() = if (isSendReactionAllowed()) FeatureStatus.ENABLED else FeatureStatus.DISABLED
    override fun addListener(listener: AudiencePermissionListener) = settings.addPermissionListener(listener)
    override fun removeListener(listener: AudiencePermissionListener) = settings.removePermissionListener(listener)

    override fun isRecording() = session.recordControl.isRecording()
    override fun isRecordingEnabled() = session.recordControl.isRecordEnabled()
    override fun addSettingListener(listener: RecordingControl.RecordRequestListener) = session.recordControl.addRecordRequestListener(listener)
    override fun removeSettingListener(listener: RecordingControl.RecordRequestListener) = session.recordControl.removeRecordRequestListener(listener)
    override fun isLiveStreaming() = session.isLiveStreaming
    override fun isScreenShareAllowed() = session.isShareEnabled
    override fun getScreenShareFeatureStatus() = if (isScreenShareAllowed()) FeatureStatus.ENABLED else FeatureStatus.DISABLED
    /**
     * A missing caption control counts as disabled, because null == true is false.
     */
    override fun isSubtitleEnabled() = rootControl.captionControl?.isEnabled() == true
    override fun getSubtitleFeatureStatus() = if (isSubtitleEnabled()) FeatureStatus.ENABLED else FeatureStatus.DISABLED
    /**
     * The answer is always ALL, whatever the meeting's subtitle setting is.
     */
    override fun getSubtitlePermission() = VideoChatSubtitleSetting.SubtitlePermission.ALL
    /**
     * Interpretation, like breakout rooms below, counts as enabled whenever its control exists.
     */
    override fun isInteporationEnabled() = rootControl.interpretationControl != null
    override fun isBreakoutRoomEnabled() = rootControl.breakoutRoomControl != null
    /**
     * The id is null when the root has no breakout room control.
     */
    override fun getBreakoutRoomInfo() = VCBreakoutRoomInfo().apply { breakoutRoomId = rootControl.breakoutRoomControl?.getBreakoutRoomId() }
    /**
     * Without a breakout room control, adding or removing a listener does nothing.
     */
    override fun addBreakoutRoomListener(listener: IBreakoutRoomControl.BreakoutRoomStateListener) { rootControl.breakoutRoomControl?.addStateListener(listener) }
    override fun removeBreakoutRoomListener(listener: IBreakoutRoomControl.BreakoutRoomStateListener) { rootControl.breakoutRoomControl?.removeStateListener(listener) }
    override fun addModelListener(listener: FollowModel.FollowModelListener) = session.infoHolder.followModel.addListener(listener)
    override fun removeModelListener(listener: FollowModel.FollowModelListener) = session.infoHolder.followModel.removeListener(listener)
    override fun addMeetingListener(listener: MeetingControl.MeetingListener) = session.meetingControl.addListener(listener)
    override fun removeMeetingListener(listener: MeetingControl.MeetingListener) = session.meetingControl.removeListener(listener)
    override fun addInMeetingListener(listener: EventListenerHolder.ChangeListener) = inMeetingListeners.add(listener)
    override fun removeInMeetingListener(listener: EventListenerHolder.ChangeListener) = inMeetingListeners.remove(listener)
    /**
     * Only the listeners registered through addInMeetingListener are told. They have to read the
     * current permissions again themselves.
     */
    override fun refreshPermissions() = inMeetingListeners.notifyChanged()
    override fun getManageCapability() = VCManageCapability().apply { isCanManageAttendees = reactions.isHostRole() }
    /**
     * For a non-host the callback is dropped without any notice, so callers cannot tell a refusal
     * from a run.
     */
    override fun runWithPermission(onSuccess: (() -> Unit)?) { if (reactions.isHostRole()) onSuccess?.invoke() }
    override fun getPermissionMode() = permissionMode
    override fun setPermissionMode(permissionMode: String) { this.permissionMode = permissionMode }
    /**
     * Each call returns a new listener. A check change in either direction only refreshes
     * permissions and stores nothing.
     */
    override fun getSendMsgListener() = CompoundButton.OnCheckedChangeListener { _, _ -> refreshPermissions() }

    // The meeting has no server setting for these here: the local user's role decides.
    override fun isRaiseHandEnabled() = session.meetingRole != ParticipantMeetingRole.WEBINAR_ATTENDEE
    override fun isVideoEnabled() = session.meetingRole != ParticipantMeetingRole.WEBINAR_ATTENDEE
    override fun isAudienceMicEnabled() = session.meetingRole != ParticipantMeetingRole.WEBINAR_ATTENDEE
    override fun isSpeakerEnabled() = session.meetingRole != ParticipantMeetingRole.WEBINAR_ATTENDEE
    /**
     * Annotation follows whether the session allows follow.
     */
    override fun isAnnotationEnabled() = session.canFollow()
    override fun isPinEnabled() = reactions.isHostRole()
    /**
     * A missing meeting permission gives false.
     */
    override fun isPollEnabled() = rootControl.meetingPermission?.canPublishVote() == true
    override fun isLockEnabled() = reactions.isHostRole()
    override fun isWaitingRoomEnabled() = reactions.isHostRole()
    /**
     * This is true only when the local participant's settings exist and mark the microphone muted.
     */
    override fun isMuteOnEntry() = session.participantSettings?.isMicrophoneMuted == true
    /**
     * These setters keep none of their arguments. They only notify the in-meeting listeners, which
     * must read the state again.
     */
    override fun setAllowAudienceMic(isOn: Boolean) = refreshPermissions()
    override fun setHostCanEdit(hostCanEdit: Boolean) = refreshPermissions()
    override fun setHostCanCreate(hostCanCreate: Boolean) = refreshPermissions()
}
