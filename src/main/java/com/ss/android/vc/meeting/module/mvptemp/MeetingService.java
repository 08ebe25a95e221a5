/*
 * Presents one MeetingSession behind a single facade, forwarding almost every query and listener
 * registration to that session, its info holder (model, follow model, participant and meeting
 * controls), its data source or its components. Many getters check each link for null and answer
 * false, null or an empty string rather than throwing; others call straight through and fail if a
 * link is missing. A handful of helpers are built once in the constructor and handed out
 * unchanged, so every caller shares the same instances for the life of this object. Display-mode
 * changes that arrive through MeetingStateListener are relayed to a locally held listener list
 * under its own lock. Sub-services are created lazily by reflection, cached one per class, and
 * destroyed together in onDestroy.
 */
package com.ss.android.vc.meeting.module.mvptemp;

import android.text.TextUtils;

import com.ss.android.vc.common.log.VcLogger;
import com.ss.android.vc.common.utils.ExceptionLogger;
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
import com.ss.android.vc.action.ActionRegistry;

import handlers.HandlerRegistry;
import network.NetworkQualityMonitor;
import call.state.CallEventBuilder;
import share.ShareState;
import live.LiveInfo;
import guard.CollectionGuard;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Because it implements MeetingStateListener, this object can be handed anywhere such a listener
 * is expected, and its onDisplayModeChange passes the event on to the listeners it holds.
 */
public class MeetingService implements MeetingFacade, MeetingStateListener {

    /**
     * The session that nearly every method reads from. It is final and set once, so each answer
     * reflects the session's state at the moment of the call, not a snapshot taken at
     * construction.
     */
    private final MeetingSession host;

    /**
     * Built with a reference back to this service and returned unchanged by getBreakoutController.
     */
    private final MeetingFloatController eventDispatcher;
    private final ShareState eventBus;
    private final UserKvStore participantHelper;
    private final MeetingEventRepo eventRepo;
    private final MeetingStateHolder statusHolder;
    private final RingHelper cacheHolder;
    private final HostRoleHelper serviceFactory;

    /**
     * Every access synchronizes on this list itself. ArrayList has no thread safety of its own, so
     * that lock is the only thing keeping iteration in onDisplayModeChange apart from concurrent
     * edits.
     */
    private final ArrayList<MeetingStateListener> listeners = new ArrayList<>();
    /**
     * Holds one MeetingSubService per requested class, keyed by the Class given to getService. The
     * concurrent map permits unlocked reads, while creation and teardown synchronize on the map
     * object.
     */
    private final ConcurrentHashMap<Class, MeetingSubService> services = new ConcurrentHashMap<>();

    /**
     * Each helper is built once here and never reassigned. MeetingFloatController receives this
     * while construction is still running, so at that point eventBus, participantHelper,
     * eventRepo, statusHolder and cacheHolder are still null.
     */
    public MeetingService(MeetingSession session) {
        host = session;
        serviceFactory = new HostRoleHelper(session);
        eventDispatcher = new MeetingFloatController(this);
        eventBus = new ShareState();
        participantHelper = new UserKvStore(session);
        eventRepo = new MeetingEventRepo(session);
        statusHolder = new MeetingStateHolder();
        statusHolder.setMeetingModel(host.getMeetingData());
        cacheHolder = new RingHelper();
    }

    /**
     * Lets CollectionGuard.beforeAdd run against the list before the element is appended. For an
     * ArrayList, add always returns true, so the result carries no information.
     */
    public static boolean addToList(ArrayList list, Object o) {
        CollectionGuard.beforeAdd(list, null);
        return list.add(o);
    }

    //***********************************************************************
    //                       会中上下文信息
    //***********************************************************************

    @Override
    public boolean isMeetingEnded() {
        return host.isMeetingEnded();
    }

    @Override
    public boolean isInMeeting() {
        // True only when the video chat's settings report the WEBINAR subtype. It is false when
        // either the chat or its settings is absent, and isWebinarAttendeeSelf and
        // isSharingContent both build on this result.
        if (getVideoChat() != null && getVideoChat().getVideoChatSettings() != null) {
            return getVideoChat().getVideoChatSettings().getSubType() == VideoChatSettings.SubType.WEBINAR;
        }
        return false;
    }

    @Override
    public boolean isViewerMode() {
        return host.isViewerMode();
    }

    @Override
    public boolean isPresenting() {
        return host.isPresenting();
    }

    @Override
    public boolean isOnTheCall() {
        return host.isOnTheCall();
    }

    @Override
    public boolean isRtcConnected() {
        return host.getInfoHolder().isRtcConnected();
    }

    @Override
    public boolean isTranscribing() {
        // Counts a recording that is only pending as well as one already running, so this becomes
        // true before recording actually starts.
        return host.getRecordControl().isRecording() || host.getRecordControl().isRecordingPending();
    }

    @Override
    public boolean isCameraOn() {
        ParticipantSettings settings = getLocalSettings();
        return settings != null && settings.getMicrophoneStatus() == ParticipantSettings.EquipmentStatus.NORMAL;
    }

    @Override
    public String getMeetingName() {
        return host.getDataSource().getMeetingName();
    }

    @Override
    public String getMeetingSubject() {
        return host.getMeetingSubject();
    }

    @Override
    public String getMeetingId() {
        return host.getMeetingId();
    }


    @Override
    public String getHostId() { return host.getHostId(); }


    @Override
    public String getDisplayName() {
        return host.getDisplayName();
    }

    @Override
    public String getPassword() {
        // Each link in the chain is checked, so any missing holder, follow model or in-meeting
        // info gives null rather than an exception.
        if (host.getInfoHolder() != null && host.getInfoHolder().getFollowModel() != null && host.getInfoHolder().getFollowModel().getInMeetingInfo() != null) {
            return host.getInfoHolder().getFollowModel().getInMeetingInfo().getPassword();
        }
        return null;
    }

    @Override
    public boolean isLocked() {
        return MeetingUtil.isLocked(host);
    }

    @Override
    public String getMeetingNumber() {
        // Fallback order: the self participant's RTC join id, then that participant's device id,
        // then the device id of getLocalUser. For example, with a participant whose join id is
        // empty and whose device id is "d1", the result is "d1". TextUtils.isEmpty treats null and
        // "" alike, and the result is null only when there is no participant id and no local user.
        ByteviewUser user = getLocalUser();
        Participant participant = getSelfParticipant();
        if (participant != null) {
            if (!TextUtils.isEmpty(participant.getRtcJoinId())) {
                return participant.getRtcJoinId();
            } else if (!TextUtils.isEmpty(participant.getDeviceId())) {
                return participant.getDeviceId();
            }
        }
        // Reached when there is no self participant, or when both of its ids are empty.
        // getLocalUser can itself be null here because it reads the sync-room target.
        if (user != null)
            return user.getDeviceId();
        return null;
    }

    @Override
    public VideoChat.MeetingSource getMeetingSource() {
        return host.getMeetingSource();
    }

    @Override
    public String getMeetingLink() {
        return host.getMeetingLink();
    }

    @Override
    public VideoChat.Type getMeetingType() {
        return host.getMeetingType();
    }

    @Override
    public String getCreatingId() {
        return host.getCreatingId();
    }

    @Override
    public int getMaxParticipants() {
        return host.getMaxParticipants();
    }

    @Override
    public boolean isExternal() {
        return host.getInfoHolder().isExternal();
    }

    @Override
    public boolean isVideoSharing() {
        // Returns false when the session or its stream control is not available.
        if (host != null) {
            StreamControl streamControl = host.getStreamControl();
            if (streamControl != null) {
                return streamControl.isVideoSharing();
            }
        }
        return false;
    }

    //***********************************************************************
    //                      会中状态
    //***********************************************************************

    @Override
    public boolean isScreenSharing() {
        return host.isScreenSharing();
    }

    @Override
    public boolean isLiveStreaming() {
        return host.isLiveStreaming();
    }

    @Override
    public boolean isLocalHost() {
        return host.isLocalHost();
    }

    @Override
    public boolean isInBreakoutRoom() {
        return host.getDataSource().isInBreakoutRoom();
    }

    @Override
    public boolean isWaitingRoom() {
        // While a breakout-room switch is in progress, this answers false no matter what the
        // transcribe helper reports.
        IBreakoutRoomControl control = host.getComponents().getBreakoutRoomControl();
        if (control != null && control.isRoomSwitching()) {
            return false;
        }
        TranscribeStatusHelper handler = host.getComponents().getTranscribeStatusHelper();
        // Otherwise it is true only when a transcribe helper exists and reports either an active
        // or a pending state.
        return (handler != null) && (handler.isTranscribing() || handler.isPending());
    }

    @Override
    public boolean isMuteOnEntry() {
        return host.getDataSource().isMuteOnEntry();
    }

    @Override
    public boolean isAllMuted() {
        return host.isAllMuted();
    }

    @Override
    public boolean isAudioEnabled() {
        return host.isAudioEnabled();
    }

    @Override
    public boolean isAudioMuted() {
        return host != null && host.getVideoChat() != null && host.getVideoChat().getVideoChatSettings() != null && host.getVideoChat().getVideoChatSettings().isE2eeMeeting();
    }

    public boolean isWebinarAttendeeSelf() {
        // Short-circuits in order: webinar subtype, then model, then self, then the attendee flag.
        // getMeetingData re-reads the holder on each call, so the three calls can see different
        // models if the holder swaps its model in between.
        return isInMeeting() && getMeetingData() != null && getMeetingData().getSelf() != null && getMeetingData().getSelf().isWebinarAttendee();
    }

    @Override
    public boolean isSharingContent() {
        // Outside a webinar (as isInMeeting defines it) this is always false. Inside one, it
        // reports the local participant's attendee flag, and false when there is no chat or no
        // local participant.
        if (!isInMeeting()) {
            return false;
        }
        if (host.getVideoChat() != null) {
            Participant participant = host.getLocalParticipant();
            if (participant != null) {
                return participant.isWebinarAttendee();
            }
        }
        return false;
    }

    @Override
    public boolean isInterpretationOn() {
        return host.isInterpretationOn();
    }

    @Override
    public boolean isPstnCall() {
        ParticipantSettings settings = getLocalSettings();
        return settings != null && settings.isMicrophoneMuted();
    }

    @Override
    public boolean isE2eeEnabled() {
        VideoChatInMeetingInfo videoChatInMeetingInfo = host.getInfoHolder().getFollowModel().getInMeetingInfo();
        if (videoChatInMeetingInfo != null) {
            LiveInfo liveInfo = videoChatInMeetingInfo.getLiveInfo();
            if (liveInfo != null) {
                return liveInfo.isLive();
            }
        }
        return false;
    }

    @Override
    public boolean isLocalSpeaking() {
        if (getMeetingModel() != null) {
            if (getMeetingModel().getModel() != null) {
                Participant participant = getMeetingModel().getModel().getSelf();
                if (participant != null) {
                    ParticipantSettings setting = participant.getParticipantSettings();
                    return (setting != null && setting.getSyncRoom() != null && setting.getSyncRoom().getTargetToJoinTogether() != null && !isWebinarAttendeeSelf());

                }
            }
        }
        return false;
    }

    @Override
    public boolean isAudioOnly() {
        return host.isAudioOnly();
    }

    @Override
    public int getParticipantCount() {
        // Neither this nor getParticipants checks for null, so both throw if the info holder or
        // its model is missing.
        return host.getInfoHolder().getModel().getParticipantCount();
    }

    @Override
    public List<Participant> getParticipants() {
        return host.getInfoHolder().getModel().getParticipants();
    }

    @Override
    public void setVideoMuted(boolean muted) {
        host.getInfoHolder().setVideoMuted(muted);
    }

    @Override
    public String getMeetingToken() {
        // Never returns null. It gives the breakout room id, or an empty string when there is no
        // breakout control or the id is null or empty.
        IBreakoutRoomControl control = host.getComponents().getBreakoutRoomControl();
        if (control != null) {
            String token = ((IBreakoutRoomControl) host.getComponents().getBreakoutRoomControl()).getBreakoutRoomId();
            return (TextUtils.isEmpty(token)) ? "" : token;
        } else {
            return "";
        }
    }

    @Override
    public boolean isCoHostOfMeeting() {
        return host.isCoHost();
    }

    @Override
    public void setRoomOption(RoomOptions roomOption) {
        host.setRoomOptions(roomOption);
    }

    @Override
    public MeetingInfo getMeetingInfo() {
        return host.getInfoHolder().getMeetingInfo();
    }

    //***********************************************************************
    //                       会中数据
    //***********************************************************************

    @Override
    public MeetingModel getMeetingData() {
        return host.getInfoHolder().getModel();
    }

    @Override
    public ParticipantSettings getLocalSettings() {
        // Derived from the participant found by getSelfParticipant, not from the session's own
        // settings as getSettings is. It is null whenever that lookup finds nobody.
        Participant self = getSelfParticipant();
        return (self != null) ? self.getParticipantSettings() : null;
    }

    public Participant getSelfParticipant() {
        // Resolves the self user from the current model through SyncRoomsHelper, then looks that
        // user up among the session's participants. The result can be null, and getLocalSettings
        // and getMeetingNumber depend on it.
        return ParticipantUtil.findParticipant(getSession(), SyncRoomsHelper.getSelfUser(getMeetingData()));
    }

    @Override
    public Participant getLocalParticipant() {
        return host.getLocalParticipant();
    }

    @Override
    public Participant findParticipant(ByteviewUser user) {
        return host.getInfoHolder().getModel().findParticipant(user);
    }

    @Override
    public ParticipantSettings getSettings() {
        return host.getParticipantSettings();
    }

    @Override
    public ParticipantRole getParticipantRole() {
        return host.getParticipantRole();
    }

    @Override
    public ParticipantMeetingRole getMeetingRole() {
        return host.getMeetingRole();
    }

    @Override
    public VideoChat.Type getType() {
        return host.getType();
    }

    @Override
    public ReactionView getReactionController() {
        return host.getComponents().getReactionView();
    }

    @Override
    public InMeetingData.MinutesStatusData getMinutesStatus() {
        VideoChatInMeetingInfo videoChatInMeetingInfo = host.getInfoHolder().getFollowModel().getInMeetingInfo();
        // Gives null when there is no in-meeting info. The follow model itself is not checked, so
        // a missing follow model throws.
        return videoChatInMeetingInfo == null ? null : videoChatInMeetingInfo.getMinutesStatusData();
    }

    @Override
    public InMeetingData.TranscribeStatusData.Status getTranscribeStatus() {
        TranscribeStatusHelper cardViewHandler = host.getComponents().getTranscribeStatusHelper();
        // Falls back to TRANSCRIPT_UNKNOWN when no transcribe helper component exists, so callers
        // always receive a non-null status.
        return (cardViewHandler != null) ? cardViewHandler.getStatus() : InMeetingData.TranscribeStatusData.Status.TRANSCRIPT_UNKNOWN;
    }

    @Override
    public InMeetingData.RecordMeetingData.RecordingStatus getRecordingStatus() {
        return host.getRecordControl().getRecordingStatus();
    }

    @Override
    public InMeetingData.ScreenSharedData getScreenSharedData() {
        return host.getInfoHolder().getFollowModel().getScreenSharedData();
    }

    @Override
    public VideoChatSettings.SubType getMeetingSubType() {
        // Returns null when the chat or its settings is missing, so a caller comparing the result
        // with == against any subtype gets false.
        VideoChat videoChat = host.getVideoChat();
        if (videoChat != null) {
            VideoChatSettings videoChatSettings = videoChat.getVideoChatSettings();
            if (videoChatSettings != null) {
                return videoChatSettings.getSubType();
            }
        }
        return null;
    }

    @Override
    public DisplayMode getDisplayMode() {
        return host.getDisplayMode();
    }

    @Override
    public FollowModel getFollowModel() {
        return host.getInfoHolder().getFollowModel();
    }

    //***********************************************************************
    //                       服务接口
    //***********************************************************************

    @Override
    public MeetingRouter getMeetingRouter() {
        return host.getComponents().getMeetingRouter();
    }

    @Override
    public AudioController getAudioController() {
        return host.getAudioController();
    }

    @Override
    public NetworkQualityMonitor getNetworkQuality() {
        return host.getNetworkQualityMonitor();
    }

    @Override
    public HostShareScreenControl getHostShareController() {
        return host.getHostShareController();
    }

    @Override
    public WhiteboardHelper getWhiteboardHelper() {
        return host.getWhiteboardHelper();
    }

    @Override
    public StreamControl getLayoutConfig() {
        return host.getStreamControl();
    }

    @Override
    public StreamManagerGlobal getStreamManager() {
        return host.getStreamManager();
    }

    @Override
    public MeetingEventRepo getEventRepo() {
        return eventRepo;
    }


    @Override
    public RealtimeSubtitleView getSubtitleController() {
        return host.getComponents().getRealtimeSubtitleView();
    }



    @Override
    public InMeetingView getLayoutController() {
        return host.getInMeetingView();
    }


    @Override
    public ActiveSpeakerCalculator getActiveSpeakerCalculator() {
        // Goes through getSession(), which returns host, so this gives the same calculator as
        // host.getActiveSpeakerCalculator().
        return getSession().getActiveSpeakerCalculator();
    }

    @Override
    public VcBatteryMonitor getBatteryMonitor() {
        return host.getBatteryMonitor();
    }

    @Override
    public CountdownController getCountdownController() {
        return host.getCountdownController();
    }

    @Override
    public ByteRtc getByteRtc() {
        return host.getByteRtc();
    }

    @Override
    public UserComponentContext getCallController() {
        return host.getUserComponentContext();
    }

    @Override
    public MeetingStateHolder getMeetingStateHolder() {
        return statusHolder;
    }

    @Override
    public ShareState getShareState() {
        return eventBus;
    }

    @Override
    public UserKvStore getUserKvStore() {
        return participantHelper;
    }

    @Override
    public MeetingSession getSession() {
        return host;
    }

    private final NoteController noteController = new NoteController();
    private final MvpTempView uiModel = new MvpTempView();
    private final ConfigHolder configHolder = new ConfigHolder();

    @Override
    public MvpTempView getUiModel() {
        return uiModel;
    }

    @Override
    public ConfigHolder getConfigHolder() {
        return configHolder;
    }

    @Override
    public NoteController getNoteController() {
        return noteController;
    }

    @Override
    public RingHelper getRingHelper() {
        return cacheHolder;
    }

    @Override
    public HostRoleHelper getHostHelper() {
        return serviceFactory;
    }

    @Override
    public MeetingInfoHolder getMeetingModel() {
        return host.getInfoHolder();
    }

    @Override
    public MeetingDataSource getMeetingDataSource() {
        return host.getDataSource();
    }

    @Override
    public StringResolver getCaptionHelper() {
        return host.getStringResolver();
    }

    @Override
    public RoomOptions getRoomOptions() {
        return host.getRoomOptions();
    }

    @Override
    public MeetingSession getSessionController() {
        // Returns the session's parent only when that parent is itself a MeetingSession, and null
        // otherwise, so callers must check for null.
        Object o = host.getParent();
        return (o instanceof MeetingSession) ? (MeetingSession) o : null;
    }

    @Override
    public void addEventListener(SessionEventListener listener) {
        host.addEventListener(listener);
    }

    @Override
    public void addOnlineListener(OnlineListener listener) {
        host.getOnlineMonitor().addListener(listener);
    }

    @Override
    public void removeOnlineListener(OnlineListener listener) {
        host.getOnlineMonitor().removeListener(listener);
    }

    @Override
    public void addUiListener(CallEventBuilder state) {
        host.addUiListener(state);
    }

    @Override
    public MeetingFloatController getBreakoutController() {
        return eventDispatcher;
    }

    @Override
    public ByteviewUser getLocalUser() {
        // Returns the user that the session's sync-room settings target. It is null when there are
        // no settings or no sync room, and getMeetingNumber uses this as its last fallback.
        ParticipantSettings settings = getSettings();
        if (settings != null && settings.getSyncRoom() != null) {
            return settings.getSyncRoom().getTargetToJoinTogether();
        }
        return null;
    }

    @Override
    public void refreshMeetingState() {
        host.refreshMeetingState();
    }

    @Override
    public ShareScreenController getShareScreenController() {
        return host.getShareScreenController();
    }


    @Override
    public VideoChat getVideoChat() {
        return host.getVideoChat();
    }


    @Override
    public VideoChatUserService getUserService() {
        return this.host.getUserService();
    }

    @Override
    public void setActiveSpeakerListener(ActiveSpeakerCalculator.SpeakListener listener) {
        if (host.getActiveSpeakerCalculator() != null) {
            host.getActiveSpeakerCalculator().addSpeakListener(listener);
        }
    }

    @Override
    public void removeActiveSpeakerListener(ActiveSpeakerCalculator.SpeakListener listener) {
        if (host.getActiveSpeakerCalculator() != null) {
            host.getActiveSpeakerCalculator().removeSpeakListener(listener);
        }
    }

    @Override
    public void addWatchListener(RoomOptions.WatchListener listener) {
        // When the session has no room options, the listener is dropped without any signal. The
        // same happens on removal, so both calls are no-ops in that case.
        if (host.getRoomOptions() != null) {
            host.getRoomOptions().addWatchListener(listener);
        }
    }

    @Override
    public void removeWatchListener(RoomOptions.WatchListener listener) {
        if (host.getRoomOptions() != null) {
            host.getRoomOptions().removeWatchListener(listener);
        }
    }

    @Override
    public VideoViewHolder getVideoViewHolder(boolean isSelf) {
        return host.getComponents().getVideoViewHolder(isSelf);
    }

    @Override
    public VideoViewModule getVideoViewModule(boolean isSelf) {
        return host.getComponents().getVideoViewModule(isSelf);
    }

    // MeetingModel Callback
    @Override
    public void addModelCallback(MeetingModel.MeetingEventListener listener) {
        // Registration here and in the other model, data-source, control and follow-model methods
        // below goes straight to the session's objects with no null checks, so they throw if the
        // holder or its parts are absent.
        host.getInfoHolder().getModel().addListener(listener);
    }

    @Override
    public void removeModelCallback(MeetingModel.MeetingEventListener listener) {
        host.getInfoHolder().getModel().removeListener(listener);
    }

    // Model DataSource
    @Override
    public void registerModelListener(MeetingDataSource.ModelListener l) {
        host.getDataSource().addModelListener(l);
    }

    @Override
    public void removeModelListener(MeetingDataSource.ModelListener l) {
        host.getDataSource().removeModelListener(l);
    }

    @Override
    public void addParticipantListener(ParticipantControl.ParticipantListener listener) {
        host.getInfoHolder().getParticipantControl().addListener(listener);
    }

    @Override
    public void removeParticipantListener(ParticipantControl.ParticipantListener listener) {
        host.getInfoHolder().getParticipantControl().removeListener(listener);
    }

    @Override
    public void addParticipantChangeListener(MeetingControl.MeetingListener listener) {
        host.getInfoHolder().getMeetingControl().addListener(listener);
    }

    @Override
    public void removeParticipantChangeListener(MeetingControl.MeetingListener listener) {
        host.getInfoHolder().getMeetingControl().removeListener(listener);
    }

    @Override
    public void addMeetingConfigListener(FollowModel.FollowModelListener listener) {
        host.getInfoHolder().getFollowModel().addListener(listener);
    }

    @Override
    public void removeMeetingConfigListener(FollowModel.FollowModelListener listener) {
        host.getInfoHolder().getFollowModel().removeListener(listener);
    }

    @Override
    public void addStateListener(MeetingStateListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                addToList(listeners, listener);
            }
        }
    }

    @Override
    public void removeStateListener(MeetingStateListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    //***********************************************************************
    //                       会议事件
    //***********************************************************************

    @Override
    public void onDisplayModeChange(DisplayMode oldValue, DisplayMode newValue) {
        // Listeners run in insertion order while the list's lock is held. A listener on another
        // thread that tries to register meanwhile waits until every callback returns, and a
        // listener that edits this list during its own callback, on the same thread, makes the
        // for-each loop throw ConcurrentModificationException.
        synchronized (listeners) {
            for (MeetingStateListener listener : listeners) {
                listener.onDisplayModeChange(oldValue, newValue);
            }
        }
    }

    //***********************************************************************
    //                       生命周期
    //***********************************************************************

    public void registerHandlers() {
        // Hands this instance to the global HandlerRegistry and ActionRegistry, so from then on
        // those registries hold a reference to it.
        HandlerRegistry.registerListener(this);
        ActionRegistry.register(this);
    }

    public void onDestroy() {
        VcLogger.w("VcMeetingService", "[onDestroy]", "start");
        // Destruction runs under the same lock that getService uses for creation, so no service
        // can be created while the map is being torn down.
        synchronized (services) {
            for (Map.Entry<Class, MeetingSubService> entry : services.entrySet()) {
                // If one onDestroyService throws, the loop stops and clear is never reached, which
                // leaves the remaining services undestroyed and still cached.
                entry.getValue().onDestroyService();
            }
            // Once cleared, a later getService call for the same class builds a new instance and
            // calls onCreateService on it again.
            services.clear();
        }
    }

    // ***********************************************************************
    //                       Service factory
    // ***********************************************************************
    @Override
    public <T extends MeetingSubService> T getService(Class<T> serviceInterface) {
        if (!services.contains(serviceInterface)) {
            synchronized (services) {
                if (!services.contains(serviceInterface)) {
                    try {
                        // A null lookup for this class is what decides whether to create an
                        // instance, and because it runs under the lock, concurrent first requests
                        // produce only one instance per class.
                        if (services.get(serviceInterface) == null) {
                            // In viewer mode nothing is created and the method returns null. The
                            // check runs again on each uncached request, so a service first asked
                            // for in viewer mode is created on a later request made outside it.
                            if (!host.isViewerMode()) {
                                // getConstructor finds only a public constructor whose single
                                // parameter is MeetingSession. A missing constructor or an
                                // exception inside it lands in the catch below, nothing is cached,
                                // and the method returns null.
                                MeetingSubService item = serviceInterface.getConstructor(MeetingSession.class).newInstance(host);
                                services.put(serviceInterface, item);
                                // onCreateService runs after the put, so if it throws, the
                                // exception is reported but the instance stays cached, and later
                                // calls return it without running onCreateService again.
                                item.onCreateService();
                            }
                        }
                    } catch (Exception e) {
                        ExceptionLogger.report(e);
                    }
                }
            }
        }
        // Unchecked cast. Every instance this method stores is built from its own key's class, so
        // the cast matches, and the result is null in viewer mode or after a failed creation.
        return (T) services.get(serviceInterface);
    }
}
