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
}
