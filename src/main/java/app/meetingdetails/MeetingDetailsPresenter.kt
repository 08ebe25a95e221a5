/*
 * Presents the meeting details screen. Information queries are answered from the meeting service,
 * and every top-bar and floating-window call goes straight to the router. Events from the control
 * arrive through ControlListener and become showDetails, refreshDetails and hideDetails on the
 * optional view. Most getters use safe calls on meetingService and fall back to false or null, so
 * a missing service or view model reads as an inactive meeting.
 */
package app.meetingdetails

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.ss.android.lark.utils.LarkContext
import com.ss.android.lark.utils.PackageChannelManager
import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.entity.CalendarInfo
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.ParticipantType
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.model.FollowModel
import com.ss.android.vc.meeting.model.MeetingInfo
import com.ss.android.vc.meeting.model.MeetingInfoHolder
import com.ss.android.vc.meeting.module.mvp.BaseMeetingPresenter
import com.ss.android.vc.meeting.utils.MeetingActions
import com.ss.android.vc.meeting.utils.UserProfileNavigator
import com.ss.android.vc.net.service.VideoChatUserService

class MeetingDetailsPresenter(private val rootView: ViewGroup, control: MeetingDetailsControl, viewControl: MeetingDetailsView?, private val router: MeetingDetailsViewControl) : BaseMeetingPresenter<MeetingDetailsControl?, MeetingDetailsView?, MeetingDetailsViewControl?>(control, viewControl, router), MeetingDetailsListener.ControlListener, MeetingDetailsContract.MeetingDetailsInfo, TopBarDelegate {

    override fun getTAG(): String {
        return "MeetingDetailsPresenter"
    }

    /**
     * The local participant from the meeting data. Its id is compared with the owner's user id in
     * isOwnerOfLarkUser. Null when the service or meeting data is missing.
     */
    fun participant(): Participant? {
        return meetingService?.meetingData?.localParticipant
    }

    override fun isMicMuted(): Boolean {
        return meetingService.isAudioMuted()
    }

    override fun isRecordingEnabled(): Boolean {
        return meetingService?.viewModel?.isRecordingEnabled ?: false
    }

    override fun isLocalRecording(): Boolean {
        return meetingService?.viewModel?.isLocalRecording ?: false
    }

    override fun isSharing(): Boolean {
        return meetingService.breakoutController.isSharing
    }

    /**
     * This menu, along with settings, invite and share below, goes through MeetingActions with the
     * current meeting service.
     */
    override fun showDetailsMenu() {
        MeetingActions.showDetailsMenu(meetingService)
    }

    /**
     * The top-bar methods below forward to the router, which picks the webinar or regular bar.
     */
    override fun contentView(): View? {
        return router.contentView()
    }

    override fun background(): Drawable? {
        return router.background()
    }

    override fun mask(): Drawable? {
        return router.mask()
    }

    override fun hideTopBar() {
        router.hideTopBar()
    }

    override fun showFloatingWindow(activity: Activity, delayTime: Long): Boolean? {
        return router.showFloatingWindow(activity, delayTime)
    }

    override fun isTopBarVisible(): Boolean? {
        return router.isTopBarVisible()
    }

    override fun backgroundColor(): Int? {
        return router.backgroundColor()
    }

    override fun isWebinar(): Boolean {
        return router.isWebinar();
    }

    override fun maskColor(): Int? {
        return router.maskColor()
    }

    /**
     * Defaults to true, not false, when the view model is missing, so recording stays visible
     * unless the view model says otherwise.
     */
    override fun isRecordingVisible(): Boolean {
        return meetingService?.viewModel?.isRecordingVisible ?: true
    }

    override fun meetingType(): VideoChat.Type? {
        return meetingService?.meetingType
    }

    override fun password(): String? {
        return meetingService.password
    }

    override fun meetingId(): String? {
        return meetingService?.displayName
    }

    override fun userService(): VideoChatUserService? {
        return meetingService?.userService
    }

    override fun getVideoChat(): VideoChat? {
        return meetingService?.videoChat
    }

    override fun meetingOwner(): ByteviewUser? {
        return meetingService?.videoChat?.meetingOwner
    }

    override fun meetingInfo(): MeetingInfo? {
        return meetingService?.meetingModel?.meetingInfo
    }

    override fun meetingCallRecord(): FollowModel? {
        return meetingService?.followModel
    }

    override fun calendarInfo(): CalendarInfo? {
        return meetingService?.meetingModel?.calendarInfo
    }

    override fun meetingModel(): MeetingInfoHolder? {
        return meetingService?.meetingModel
    }

    override fun meetingSource(): VideoChat.MeetingSource? {
        return meetingService?.meetingSource
    }

    override fun showUserProfile(activity: Activity, user: ByteviewUser) {
        UserProfileNavigator.showUserProfile(activity, meetingService, user)
    }

    override fun showMeetingSettings() {
        MeetingActions.showMeetingSettings(meetingService)
    }

    override fun showInviteDialog() {
        MeetingActions.showInviteDialog(meetingService)
    }

    override fun showShareDialog() {
        MeetingActions.showShareDialog(meetingService)
    }

    override fun isInMeeting(): Boolean {
        return meetingService?.viewModel?.isInMeeting ?: false
    }

    override fun isLiveEnabled(): Boolean {
        return meetingService?.viewModel?.isLiveEnabled ?: false
    }

    override fun isCallEnabled(): Boolean {
        return meetingService?.viewModel?.isCallEnabled ?: false
    }

    /**
     * False for any call or interview-sourced meeting. Otherwise it is true only when three things
     * hold: the owner is a Lark user, the local participant's id equals the owner's user id, and
     * the app is not a KA build package. For example, with owner id u1, a local participant u1
     * outside a KA build gets true, while u2 gets false. TextUtils.equals treats two null ids as
     * equal.
     */
    override fun isOwnerOfLarkUser(): Boolean {
        return if (meetingType() == VideoChat.Type.CALL
            || meetingSource() == VideoChat.MeetingSource.VC_FROM_INTERVIEW
        ) {
            false
        } else getVideoChat()?.meetingOwner?.participantType == ParticipantType.LARK_USER &&
                TextUtils.equals(participant()?.id,
                    meetingOwner()?.userId) && !PackageChannelManager.isKABuildPackage(
            LarkContext.getApplication()
        )
    }

    /**
     * Only MEET meetings qualify, and calls and other types return false. It is true when the
     * owner is a Lark user and the meeting did not come from an interview. Unlike
     * isOwnerOfLarkUser, it does not check that the local user is the owner.
     */
    override fun isMeetingOwnerLarkUser(): Boolean {
        return if (meetingType() == VideoChat.Type.MEET) {
            getVideoChat()?.meetingOwner?.participantType == ParticipantType.LARK_USER &&
                    meetingSource() != VideoChat.MeetingSource.VC_FROM_INTERVIEW
        } else false
    }

    override fun isMeetingFinished(): Boolean {
        return meetingService.isMeetingEnded
    }

    /**
     * Control events map one-to-one onto view calls, and are dropped when there is no view.
     */
    override fun onDetailsShown() {
        viewControl?.showDetails()
    }

    override fun onDetailsRefresh() {
        viewControl?.refreshDetails()
    }

    override fun onDetailsHidden() {
        viewControl?.hideDetails()
    }
}
