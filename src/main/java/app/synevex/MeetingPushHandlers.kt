/*
 * Registers each meeting push handler with the meeting SDK's push channel, keyed by the push
 * data it takes.
 */
package app.synevex

import com.ss.android.vc.entity.InMeetingChangedInfo
import com.ss.android.vc.entity.InMeetingUpdateMessage
import com.ss.android.vc.entity.InteractionPushData
import com.ss.android.vc.entity.MeetingInfoPushData
import com.ss.android.vc.entity.PushOnCallTicketEntity
import com.ss.android.vc.entity.RtcMessagePushData
import com.ss.android.vc.entity.VideoChatNoticeUpdate
import com.ss.android.vc.entity.rtcnetstatus.PushVCRemoteRtcNetStatus
import com.ss.android.vc.lark.setting.VideoChatSetting
import com.ss.android.vc.entity.vote.MeetingVoteInfo
import com.ss.android.vc.meeting.module.lobby.pb.VCManageResult
import com.ss.android.vc.sdk.VcSdk
import lobby.LobbyPushData

/**
 * Wires a fixed set of push handlers into the VcSdk instance: register() fetches the SDK once and
 * pairs each pushed data class with a new handler instance, twelve pairs in all. Each call builds
 * fresh handler objects and hands them to the SDK again; what the SDK does with a second
 * registration for the same class is up to the SDK.
 */
object MeetingPushHandlers {
    @JvmStatic
    fun register() {
        val sdk = VcSdk.get()
        sdk.registerPushHandler(InMeetingChangedInfo::class.java, InMeetingChangedHandler())
        sdk.registerPushHandler(InMeetingUpdateMessage::class.java, InMeetingUpdateHandler())
        sdk.registerPushHandler(InteractionPushData::class.java, InteractionMessagesHandler())
        sdk.registerPushHandler(LobbyPushData::class.java, LobbyDataPushHandler())
        // Lobby manage results are keyed by VCManageResult, apart from LobbyPushData on the line
        // before, so the two lobby pushes reach different handlers.
        sdk.registerPushHandler(VCManageResult::class.java, LobbyManageResultHandler())
        sdk.registerPushHandler(MeetingInfoPushData::class.java, MeetingInfoPushHandler())
        sdk.registerPushHandler(VideoChatNoticeUpdate::class.java, NoticeUpdateHandler())
        sdk.registerPushHandler(PushOnCallTicketEntity::class.java, OnCallTicketHandler())
        sdk.registerPushHandler(PushVCRemoteRtcNetStatus::class.java, RemoteRtcNetStatusHandler())
        sdk.registerPushHandler(RtcMessagePushData::class.java, RtcMessagePushHandler())
        sdk.registerPushHandler(VideoChatSetting::class.java, VideoChatSettingHandler())
        // Vote pushes go to VotePushHandler, which moves to the UI thread and does nothing when no
        // meeting screen is current.
        sdk.registerPushHandler(MeetingVoteInfo::class.java, VotePushHandler())
    }
}
