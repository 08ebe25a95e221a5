/*
 * One meeting the local user is in, as the meeting SDK set it up: its video chat, participants and
 * in-meeting models, its modules and RTC parts, and the meeting-wide flags. Everything is kept in
 * memory and answered from it.
 */
package meeting;

import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.entity.ParticipantMeetingRole;
import com.ss.android.vc.entity.ParticipantRole;
import com.ss.android.vc.entity.ParticipantSettings;
import com.ss.android.vc.entity.VideoChat;
import com.ss.android.vc.meeting.framework.meeting.ByteRtc;
import com.ss.android.vc.meeting.framework.meeting.DisplayMode;
import com.ss.android.vc.meeting.framework.meeting.rtcstream.StreamManagerGlobal;
import com.ss.android.vc.meeting.model.MeetingDataSource;
import com.ss.android.vc.meeting.model.MeetingInfoHolder;
import com.ss.android.vc.meeting.model.MeetingModel;
import com.ss.android.vc.meeting.module.MeetingRootControl;
import com.ss.android.vc.meeting.module.hostsharescreen.HostShareScreenControl;
import com.ss.android.vc.meeting.module.lobby.pb.VCManageResult;
import com.ss.android.vc.meeting.module.mvptemp.HostRoleHelper;
import com.ss.android.vc.meeting.module.receiver.VcBatteryMonitor;
import com.ss.android.vc.meeting.utils.ActiveSpeakerCalculator;
import com.ss.android.vc.net.service.VideoChatUserService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import audio.AudioController;
import call.state.CallEventBuilder;
import countdown.CountdownController;
import events.SessionEventListener;
import h16.RecordControl;
import meeting.view.InMeetingView;
import meeting.view.RoomOptions;
import network.NetworkQualityMonitor;
import session.OnlineMonitor;
import session.StringResolver;
import session.UserComponentContext;
import sharescreen.ShareScreenController;
import stream.StreamControl;
import whiteboard.WhiteboardHelper;

/**
 * Answers the ShareContentRouter defaults by supplying the share state, the root control's share
 * view and the follow check. Most other members are plain reads or writes of fields created or
 * defaulted here.
 */
public class MeetingSession extends MeetingBase implements ShareContentRouter {
    public interface ManageResultReceiver {
        void onManageResult(VCManageResult result);
    }

    public interface RecordTipsControl {
        void hideRecordTips();
    }

    /**
     * The two fields are independent. Setting encryptedMeeting to true does not fill encryptInfo,
     * and nothing here keeps the two consistent.
     */
    public static class SecuritySetting {
        private boolean encryptedMeeting;
        private MeetingModules.EncryptInfo encryptInfo;

        public boolean isEncryptedMeeting() { return encryptedMeeting; }
        public void setEncryptedMeeting(boolean encrypted) { this.encryptedMeeting = encrypted; }
        /** The algorithm and secret the meeting's chat is encrypted with; null for a meeting that is not encrypted. */
        public MeetingModules.EncryptInfo getEncryptInfo() { return encryptInfo; }
        public void setEncryptInfo(MeetingModules.EncryptInfo info) { this.encryptInfo = info; }
    }

    /**
     * noHostEnabled starts false until setNoHostEnabled is called.
     */
    public static class MeetingConfig {
        private boolean noHostEnabled;

        public boolean isNoHostEnabled() { return noHostEnabled; }
        public void setNoHostEnabled(boolean enabled) { this.noHostEnabled = enabled; }
    }

    /** Where the role helpers read the current participants and config from. */
    public class ModelProvider {
        /**
         * ModelProvider is an inner class, so each call reads the enclosing session's infoHolder
         * and meetingConfig as they are at that moment.
         */
        public MeetingModel getMeetingModel() { return infoHolder.getModel(); }
        public MeetingConfig getMeetingConfig() { return meetingConfig; }
    }

    private final VideoChat videoChat;
    private final String userId;
    private final MeetingInfoHolder infoHolder = new MeetingInfoHolder();
    private final MeetingDataSource dataSource = new MeetingDataSource();
    private final MeetingModules modules = new MeetingModules();
    private final SecuritySetting securitySetting = new SecuritySetting();
    private final MeetingConfig meetingConfig = new MeetingConfig();
    private final ModelProvider modelProvider = new ModelProvider();
    private final RecordControl recordControl = new RecordControl();
    private final ByteRtc byteRtc = new ByteRtc();
    private final StreamManagerGlobal streamManager = new StreamManagerGlobal();
    private final AudioController audioController = new AudioController();
    private final NetworkQualityMonitor networkQualityMonitor = new NetworkQualityMonitor();
    private final WhiteboardHelper whiteboardHelper = new WhiteboardHelper();
    private final StreamControl streamControl = new StreamControl();
    private final ActiveSpeakerCalculator activeSpeakerCalculator = new ActiveSpeakerCalculator();
    private final VcBatteryMonitor batteryMonitor = new VcBatteryMonitor();
    private final CountdownController countdownController = new CountdownController();
    private final UserComponentContext userComponentContext;
    private final StringResolver stringResolver = new StringResolver();
    private final OnlineMonitor onlineMonitor = new OnlineMonitor();
    private final ShareScreenController shareScreenController = new ShareScreenController();
    private final VideoChatUserService userService = new VideoChatUserService();
    /**
     * A copy-on-write list lets sendEvent iterate over a snapshot while listeners are added during
     * dispatch. A listener added mid-dispatch is not called for the current event.
     */
    private final CopyOnWriteArrayList<SessionEventListener> eventListeners = new CopyOnWriteArrayList<>();
    /**
     * Also copy-on-write. Unlike eventListeners, entries here are never de-duplicated.
     */
    private final CopyOnWriteArrayList<CallEventBuilder> uiListeners = new CopyOnWriteArrayList<>();
    /**
     * Replaceable through setRoomOptions, which stores whatever it is given, including null.
     */
    private RoomOptions roomOptions = new RoomOptions();
    /**
     * This field and the next four stay null until their setters are called, and their getters
     * return null until then.
     */
    private HostShareScreenControl hostShareController;
    private InMeetingView inMeetingView;
    private MeetingRootControl rootControl;
    private ManageResultReceiver receiveLobbyControl;
    private RecordTipsControl recordTipsControl;
    private Object parent;
    /**
     * The session starts in full-screen display mode with an UNKNOWN participant role.
     */
    private DisplayMode displayMode = DisplayMode.FULL_SCREEN;
    private ParticipantRole participantRole = ParticipantRole.UNKNOWN;
    private String meetingLink;
    private String creatingId;
    /**
     * The cap starts at 1000. setMaxParticipants stores any int without checking it.
     */
    private int maxParticipants = 1000;
    private boolean viewerMode;
    private boolean presenting;
    /**
     * onTheCall starts true and audioEnabled starts true. The other flags start false.
     */
    private boolean onTheCall = true;
    /**
     * This one flag backs isActive, isIdle, isEnded and isMeetingEnded.
     */
    private boolean meetingEnded;
    private boolean allMuted;
    private boolean audioEnabled = true;
    private boolean interpretationOn;
    private boolean audioOnly;
    private boolean locked;

    /**
     * The user component context is built from the same userId the session stores. Neither
     * argument is null-checked, and getMeetingId dereferences videoChat later.
     */
    public MeetingSession(VideoChat videoChat, String userId) {
        this.videoChat = videoChat;
        this.userId = userId;
        this.userComponentContext = new UserComponentContext(userId);
        // Registers the modules' final transcribe helper on the follow model at construction.
        // Because that field is final, the registered instance stays the one that
        // getTranscribeStatusHelper returns.
        infoHolder.getFollowModel().addListener(modules.getTranscribeStatusHelper());
    }

    @Override public String getMeetingId() { return videoChat.getId(); }
    @Override public VideoChat getVideoChat() { return videoChat; }
    @Override public String getUserId() { return userId; }
    /**
     * Only the negation of meetingEnded, so a freshly built session reports active.
     */
    @Override public boolean isActive() { return !meetingEnded; }
    public boolean isIdle() { return !isActive(); }

    public MeetingInfoHolder getInfoHolder() { return infoHolder; }
    public MeetingModel getMeetingData() { return infoHolder.getModel(); }
    public MeetingDataSource getDataSource() { return dataSource; }
    public MeetingModules getModules() { return modules; }
    /**
     * Returns the same object as getModules.
     */
    public MeetingModules getComponents() { return modules; }
    public SecuritySetting getSecuritySetting() { return securitySetting; }
    public ModelProvider getModelProvider() { return modelProvider; }
    public RecordControl getRecordControl() { return recordControl; }
    public ByteRtc getByteRtc() { return byteRtc; }
    public StreamManagerGlobal getStreamManager() { return streamManager; }
    public AudioController getAudioController() { return audioController; }
    public NetworkQualityMonitor getNetworkQualityMonitor() { return networkQualityMonitor; }
    public WhiteboardHelper getWhiteboardHelper() { return whiteboardHelper; }
    public StreamControl getStreamControl() { return streamControl; }
    public ActiveSpeakerCalculator getActiveSpeakerCalculator() { return activeSpeakerCalculator; }
    public VcBatteryMonitor getBatteryMonitor() { return batteryMonitor; }
    public CountdownController getCountdownController() { return countdownController; }
    public UserComponentContext getUserComponentContext() { return userComponentContext; }
    public StringResolver getStringResolver() { return stringResolver; }
    public OnlineMonitor getOnlineMonitor() { return onlineMonitor; }
    public ShareScreenController getShareScreenController() { return shareScreenController; }
    public VideoChatUserService getUserService() { return userService; }
    public RoomOptions getRoomOptions() { return roomOptions; }
    public void setRoomOptions(RoomOptions options) { this.roomOptions = options; }
    public HostShareScreenControl getHostShareController() { return hostShareController; }
    public void setHostShareController(HostShareScreenControl control) { this.hostShareController = control; }
    public InMeetingView getInMeetingView() { return inMeetingView; }
    public void setInMeetingView(InMeetingView view) { this.inMeetingView = view; }
    public MeetingRootControl getRootControl() { return rootControl; }

    /**
     * The ShareContentRouter default methods read and mutate this instance through
     * getShareContentState.
     */
    private final ShareContentState shareContentState = new ShareContentState();
    private final ModuleProvider moduleProvider = new ModuleProvider();

    public ModuleProvider getModuleProvider() { return moduleProvider; }

    @Override public ShareContentState getShareContentState() { return shareContentState; }
    /**
     * Returns null before setRootControl is called. In that case getShareContentView caches
     * nothing, and getShareSession returns null.
     */
    @Override public android.view.View getShareView(com.ss.android.vc.meeting.module.viewmode.ViewModeControl.ShareType shareType) { return rootControl != null ? rootControl.getShareView(shareType) : null; }
    /**
     * Only a webinar attendee is refused. With no local participant, getMeetingRole gives
     * PARTICIPANT, so this returns true. isShareEnabled and requestPermission inherit the same
     * answer.
     */
    @Override public boolean canFollow() { return getMeetingRole() != ParticipantMeetingRole.WEBINAR_ATTENDEE; }
    public void setRootControl(MeetingRootControl rootControl) { this.rootControl = rootControl; }
    public ManageResultReceiver getReceiveLobbyControl() { return receiveLobbyControl; }
    public void setReceiveLobbyControl(ManageResultReceiver receiver) { this.receiveLobbyControl = receiver; }
    public RecordTipsControl getRecordTipsControl() { return recordTipsControl; }
    public void setRecordTipsControl(RecordTipsControl control) { this.recordTipsControl = control; }
    public Object getParent() { return parent; }
    public void setParent(Object parent) { this.parent = parent; }

    public DisplayMode getDisplayMode() { return displayMode; }
    public void setDisplayMode(DisplayMode mode) { this.displayMode = mode; }
    public ParticipantRole getParticipantRole() { return participantRole; }
    public void setParticipantRole(ParticipantRole role) { this.participantRole = role; }
    public String getMeetingLink() { return meetingLink; }
    public void setMeetingLink(String link) { this.meetingLink = link; }
    public String getCreatingId() { return creatingId; }
    public void setCreatingId(String id) { this.creatingId = id; }
    public int getMaxParticipants() { return maxParticipants; }
    public void setMaxParticipants(int max) { this.maxParticipants = max; }
    public boolean isViewerMode() { return viewerMode; }
    public void setViewerMode(boolean viewerMode) { this.viewerMode = viewerMode; }
    public boolean isPresenting() { return presenting; }
    public void setPresenting(boolean presenting) { this.presenting = presenting; }
    public boolean isOnTheCall() { return onTheCall; }
    public void setOnTheCall(boolean onTheCall) { this.onTheCall = onTheCall; }
    public boolean isMeetingEnded() { return meetingEnded; }
    public void setMeetingEnded(boolean ended) { this.meetingEnded = ended; }
    /** The live-streaming flag is the stream control's, so both answer alike. */
    public boolean isLiveStreaming() { return streamControl.isLiveStreaming(); }
    public void setLiveStreaming(boolean live) { streamControl.setLiveStreaming(live); }
    public boolean isAllMuted() { return allMuted; }
    public void setAllMuted(boolean allMuted) { this.allMuted = allMuted; }
    public boolean isAudioEnabled() { return audioEnabled; }
    public void setAudioEnabled(boolean enabled) { this.audioEnabled = enabled; }
    public boolean isInterpretationOn() { return interpretationOn; }
    public void setInterpretationOn(boolean on) { this.interpretationOn = on; }
    public boolean isLocked() { return locked; }
    /** The meeting is locked or unlocked; the status strip of its screen shows it. */
    public void setLocked(boolean locked) {
        this.locked = locked;
        // The flag always changes. The status panel is told to refresh its Lock item only when the
        // root control and its status panel both exist; otherwise the refresh is skipped without
        // error.
        if (rootControl != null && rootControl.getStatusPanelControl() != null) rootControl.getStatusPanelControl().updateItem(com.ss.android.vc.meeting.module.statuspanel.model.StatusPanelItemType.Lock);
    }
    public boolean isAudioOnly() { return audioOnly; }
    public void setAudioOnly(boolean audioOnly) { this.audioOnly = audioOnly; }

    /**
     * Chains through the model and its info model without null checks.
     */
    public String getMeetingSubject() { return infoHolder.getModel().getMeetingInfoModel().getTopic(); }
    /**
     * Returns the meeting number from the meeting info, not a person's name.
     */
    public String getDisplayName() { return infoHolder.getMeetingInfo().getMeetingNumber(); }
    public VideoChat.MeetingSource getMeetingSource() { return videoChat.getMeetingSource(); }
    public VideoChat.Type getMeetingType() { return videoChat.getType(); }
    /**
     * Returns the same value as getMeetingType.
     */
    public VideoChat.Type getType() { return videoChat.getType(); }
    /**
     * Returns the model's self entry, which may be null. The role methods below guard against that
     * case.
     */
    public Participant getLocalParticipant() { return infoHolder.getModel().getSelf(); }

    public ParticipantSettings getParticipantSettings() {
        Participant self = getLocalParticipant();
        return self != null ? self.getParticipantSettings() : null;
    }

    public boolean isLocalHost() {
        Participant self = getLocalParticipant();
        return self != null && self.is_host();
    }

    public boolean isCoHost() {
        Participant self = getLocalParticipant();
        return self != null && self.isCoHost();
    }

    /**
     * The checks run in order: host, then co-host, then webinar attendee. For example, a
     * participant for whom both is_host and isCoHost are true is reported as HOST. With no local
     * participant the result is PARTICIPANT.
     */
    public ParticipantMeetingRole getMeetingRole() {
        Participant self = getLocalParticipant();
        if (self == null) return ParticipantMeetingRole.PARTICIPANT;
        if (self.is_host()) return ParticipantMeetingRole.HOST;
        if (self.isCoHost()) return ParticipantMeetingRole.CO_HOST;
        return self.isWebinarAttendee() ? ParticipantMeetingRole.WEBINAR_ATTENDEE : ParticipantMeetingRole.PARTICIPANT;
    }

    public String getHostId() {
        // Builds a new HostRoleHelper over this session on each call. Returns null when no host is
        // found.
        Participant host = new HostRoleHelper(this).getHost();
        return host != null ? host.getId() : null;
    }

    public boolean isScreenSharing() {
        // Reads the follow model's screen-share data, not the share state's screenSharedData that
        // updateScreenSharedData writes.
        return infoHolder.getFollowModel().getScreenSharedData() != null;
    }

    public List<Participant> getParticipants() { return infoHolder.getModel().getParticipants(); }

    public void addEventListener(SessionEventListener listener) {
        // Duplicates are skipped by equals, so adding the same listener twice still produces one
        // call per event.
        if (!eventListeners.contains(listener)) eventListeners.add(listener);
    }

    public void sendEvent(int event, Object data) {
        // Calls listeners in the order they were added, on the caller's thread. An exception from
        // one listener ends the loop for the rest.
        for (SessionEventListener l : eventListeners) l.onSessionEvent(event, data);
    }

    /** Sends a call event under its state code. */
    public void sendEvent(CallEventBuilder args) {
        // The event number is the builder's stateCode and the builder itself is the data. For
        // example, a builder with stateCode 217 reaches listeners as event 217, but this overload
        // does not leave the meeting.
        sendEvent(args.stateCode, args);
    }

    /** Handles a call event the screen raised, as a call event of this meeting. */
    public void handleEvent(CallEventBuilder args) { sendCallEvent(args); }

    public void addUiListener(CallEventBuilder state) {
        // No duplicate check here, so a builder added twice is dispatched twice by
        // refreshMeetingState.
        uiListeners.add(state);
    }

    /** Tells each UI listener the meeting state changed, by its state code. */
    public void refreshMeetingState() {
        // Each builder dispatches its own stateCode, so different builders can raise different
        // events.
        for (CallEventBuilder b : uiListeners) b.dispatchEvent(b.stateCode);
    }

    public HostShareScreenControl getHostShareScreenControl() { return hostShareController; }
    public control.MeetingControl getMeetingControl() { return infoHolder.getMeetingControl(); }

    /**
     * One per session. isSpecial reads its enabled flag.
     */
    private final call.state.CallInfo callInfo = new call.state.CallInfo();

    /** The call state of this meeting (enabled while it is a direct call). */
    public call.state.CallInfo getCallInfo() { return callInfo; }

    /** State code of a call event that force-ends the meeting for this user. */
    public static final int STATE_FORCE_END = 217;

    /**
     * Returns the same object as getUserComponentContext.
     */
    public UserComponentContext userContext() { return userComponentContext; }
    public boolean isEnded() { return meetingEnded; }
    /** A direct call rather than a meeting. */
    public boolean isSpecial() { return callInfo.isEnabled(); }

    /** Sends a call event; a force-end leaves the meeting through the meeting backend. */
    public void sendCallEvent(CallEventBuilder args) {
        // Listeners are notified first, so they see the force-end event before the meeting is
        // left.
        sendEvent(args);
        // Only STATE_FORCE_END triggers leaveMeeting, which receives this meeting's id. Any other
        // state code is only broadcast.
        if (args.stateCode == STATE_FORCE_END) com.ss.android.vc.sdk.VcSdk.get().leaveMeeting(getMeetingId());
    }

    /**
     * Returns a new CallControl on each call.
     */
    public CallControl getCallControl() { return new CallControl(); }

    /** The call-level controls of the meeting's screen. */
    public final class CallControl {
        /**
         * Reads rootControl at call time, so a CallControl obtained before setRootControl still
         * finds the later root. Returns null when there is no root control.
         */
        public elvalin.ElvaLinControl getElvaLinControl() { return rootControl == null ? null : rootControl.find(elvalin.ElvaLinControl.class); }
    }

    /**
     * One per session, created with it and never replaced.
     */
    private final com.ss.android.vc.meeting.model.MeetingSpecificData meetingSpecificData = new com.ss.android.vc.meeting.model.MeetingSpecificData();

    public com.ss.android.vc.meeting.model.MeetingSpecificData getMeetingSpecificData() { return meetingSpecificData; }
}
