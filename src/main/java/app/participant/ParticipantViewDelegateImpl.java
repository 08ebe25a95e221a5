/*
 * Answers a tile's questions about one participant held in mutable state, combining that
 * participant's settings with meeting-wide state from the MeetingFacade and with the sharer and
 * current user from the full-screen router. setParticipant or refreshParticipant must supply a
 * participant first; most queries give false, an empty name or a default while it is null.
 * fetchUserInfo caches the fetched VideoChatUser, which getUserName later uses as a fallback.
 * Remote users are raised to high priority when their view is bound and lowered again when it is
 * unbound.
 */
package app.participant;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import appcontext.ContextHolder;

import com.ss.android.lark.main.R;
import com.ss.android.vc.common.utils.PermissionUtil;
import com.ss.android.vc.entity.ByteviewUser;
import com.ss.android.vc.entity.ConditionEmojiInfo;
import com.ss.android.vc.entity.InMeetingData;
import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.entity.ParticipantRole;
import com.ss.android.vc.entity.ParticipantSettings;
import com.ss.android.vc.entity.ParticipantType;
import com.ss.android.vc.entity.VideoChat;
import com.ss.android.vc.entity.follow.FollowInfo;
import com.ss.android.vc.irtc.RtcConstants;
import com.ss.android.vc.meeting.framework.manager.MeetingUtil;
import com.ss.android.vc.meeting.framework.meeting.rtcstream.ResolutionConfig;
import com.ss.android.vc.meeting.framework.meeting.rtcstream.StreamSpec;
import com.ss.android.vc.meeting.module.multi.fullscreenvideo.mvp.FullScreenVideoRouterContract;
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade;
import com.ss.android.vc.meeting.utils.ParticipantUtil;
import com.ss.android.vc.meeting.utils.ResolutionConfigUtil;
import com.ss.android.vc.net.service.GetUserInfoListener;
import com.ss.android.vc.net.service.UserInfoService;
import com.ss.android.vc.net.service.VideoChatUser;

import meeting.MeetingSession;

import miniicon.MiniIconViewData;

import participantstatus.ParticipantStatusChecker;

import videopolicy.RemoteVideoPolicy;
import videopolicy.RemoteVideoPolicyProvider;

public class ParticipantViewDelegateImpl implements ParticipantViewDelegate {

    /**
     * Current participant: null until setParticipant is called, then replaced by
     * refreshParticipant with the participant manager's latest copy.
     */
    private Participant participant;
    /**
     * Supplies the session, meeting model, stream manager and RTC object used by the stream and
     * state queries.
     */
    private final MeetingFacade meetingContext;
    /**
     * Supplies the sharer and current user for isContentShared and isActiveInMeeting, and is told
     * to dismiss settings when the local view is bound.
     */
    private final FullScreenVideoRouterContract fullScreenPresenter;
    /**
     * Last user info passed to notifyUserInfo. While it is null, getUserName skips this fallback.
     */
    private VideoChatUser userInfo;

    public ParticipantViewDelegateImpl(MeetingFacade meetingContext, FullScreenVideoRouterContract fullScreenPresenter) {
        this.meetingContext = meetingContext;
        this.fullScreenPresenter = fullScreenPresenter;
    }

    /**
     * The result is cached before the listener runs, so a listener that calls getUserName already
     * sees the new name. With a null listener the result is only cached.
     */
    private void notifyUserInfo(GetUserInfoListener getUserInfoListener, VideoChatUser userInfo) {
                this.userInfo = userInfo;
                if (getUserInfoListener != null) {
                    getUserInfoListener.onGetUserInfo(userInfo);
                }
    }

    /**
     * True only for a host in a MEET-type chat while isAudioEnabled is false, and never for a
     * local user who is the interviewee of an interview-sourced meeting. Example: a local host
     * with role INTERVIEWEE in a VC_FROM_INTERVIEW meeting gets false even though is_host is true.
     */
    @Override
    public boolean canManageParticipant() {
        if (participant == null || meetingContext == null) {
            return false;
        }
        boolean isLocalUser = ParticipantUtil.isLocalUser(participant);
        boolean isHost = this.participant.is_host();
        // A local interviewee in an interview meeting is excluded
        return isHost
                && meetingContext.getVideoChat().getType() == VideoChat.Type.MEET
                && !(isLocalUser
                        && meetingContext.getMeetingSource() == VideoChat.MeetingSource.VC_FROM_INTERVIEW
                        && meetingContext.getParticipantRole() == ParticipantRole.INTERVIEWEE)
                && !meetingContext.isAudioEnabled();
    }

    @Override
    public MeetingSession getParticipantSession() {
        // Returns the session of the whole meeting; it does not depend on which participant is
        // set.
        return meetingContext.getSession();
    }

    @Override
    public boolean isLocalUser() {
        return ParticipantUtil.isLocalUser(participant);
    }

    /**
     * True if the participant matches, by id, device and type, the screen-share owner or the
     * follow owner in the in-meeting state, or is the router's sharer. Each missing source counts
     * as false, so with no meeting model only the sharer check decides.
     */
    @Override
    public boolean isContentShared() {
        if (participant == null) {
            return false;
        }
        boolean sharedScreen = false;
        if (meetingContext.getMeetingModel() != null) {
            InMeetingData.ScreenSharedData screenSharedData = meetingContext.getMeetingModel().getInMeetingState().getScreenSharedData();
            if (screenSharedData != null) {
                sharedScreen = ParticipantUtil.matchesIdentity(participant, screenSharedData.getParticipantId(), screenSharedData.getParticipantDeviceId(), screenSharedData.getParticipantType());
            }
        }

        boolean followFlag = false;

        if (meetingContext.getMeetingModel() != null) {
            FollowInfo followInfo = meetingContext.getMeetingModel().getInMeetingState().getFollowInfo();
            if (followInfo != null) {
                followFlag = ParticipantUtil.matchesIdentity(participant, followInfo.getUserId(), followInfo.getDeviceId(), followInfo.getUserType());
            }
        }
        ByteviewUser sharer = fullScreenPresenter.getSharer();
        boolean isSharer = ParticipantUtil.isSameParticipant(participant, sharer);
        return sharedScreen || followFlag || isSharer;
    }

    @Override
    public View createRenderView(boolean isOverlayWindowRenderView) {
        return meetingContext.getByteRtc().createRenderView(isOverlayWindowRenderView);
    }

    @Override
    public boolean isLocalAudioUnavailable() {
        // Only the local user can be unavailable, and only without audio permission; a remote
        // participant always gets false because of the short-circuit.
        return ParticipantUtil.isLocalUser(participant) && !PermissionUtil.hasAudioPermission(getContext());
    }


    /**
     * 是否是联席主持人
     */
    @Override
    public boolean isCoHost() {

        // Co-host status counts only in MEET-type chats; a null participant or context gives
        // false.
        return participant != null && meetingContext != null && participant.isCoHost() && meetingContext.getVideoChat().getType() == VideoChat.Type.MEET;
    }

    /**
     * Element 0 is getUserName. Element 1 is a suffix: the "me" marker for the local user; for
     * guests, the candidate marker in interview meetings or the guest marker otherwise. For
     * everyone else element 1 stays null, so callers must handle a null second element.
     */
    @Override
    public String[] getDisplayNameParts() {
        String userName[] = new String[2];
        userName[0] = getUserName();

        if (ParticipantUtil.isLocalUser(participant)) {
            userName[1] = getContext().getString(R.string.View_M_MeParentheses);
        } else if (participant != null && participant.isGuest()) {
            if (meetingContext.getMeetingSource() == VideoChat.MeetingSource.VC_FROM_INTERVIEW) {
                userName[1] =  getContext().getString(R.string.View_G_CandidateBracket);
            } else {
                userName[1] =  getContext().getString(R.string.View_M_GuestParentheses);
            }
        }
        return userName;
    }

    /**
     * Looks the participant up again by id, type and device id and swaps in the fresh copy.
     * Returns false and keeps the old object when there is no participant or the manager does not
     * find it.
     */
    @Override
    public boolean refreshParticipant() {
        boolean refrushed = false;
        Participant refrushedParticipant = null;
        if (participant != null) {
            refrushedParticipant = meetingContext.getMeetingModel().getParticipantManager().findParticipant(participant.getId(), participant.getParticipantType(), participant.getDeviceId());
        }
        if (refrushedParticipant != null) {
            refrushed = true;
            participant = refrushedParticipant;
        }
        return refrushed;
    }

    @Override
    public boolean isLocalVideoUnavailable() {
        // Same rule as isLocalAudioUnavailable, but with camera permission.
        return ParticipantUtil.isLocalUser(participant) && !PermissionUtil.hasCameraPermission(getContext());
    }

    /**
     * Takes the first usable name: the interviewer label when this participant is shown as
     * interviewer, then a non-empty in-meeting name, then the cached user info, else an empty
     * string. So before fetchUserInfo answers, a participant without an in-meeting name shows as
     * empty.
     */
    @Override
    public String getUserName() {
        if (MeetingUtil.isShownAsInterviewer(meetingContext, participant)) {
            return getContext().getString(R.string.View_M_Interviewer);
        } else if (participant != null && participant.getParticipantSettings() != null && !TextUtils.isEmpty(participant.getParticipantSettings().getInMeetingName())) {
            return participant.getParticipantSettings().getInMeetingName();
        } else if (userInfo != null) {
            // Rooms use the room's full participant name, and ordinary users use the stored
            // display name.
            if (userInfo.isRoom()) {
                return userInfo.getRoom().fullNameParticipant;
            } else if (userInfo.getType() == ParticipantType.LARK_USER) {
                return userInfo.getDisplayName();
            } else if (userInfo.getType() == ParticipantType.NEO_USER || userInfo.getType().isNewType() || userInfo.getType().isUnknownType()) {
                // For these types the participant's non-empty nickname setting is first written
                // into the cached user info. getDisplayName is read only after that, and the
                // nickname stays on userInfo for later calls.
                if (participant != null && participant.getParticipantSettings() != null && !TextUtils.isEmpty(participant.getParticipantSettings().getNickname())) {
                    userInfo.setNickname(participant.getParticipantSettings().getNickname());
                }
                return userInfo.getDisplayName();
            }
        }
        // Also reached when the cached user info has a type outside the three branches above.
        return "";
    }

    @Override
    public boolean isLocalRecording() {
        if (participant != null && participant.getParticipantSettings() != null && participant.getParticipantSettings().getLocalRecordSettings() != null) {
            // Missing participant, settings or record settings all fall through to false.
            return participant.getParticipantSettings().getLocalRecordSettings().isLocalRecording();
        } else {
            return false;
        }
    }

    @Override
    public boolean isHandRaisedOrActive() {
        // Delegates to the meeting's status checker; with no checker it reports false.
        ParticipantStatusChecker statusChecker = meetingContext.getParticipantStatusChecker();
        if (statusChecker != null) {
            return statusChecker.check(participant);
        }
        return false;
    }

    @Override
    public Participant getParticipant() {
        return participant;
    }

    @Override
    public boolean isExternalUser() {
        return ParticipantUtil.isExternalUser(participant);
    }

    @Override
    public boolean isCameraOff() {
        if (participant == null || participant.getParticipantSettings() == null) {
            return false;
        }
        // The remote-video policy affects only other participants; it never turns off the local
        // user's camera state.
        RemoteVideoPolicy captureDevice = RemoteVideoPolicyProvider.get(meetingContext);
        boolean focused = captureDevice != null ? captureDevice.isRemoteVideoDisabled() : false;
        // Off when the camera is muted, when its status is NOT_EXIST or UNAVAILABLE, or when
        // remote video is disabled and this is not the local user. Example: with remote video
        // disabled, a remote participant with an unmuted camera gives true, while the local user
        // in the same case gives false.
        boolean isCameraOff = participant.getParticipantSettings().isCameraMuted() ||
                participant.getParticipantSettings().getCameraStatus() == ParticipantSettings.EquipmentStatus.NOT_EXIST ||
                participant.getParticipantSettings().getCameraStatus() == ParticipantSettings.EquipmentStatus.UNAVAILABLE ||
                (focused && !ParticipantUtil.isLocalUser(participant));
        return isCameraOff;
    }

    @Override
    public void setParticipant(Participant participant) {
        this.participant = participant;
    }

    @Override
    public void bindRenderView(View textureRenderView, MiniIconViewData rolloutView) {
        if (participant == null) {
            return;
        }
        // Local user: the view is bound to the session's local stream id and the router's settings
        // are dismissed. Remote user: the view is bound to the participant's RTC join id, mirrored
        // as ParticipantUtil decides, and that user gets HIGH priority, which unbindRenderView
        // lowers again.
        if (ParticipantUtil.isLocalUser(participant)) {
            meetingContext.getStreamManager().bindLocalView(textureRenderView, ParticipantUtil.getLocalStreamId(getParticipantSession()));
            fullScreenPresenter.dismissSettings();
        } else {
            meetingContext.getStreamManager().bindRemoteView(textureRenderView,
                    participant.getRtcJoinId(), ParticipantUtil.shouldMirror(participant));
            meetingContext.getByteRtc().setRemoteUserPriority(meetingContext.getMeetingName(),
                    participant.getRtcJoinId(), RtcConstants.RemoteUserPriority.HIGH);
        }
        // Runs for both branches, after the stream is bound, binding the mini icon data to the
        // same view.
        meetingContext.getByteRtc().bindMiniIcon(textureRenderView, rolloutView);
    }

    @Override
    public ConditionEmojiInfo getConditionEmojiInfo() {
        // Returns a new ConditionEmojiInfo rather than null when the participant, its settings or
        // the context is missing.
        if (participant != null && participant.getParticipantSettings() != null
                && meetingContext != null) {
            return participant.getParticipantSettings().getConditionEmojiInfo();
        } else {
            return new ConditionEmojiInfo();
        }
    }


    @Override
    public void fetchUserInfo(GetUserInfoListener getUserInfoListener) {
        if (participant != null) {
            UserInfoService.getUserInfoById(meetingContext.getMeetingId(), participant.getId(), participant.getParticipantType(), userInfo -> notifyUserInfo(getUserInfoListener, userInfo));
        }
    }


    @Override
    public boolean isActiveInMeeting() {
        if (participant == null || meetingContext == null) {
            return false;
        }
        // True when this participant is the same as the router's current user.
        return ParticipantUtil.isSameParticipant(participant, fullScreenPresenter.getCurrentUser());
    }

    @Override
    public boolean isMobileCallBusy() {
        if (participant == null || participant.getParticipantSettings() == null) {
            return false;
        }
        // A missing participant or missing settings means not busy.
        return participant.getParticipantSettings().getMobileCallingStatus() == ParticipantSettings.MobileCallingStatus.BUSY;
    }

    /**
     * Always the application context, used for strings and permission checks.
     */
    public Context getContext() {
        return ContextHolder.getAppContext();
    }

    @Override
    public void bindFullScreenView(View rendererView, boolean isMine, boolean isFront) {
        if (participant == null) {
            return;
        }
        // Own streams and camera-off streams are subscribed as full streams with no resolution
        // config. All others get the MEETING_FULL_VIEW / FULL_SCREEN stream spec converted to a
        // config. Example: a remote participant with the camera on gets the config; the same
        // participant after muting gets null.
        boolean isFullStream = isMine || isCameraOff();
        ResolutionConfig config = isFullStream ? null : ResolutionConfigUtil.toResolutionConfig(ResolutionConfigUtil.Companion.getStreamSpec(StreamSpec.Scene.MEETING_FULL_VIEW, StreamSpec.Resolution.FULL_SCREEN));
        meetingContext.getStreamManager().subscribeFullScreenStream(participant.getRtcJoinId(), participant.getCurrentStreamIndex(), rendererView, isFullStream, config, StreamSpec.Scene.MEETING_FULL_VIEW, isFront);
    }

    @Override
    public int getAudioMode() {
        // Falls back to 1 when the participant or its settings are missing.
        return participant != null && participant.getParticipantSettings() != null
                ? participant.getParticipantSettings().getAudioMode()
                : 1;
    }

    @Override
    public void unbindRenderView(View overlayView) {
        meetingContext.getByteRtc().releaseRenderView(overlayView);
        if (participant == null) {
            return;
        }
        if (!ParticipantUtil.isLocalUser(participant)) {
            meetingContext.getByteRtc().setRemoteUserPriority(meetingContext.getMeetingName(),
                    participant.getRtcJoinId(), RtcConstants.RemoteUserPriority.LOW);
        }

    }

}
