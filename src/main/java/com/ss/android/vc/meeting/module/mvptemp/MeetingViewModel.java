/*
 * The meeting-details answers a view asks of a meeting, read from the facade each time.
 */
package com.ss.android.vc.meeting.module.mvptemp;

import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.entity.VideoChat;

public class MeetingViewModel {
    private final MeetingFacade facade;

    public MeetingViewModel(MeetingFacade facade) {
        this.facade = facade;
    }

    public boolean isInMeeting() { return facade.isOnTheCall() && !facade.isMeetingEnded(); }
    public boolean isRecordingEnabled() { return facade.isLocalHost() || facade.isCoHostOfMeeting(); }

    public boolean isLocalRecording() {
        Participant self = facade.getLocalParticipant();
        return self != null && self.getParticipantSettings() != null && self.getParticipantSettings().getLocalRecordSettings() != null
                && self.getParticipantSettings().getLocalRecordSettings().isLocalRecording();
    }

    public boolean isRecordingVisible() { return facade.getMeetingType() == VideoChat.Type.MEET; }
    public boolean isLiveEnabled() { return facade.getMeetingType() == VideoChat.Type.MEET && !facade.isExternal(); }
    public boolean isCallEnabled() { return facade.getMeetingType() == VideoChat.Type.CALL; }
    /** Participants may record locally in a meeting of their own tenant. */
    public boolean isLocalRecordingEnabled() { return isRecordingVisible() && !facade.isExternal(); }

    public boolean isSharingPaused() { return facade.getShareState() != null && facade.getShareState().isPaused(); }

    /** Something is shared in the meeting: a screen, a document or a whiteboard. */
    public boolean isSharing() { return com.ss.android.vc.meeting.model.MeetingStatusUtil.isSharing(facade); }
    public boolean isMeetingActive() { return isInMeeting(); }
    /** The local avatar shows in place of the video while the camera is muted. */
    public boolean isAvatarVisible() { return facade.getLocalSettings() != null && facade.getLocalSettings().isCameraMuted(); }
    /** A custom background image is applied on the RTC engine. */
    public boolean isCustomEffect() { return facade.getByteRtc() != null && facade.getByteRtc().getBackgroundImage() != null; }
    public boolean isEffectReady() { return facade.getByteRtc() != null; }
    /** Only the meeting's owner is in it. */
    public boolean isOwnerOnly() {
        Participant self = facade.getLocalParticipant();
        VideoChat vc = facade.getVideoChat();
        return facade.getParticipantCount() == 1 && self != null && vc != null && vc.getMeetingOwner() != null
                && android.text.TextUtils.equals(vc.getMeetingOwner().getUserId(), self.getId());
    }
    public boolean isSelfMuted() { return facade.getLocalSettings() != null && facade.getLocalSettings().isMicrophoneMuted(); }
    public boolean isAudioSupported() { return facade.isAudioEnabled(); }
}
