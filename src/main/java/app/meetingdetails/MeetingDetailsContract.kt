/*
 * Declares the contract for the meeting details screen. MeetingDetailsInfo joins the meeting MVP
 * view with the top-bar delegate. It adds read-only queries about audio, recording, sharing,
 * meeting identity and ownership, and actions that open the profile, details menu, settings,
 * invite and share UI. The nullable queries may have no data, while the Boolean flags always
 * return a value.
 */
package app.meetingdetails

import android.app.Activity
import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.entity.CalendarInfo
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.model.FollowModel
import com.ss.android.vc.meeting.model.MeetingInfo
import com.ss.android.vc.meeting.model.MeetingInfoHolder
import com.ss.android.vc.meeting.module.mvp.MeetingMvpView
import com.ss.android.vc.mvpBase.BaseView
import com.ss.android.vc.net.service.VideoChatUserService

interface MeetingDetailsContract : BaseView {

    interface MeetingDetailsInfo : MeetingMvpView, TopBarDelegate {

        fun isMicMuted(): Boolean;

        fun isRecordingEnabled(): Boolean;

        fun isLocalRecording(): Boolean;

        fun isSharing(): Boolean;

        fun isRecordingVisible(): Boolean;

        fun meetingType(): VideoChat.Type?;

        fun password(): String?;

        /**
         * The presenter answers this with the meeting service's display name.
         */
        fun meetingId(): String?;

        fun isInMeeting(): Boolean;

        fun isLiveEnabled(): Boolean;

        fun isCallEnabled(): Boolean;

        /**
         * The presenter returns false for calls and interview-sourced meetings before it checks
         * ownership.
         */
        fun isOwnerOfLarkUser(): Boolean;

        fun isMeetingOwnerLarkUser(): Boolean;

        fun isMeetingFinished(): Boolean;

        fun userService(): VideoChatUserService?;

        fun getVideoChat(): VideoChat?;

        fun meetingOwner(): ByteviewUser?;

        fun meetingInfo(): MeetingInfo?;

        fun meetingCallRecord(): FollowModel?;

        fun calendarInfo(): CalendarInfo?;

        fun meetingModel(): MeetingInfoHolder?;

        fun meetingSource(): VideoChat.MeetingSource?

        fun showUserProfile(activity: Activity, user: ByteviewUser);
        fun showDetailsMenu();
        fun showMeetingSettings();
        fun showInviteDialog();
        fun showShareDialog();
    }
}
