/*
 * Declares what a participant tile asks about one participant: role and identity checks, display
 * name parts, camera, audio and recording state, and binding render views to streams. The
 * participant is supplied by setParticipant and replaced by refreshParticipant, which reports
 * whether a fresh copy was found. fetchUserInfo delivers user info asynchronously through its
 * listener.
 */
package app.participant;

import android.view.View;

import com.ss.android.vc.entity.ConditionEmojiInfo;
import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.net.service.GetUserInfoListener;

import meeting.MeetingSession;

import miniicon.MiniIconViewData;

public interface ParticipantViewDelegate {

    int getAudioMode();

    boolean canManageParticipant();

    boolean isContentShared();

    Participant getParticipant();

    MeetingSession getParticipantSession();

    boolean isLocalUser();

    boolean isLocalAudioUnavailable();

    String[] getDisplayNameParts();

    String getUserName();

    boolean isCameraOff();

    boolean isLocalRecording();

    boolean isActiveInMeeting();

    boolean isMobileCallBusy();

    void setParticipant(Participant participant);

    boolean refreshParticipant();

    boolean isLocalVideoUnavailable();

    void bindRenderView(View textureRenderView, MiniIconViewData rolloutView);

    View createRenderView(boolean isOverlayWindowRenderView);

    void unbindRenderView(View overlayView);

    void fetchUserInfo(GetUserInfoListener getUserInfoListener);

    boolean isExternalUser();

    boolean isHandRaisedOrActive();

    boolean isCoHost();

    void bindFullScreenView(View rendererView, boolean isMine, boolean isFront);

    ConditionEmojiInfo getConditionEmojiInfo();
}
