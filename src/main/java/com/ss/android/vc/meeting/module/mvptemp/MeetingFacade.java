/*
 * What a meeting module asks of its meeting: queries on the session, its models and parts,
 * listener registration and lazily made sub-services. MeetingService implements it over one
 * MeetingSession.
 */
package com.ss.android.vc.meeting.module.mvptemp;

import com.ss.android.vc.entity.ByteviewUser;
import com.ss.android.vc.entity.InMeetingData;
import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.entity.ParticipantMeetingRole;
import com.ss.android.vc.entity.ParticipantRole;
import com.ss.android.vc.entity.ParticipantSettings;
import com.ss.android.vc.entity.VideoChat;
import com.ss.android.vc.entity.VideoChatInMeetingInfo;
import com.ss.android.vc.entity.VideoChatSettings;
import com.ss.android.vc.meeting.framework.manager.MeetingUtil;
import com.ss.android.vc.meeting.framework.meeting.ByteRtc;
import com.ss.android.vc.meeting.framework.meeting.DisplayMode;
import com.ss.android.vc.meeting.framework.meeting.rtcstream.StreamManagerGlobal;
import com.ss.android.vc.meeting.model.FollowModel;
import com.ss.android.vc.meeting.model.MeetingDataSource;
import com.ss.android.vc.meeting.model.MeetingInfo;
import com.ss.android.vc.meeting.model.MeetingInfoHolder;
import com.ss.android.vc.meeting.model.MeetingModel;
import com.ss.android.vc.meeting.module.breakoutroom.IBreakoutRoomControl;
import com.ss.android.vc.meeting.module.hostsharescreen.HostShareScreenControl;
import com.ss.android.vc.meeting.module.receiver.VcBatteryMonitor;
import com.ss.android.vc.meeting.module.reaction.ReactionView;
import com.ss.android.vc.meeting.module.subtitle.realtime.mvp.RealtimeSubtitleView;
import com.ss.android.vc.meeting.module.syncrooms.SyncRoomsHelper;
import com.ss.android.vc.meeting.module.transcribe.status.TranscribeStatusHelper;
import com.ss.android.vc.meeting.module.viewmode.thumbnail.VideoViewModule;
import com.ss.android.vc.meeting.utils.ActiveSpeakerCalculator;
import com.ss.android.vc.meeting.utils.ParticipantUtil;
import com.ss.android.vc.net.service.VideoChatUserService;
import com.ss.android.vc.statistics.event.MeetingEventRepo;
import network.NetworkQualityMonitor;
import call.state.CallEventBuilder;
import share.ShareState;
import live.LiveInfo;
import whiteboard.WhiteboardHelper;
import stream.StreamControl;
import router.MeetingRouter;
import control.MeetingControl;
import control.ParticipantControl;
import meeting.view.InMeetingView;
import meeting.view.RoomOptions;
import audio.AudioController;
import events.SessionEventListener;
import videoview.VideoViewHolder;
import meeting.MeetingSession;
import session.MeetingStateListener;
import session.OnlineListener;
import session.StringResolver;
import session.UserComponentContext;
import sharescreen.ShareScreenController;
import countdown.CountdownController;
import java.util.List;
import participantstatus.ParticipantStatusChecker;

/**
 * Most default methods below only forward to an abstract member, so an implementation supplies the
 * abstract methods and every alias follows from them; a default that should differ from its target
 * has to be overridden on its own.
 */
public interface MeetingFacade {
    boolean isMeetingEnded();
    boolean isInMeeting();
    boolean isViewerMode();
    boolean isPresenting();
    boolean isOnTheCall();
    boolean isRtcConnected();
    boolean isTranscribing();
    boolean isCameraOn();
    String getMeetingName();
    String getMeetingSubject();
    String getMeetingId();
    String getHostId();
    String getDisplayName();
    String getPassword();
    boolean isLocked();
    String getMeetingNumber();
    VideoChat.MeetingSource getMeetingSource();
    String getMeetingLink();
    VideoChat.Type getMeetingType();
    String getCreatingId();
    int getMaxParticipants();
    boolean isExternal();
    boolean isVideoSharing();
    boolean isScreenSharing();
    boolean isLiveStreaming();
    boolean isLocalHost();
    boolean isInBreakoutRoom();
    boolean isWaitingRoom();
    boolean isMuteOnEntry();
    boolean isAllMuted();
    boolean isAudioEnabled();
    boolean isAudioMuted();
    boolean isSharingContent();
    boolean isInterpretationOn();
    boolean isPstnCall();
    boolean isE2eeEnabled();
    boolean isLocalSpeaking();
    boolean isAudioOnly();
    int getParticipantCount();
    List<Participant> getParticipants();
    void setVideoMuted(boolean muted);
    String getMeetingToken();
    boolean isCoHostOfMeeting();
    void setRoomOption(RoomOptions roomOption);
    MeetingInfo getMeetingInfo();
    MeetingModel getMeetingData();
    ParticipantSettings getLocalSettings();
    Participant getLocalParticipant();
    Participant findParticipant(ByteviewUser user);
    ParticipantSettings getSettings();
    ParticipantRole getParticipantRole();
    ParticipantMeetingRole getMeetingRole();
    VideoChat.Type getType();
    ReactionView getReactionController();
    InMeetingData.MinutesStatusData getMinutesStatus();
    InMeetingData.TranscribeStatusData.Status getTranscribeStatus();
    InMeetingData.RecordMeetingData.RecordingStatus getRecordingStatus();
    InMeetingData.ScreenSharedData getScreenSharedData();
    VideoChatSettings.SubType getMeetingSubType();
    DisplayMode getDisplayMode();
    FollowModel getFollowModel();
    MeetingRouter getMeetingRouter();
    AudioController getAudioController();
    NetworkQualityMonitor getNetworkQuality();
    HostShareScreenControl getHostShareController();
    WhiteboardHelper getWhiteboardHelper();
    StreamControl getLayoutConfig();
    StreamManagerGlobal getStreamManager();
    /**
     * Returns whatever getStreamManager returns, so both names give the same object; override
     * getStreamManager rather than this alias, or the two names can disagree.
     */
    default StreamManagerGlobal getStreamManagerGlobal() { return getStreamManager(); }
    MeetingEventRepo getEventRepo();
    RealtimeSubtitleView getSubtitleController();
    InMeetingView getLayoutController();
    ActiveSpeakerCalculator getActiveSpeakerCalculator();
    VcBatteryMonitor getBatteryMonitor();
    CountdownController getCountdownController();
    ByteRtc getByteRtc();
    UserComponentContext getCallController();
    MeetingStateHolder getMeetingStateHolder();
    ShareState getShareState();
    UserKvStore getUserKvStore();
    MeetingSession getSession();
    RingHelper getRingHelper();
    HostRoleHelper getHostHelper();
    MeetingInfoHolder getMeetingModel();
    MeetingDataSource getMeetingDataSource();
    StringResolver getCaptionHelper();
    RoomOptions getRoomOptions();
    MeetingSession getSessionController();
    void addEventListener(SessionEventListener listener);
    void addOnlineListener(OnlineListener listener);
    void removeOnlineListener(OnlineListener listener);
    void addUiListener(CallEventBuilder state);
    MeetingFloatController getBreakoutController();
    ByteviewUser getLocalUser();
    void refreshMeetingState();
    ShareScreenController getShareScreenController();
    VideoChat getVideoChat();
    VideoChatUserService getUserService();
    void setActiveSpeakerListener(ActiveSpeakerCalculator.SpeakListener listener);
    void removeActiveSpeakerListener(ActiveSpeakerCalculator.SpeakListener listener);
    void addWatchListener(RoomOptions.WatchListener listener);
    void removeWatchListener(RoomOptions.WatchListener listener);
    VideoViewHolder getVideoViewHolder(boolean isSelf);
    VideoViewModule getVideoViewModule(boolean isSelf);
    void addModelCallback(MeetingModel.MeetingEventListener listener);
    void removeModelCallback(MeetingModel.MeetingEventListener listener);
    void registerModelListener(MeetingDataSource.ModelListener l);
    void removeModelListener(MeetingDataSource.ModelListener l);
    void addParticipantListener(ParticipantControl.ParticipantListener listener);
    void removeParticipantListener(ParticipantControl.ParticipantListener listener);
    void addParticipantChangeListener(MeetingControl.MeetingListener listener);
    void removeParticipantChangeListener(MeetingControl.MeetingListener listener);
    void addMeetingConfigListener(FollowModel.FollowModelListener listener);
    void removeMeetingConfigListener(FollowModel.FollowModelListener listener);
    void addStateListener(MeetingStateListener listener);
    void removeStateListener(MeetingStateListener listener);
    <T extends MeetingSubService> T getService(Class<T> serviceInterface);

    /**
     * Builds a new MeetingViewModel on every call with no caching, so two calls give two distinct
     * objects; each reads this facade again on every query, so a kept instance still sees later
     * meeting state.
     */
    default MeetingViewModel getViewModel() {
        return new MeetingViewModel(this);
    }

    NoteController getNoteController();

    /** The participants in the meeting now. */
    default List<Participant> getInMeetingParticipants() { return getParticipants(); }

    /** The meeting screen's UI state. */
    MvpTempView getUiModel();

    /**
     * The holder's video chat config stays null until something sets it, so
     * getConfigHolder().getVideoChatConfig().value() must be null-checked before its language list
     * is read.
     */
    ConfigHolder getConfigHolder();

    /**
     * Alias of getSession, returning the same session or null, as getMeeting does further down.
     */
    default MeetingSession getMeetingSession() { return getSession(); }

    /**
     * Gives the same MeetingInfoHolder as getMeetingModel; the MeetingModel itself comes from
     * getMeetingData.
     */
    default MeetingInfoHolder getMeetingInfoHolder() { return getMeetingModel(); }

    /** The video chat, which holds the meeting's settings. */
    default VideoChat getVideoChatSettingsHolder() { return getVideoChat(); }

    /**
     * Same answer as isLocked.
     */
    default boolean isMeetingLocked() { return isLocked(); }

    /**
     * Calls getFollowModel() with no null check, unlike removeDataListener below, so it throws
     * NullPointerException while getFollowModel returns null.
     */
    default void addFollowModelListener(FollowModel.FollowModelListener listener) { getFollowModel().addListener(listener); }

    /**
     * Also unchecked, so it throws on a null follow model; it pairs with addFollowModelListener
     * above, and removeMeetingConfigListener(FollowModel.Listener) goes to removeTempListener
     * instead.
     */
    default void removeFollowModelListener(FollowModel.FollowModelListener listener) { getFollowModel().removeListener(listener); }

    /**
     * Registers on the MeetingModel from getMeetingData with no null check; addModelCallback takes
     * the same listener type but is abstract, so the two are not known to reach the same list.
     */
    default void addMeetingEventListener(MeetingModel.MeetingEventListener listener) { getMeetingData().addListener(listener); }

    /**
     * Must receive the same instance that addMeetingEventListener registered on the same
     * MeetingModel; it throws when getMeetingData returns null.
     */
    default void removeMeetingEventListener(MeetingModel.MeetingEventListener listener) { getMeetingData().removeListener(listener); }

    /**
     * Builds a new checker on each call without passing this facade, so no meeting state reaches
     * it from here.
     */
    default ParticipantStatusChecker getParticipantStatusChecker() {
        return new ParticipantStatusChecker();
    }

    /** The meeting session this facade reads. */
    default MeetingSession getMeeting() { return getSession(); }
    /**
     * Alias of getFollowModel.
     */
    default FollowModel getMeetingConfig() { return getFollowModel(); }
    /**
     * Yields null rather than throwing when getSession returns null; otherwise the session's own
     * meeting-specific data.
     */
    default com.ss.android.vc.meeting.model.MeetingSpecificData getMeetingSpecificData() { return getSession() != null ? getSession().getMeetingSpecificData() : null; }
    /**
     * False when there is no session, otherwise whatever the session's isActive reports.
     */
    default boolean isActive() { return getSession() != null && getSession().isActive(); }
    /** The key this meeting's state is kept under: its id. */
    default String getMeetingKey() { return getMeetingId(); }
    /**
     * Calls removeListener on the follow model and does nothing when getFollowModel returns null.
     */
    default void removeDataListener(FollowModel.Listener listener) { if (getFollowModel() != null) getFollowModel().removeListener(listener); }
    /**
     * Overloads the abstract removeMeetingConfigListener(FollowModelListener) above; the compiler
     * picks one by the argument's declared type, and this one calls removeTempListener, not
     * removeListener, and is a no-op without a follow model.
     */
    default void removeMeetingConfigListener(FollowModel.Listener listener) { if (getFollowModel() != null) getFollowModel().removeTempListener(listener); }
}
