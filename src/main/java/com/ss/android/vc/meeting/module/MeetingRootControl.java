/*
 * The meeting screen's root: holds the meeting facade, the session and the screen, keeps the
 * module parts by class, and creates the modules the screen shows.
 */
package com.ss.android.vc.meeting.module;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ss.android.vc.entity.LanguageType;
import com.ss.android.vc.entity.follow.FollowInfo;
import com.ss.android.vc.entity.whiteboard.WhiteboardInfo;
import com.ss.android.vc.meeting.module.audiovideo.AudioMuteControl;
import com.ss.android.vc.meeting.module.breakoutroom.IBreakoutRoomControl;
import com.ss.android.vc.meeting.module.connection.connectstate.WeakNetworkStrategy;
import com.ss.android.vc.entity.ParticipantMeetingRole;
import com.ss.android.vc.common.utils.PermissionUtil;
import com.ss.android.vc.meeting.module.audiovideo.AudioVideoPresenter;
import com.ss.android.vc.meeting.module.audiovideo.AudioVideoViewControl;
import com.ss.android.vc.meeting.module.bottombar.BottomBar;
import com.ss.android.vc.meeting.module.audiovideo.MeetingAudioVideoDependency;
import com.ss.android.vc.meeting.module.hostsharescreen.HostShareScreenViewControl;
import com.ss.android.vc.meeting.module.multi.MultiMeetingViewHost;
import com.ss.android.vc.meeting.module.multi.fullscreenvideo.mvp.FullScreenVideoModel;
import com.ss.android.vc.meeting.module.multi.fullscreenvideo.mvp.FullScreenVideoPresenter;
import com.ss.android.vc.meeting.module.multi.fullscreenvideo.mvp.FullScreenVideoRouter;
import com.ss.android.vc.meeting.module.multi.fullscreenvideo.mvp.FullScreenVideoViewControl;
import com.ss.android.vc.meeting.module.mvp.MeetingView;
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade;
import com.ss.android.vc.meeting.module.vote.VoteControl;
import com.ss.android.vc.meeting.module.vote.VotePresenter;
import com.ss.android.vc.meeting.module.vote.VoteRouter;
import com.ss.android.vc.meeting.module.vote.VoteViewControl;
import com.ss.android.vc.framework.ui.immersed.ImmersedComposer;
import com.ss.android.vc.meeting.module.subtitle.realtime.mvp.RealtimeSubtitlePresenter;
import com.ss.android.vc.meeting.module.subtitle.realtime.mvp.SubtitleControl;
import com.ss.android.vc.meeting.module.subtitle.realtime.mvp.SubtitleRouter;
import com.ss.android.vc.meeting.module.subtitle.realtime.mvp.SubtitleViewControl;
import com.ss.android.vc.meeting.module.tipsinfo.mvp.TipsControl;
import com.ss.android.vc.meeting.module.tipsinfo.mvp.TipsInfoControl;
import com.ss.android.vc.meeting.module.tipsinfo.mvp.TipsPresenter;
import com.ss.android.vc.meeting.module.tipsinfo.mvp.TipsRouter;
import com.ss.android.vc.meeting.module.tipsinfo.mvp.TipsViewControl;
import com.ss.android.vc.meeting.module.topbar.TopBarControl;
import com.ss.android.vc.meeting.module.transcribe.status.TranscribeStatusControl;
import com.ss.android.vc.meeting.module.topbar.TopBarState;
import com.ss.android.vc.meeting.module.topbar.statusbar.StatusBarControl;
import com.ss.android.vc.meeting.module.topbar.statusbar.StatusBarDataProvider;
import com.ss.android.vc.meeting.module.topbar.statusbar.StatusBarLiveData;
import com.ss.android.vc.meeting.module.topbar.statusbar.StatusBarPresenter2;
import com.ss.android.vc.meeting.module.topbar.statusbar.UserKvStore;
import com.ss.android.vc.ui.inmeeting.immersed.InMeetingImmersedView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.meetingdetails.MeetingDetailsControl;
import app.meetingdetails.MeetingDetailsPresenter;
import app.meetingdetails.MeetingDetailsRouter;
import app.meetingdetails.MeetingDetailsView;
import app.meetingdetails.MeetingDetailsViewControl;
import meeting.MeetingSession;
import com.ss.android.vc.entity.MeetingAISummaryData;
import com.ss.android.vc.meeting.module.record.RecordViewControl;
import com.ss.android.vc.meeting.module.subtitle.realtime.mvp.RealtimeSubtitleView;
import com.ss.android.vc.module.inmeeting.controlpanel.repo.PanelRepo;
import elvalin.ElvaLinControl;
import elvalin.ElvaLinPresenter;
import elvalin.ElvaLinRouter;
import elvalin.ElvaLinViewControl;
import h16.RecordControl;
import h16.RecordPresenter;
import h16.RecordRouter;
import kotlin.Pair;
import meeting.ai.AiCombineControl;
import meeting.ai.AiCombinePresenter;
import meeting.ai.AiCombineRouter;
import meeting.ai.AiCombineViewControl;
import meeting.ai.AiPanelStateProvider;
import meeting.ai.AiSummaryControl;
import meeting.ai.AiSummaryPresenter;
import meeting.ai.AiSummaryRouter;
import meeting.ai.AiSummaryViewControl;
import meetinghost.MeetingViewHost;
import stream.StreamControl;

/**
 * Wires one meeting screen. createModules builds each module's control, view and presenter and
 * files them in two registries keyed by class: this root's parts (register/find) and the view
 * control's own. Later steps look up what earlier steps filed, so the order of calls inside
 * createModules must be kept; the received-share step, for instance, finds the grid control the
 * grid step filed. Each listener or slot this root sets on meeting-wide objects records its undo
 * in removals, which onScreenDestroy runs once. Most getters are lookups that return null for an
 * unregistered key.
 */
public class MeetingRootControl {
    /** A top bar: its title view and hiding it. */
    public interface TitleBar {
        View getTitleView();

        void hideTopBar();
    }

    public interface FloatingWindowControl {
        Boolean showFloatingWindow(Activity activity, long delayTime);

        /**
         * An int delay widens to long and goes to the long overload, so both take the same path;
         * e.g. 500 becomes 500L.
         */
        default Boolean showFloatingWindow(Activity activity, int delayTime) { return showFloatingWindow(activity, (long) delayTime); }

        /**
         * An alias of showFloatingWindow with a long delay.
         */
        default Boolean show(Activity activity, long delayTime) { return showFloatingWindow(activity, delayTime); }

        boolean isInFloatingWindow(Activity activity);
    }

    public interface NotesControl {
        boolean isNotesVisible();

        void setNotesVisible(boolean visible);

        /**
         * Active means visible unless an implementation overrides it.
         */
        default boolean isNotesActive() { return isNotesVisible(); }

        /**
         * Hiding only sets visibility to false.
         */
        default void hide() { setNotesVisible(false); }
    }

    public interface FollowControl {
        boolean isInFollow();

        boolean isFollowEnabled();

        Boolean isShareStarted();

        FollowInfo getFollowInfo();

        boolean isFollowMode();

        /**
         * By default, active means in follow, and loading and full screen are false unless
         * overridden.
         */
        default boolean isFollowActive() { return isInFollow(); }

        default boolean isFollowLoading() { return false; }

        default boolean isFullScreen() { return false; }

        /**
         * Boolean.TRUE.equals treats a null isShareStarted as not sharing, so there is no unboxing
         * NullPointerException.
         */
        default boolean isSharing() { return Boolean.TRUE.equals(isShareStarted()); }

        /**
         * Without an override, the latest info is whatever getFollowInfo returns.
         */
        default FollowInfo getLatestFollowInfo() { return getFollowInfo(); }

        default String getShareId() { return null; }

        default void setPopupsVisible(boolean visible) { }

        default void stopFollow() { }

        default void createDoc(com.ss.android.vc.entity.request.CreateDocEntityRequest.CreateDocType type, com.ss.android.vc.meeting.module.follow.CreateDocCallback callback) { }
    }

    public interface MeetingStateControl {
        int getParticipantLimit();

        WeakNetworkStrategy.NetworkState getWeakNetworkState();
    }

    public interface WhiteboardControl extends WhiteboardInfoSource {
        boolean isWhiteboardShowing();

        boolean isSharingWhiteboard();

        /**
         * The share aliases, isWhiteboardReady and isWhiteboardClosed all derive from the two
         * abstract flags; closed is exactly not showing.
         */
        default boolean isWhiteboardSharing() { return isSharingWhiteboard(); }

        default boolean isWhiteboardShared() { return isSharingWhiteboard(); }

        default boolean isWhiteboardReady() { return isWhiteboardShowing(); }

        default boolean isWhiteboardClosed() { return !isWhiteboardShowing(); }

        default void handleWhiteboard() { }

        default void refreshShareState() { }
    }

    public interface SketchControl {
        boolean isInSketch();

        boolean saveSketchHasChanged();

        boolean isSketchOn();
    }

    public interface SpeakerViewControl {
        boolean isSpeakerViewEnabled();
    }

    public interface DurationControl {
        void setMeetingDuration(long duration);
    }

    public interface InterpretationInfo {
        LanguageType getSourceLanguage();
    }

    public interface FullScreenVideoControl {
        boolean isViewVisible();
    }

    public interface TipPanelControl {
        boolean isShow();
    }

    /** Stops the meeting's AI (its summary). */
    public interface MeetingAiStopper {
        void stop();
    }

    public interface MyAiControl {
        void updateInputText(String text);

        /**
         * These defaults make a bare implementation report MyAI off and no tip, and ignore the
         * refresh and dismiss calls.
         */
        default boolean isMyAiEnabled() { return false; }

        default Pair<Boolean, Pair<String, com.ss.android.vc.entity.VcI18nKeyInfo>> getTipInfo() { return null; }

        default void refreshLiveList() { }

        default void hideAllPopups() { }

        default void dismissMenu() { }

        default void handleBreakoutEnd() { }

        default void clearPendingTips() { }
    }

    public interface TranscribeContentControl {
        boolean isShowing();
    }

    /** The meeting's count-down: its duration and the flags that show the timer, participant limit and minutes. */
    public static class CountDownModule {
        /**
         * Boxed fields stay null until set, so callers can tell an unset value from zero or false.
         */
        private Long meetingDuration;
        private Boolean showFlag;
        private Boolean participantFlag;
        private Boolean minutesFlag;

        public Long getMeetingDuration() { return meetingDuration; }
        public void updateDuration(Long duration) { this.meetingDuration = duration; }
        public Boolean getShowFlag() { return showFlag; }
        public void setShowFlag(Boolean flag) { this.showFlag = flag; }
        public Boolean getParticipantFlag() { return participantFlag; }
        public void setParticipantFlag(Boolean flag) { this.participantFlag = flag; }
        public Boolean getMinutesFlag() { return minutesFlag; }
        public void setMinutesFlag(Boolean flag) { this.minutesFlag = flag; }
    }

    /** The floating toolbar: its widgets' visibility, sizes and the space kept at the top. */
    public interface FloatingToolbarControl {
        void updateWidgetSize(com.ss.android.vc.meeting.module.floating.toolbar.position.FloatingToolbarWidgetType type, int bottomMargin, int height);

        void setWidgetShown(com.ss.android.vc.meeting.module.floating.toolbar.position.FloatingToolbarWidgetType type, boolean shown);

        void updateTopSpace(int originTopSpace, int minTopSpace);

        int getWidgetBottomMargin(com.ss.android.vc.meeting.module.floating.toolbar.position.FloatingToolbarWidgetType type);
    }

    public interface BottomBarControl {
        void refreshBottomBar();

        /** Whether interpretation switches channel automatically; null when unknown. */
        Boolean getAutoSwitchStatus();

        /** Whether the bottom bar is shown. */
        default boolean isShowing() { return false; }

        /**
         * An alias that goes to refreshBottomBar.
         */
        default void refresh() { refreshBottomBar(); }

        /** Whether reactions sit in the bottom bar. */
        default boolean isInBottomBar() { return false; }

        default void showPanel() { }

        default void setReactionCountFormat(String format) { }

        default void showNotify(Boolean show, String content, Boolean hasReactionHandUpNotify) { }

        default void updateNotifications(Boolean hasLobbyNotify, Boolean hasHandUpNotify, Boolean hasReactionHandUpNotify, Boolean hasLocalRecordingRequestNotify) { }
    }

    public interface InterpretationMenuControl {
        void refreshMenu();

        void refreshPanel();
    }

    public interface ImmersedControl {
        void setToolbarVisible(boolean visible);

        /** Adds a listener told of the immersive view's horizontal scrolls. */
        void addController(com.ss.android.vc.ui.inmeeting.immersed.ImmersedScrollListener controller);
    }

    public interface FeatureControl {
        boolean isFeatureEnabled();
    }

    public interface StatusPanelControl {
        void updateItem(com.ss.android.vc.meeting.module.statuspanel.model.StatusPanelItemType type);
    }

    public interface HostControl {
        com.ss.android.vc.entity.ByteviewUser getHostUser();
    }

    public interface InterpretationStatusControl {
        Boolean getInterpretationStatus();
    }

    public interface InterpretationPanelControl {
        void hidePanel();
    }

    /** The bottom bar's view as other modules drive it: notify badges, the selected tab and its panel data. */
    public interface BottomBarViewAccess {
        void updateNotifyState(Boolean hasLobbyNotify, Boolean hasHandUpNotify, Boolean hasReactionHandUpNotify, Boolean hasLocalRecordingRequestNotify);

        void switchTab(int tabIndex);

        PanelRepo getPanelRepo();

        void closeMyAi();
    }

    /** The My AI view as the AI summary modules use it. */
    public interface MyAiView {
        boolean isMyAiEnabled();

        void hideSummaryCard();

        MeetingAISummaryData getSummaryData();

        boolean isTranscribing();

        void hideAllPopups();

        Pair<Pair<String, Long>, Boolean> getPendingTipInfo();

        boolean isSummaryInProgress();

        void dismissMenu();

        void openMyAiPage(String source);
    }

    public interface FollowInfoSource {
        FollowInfo getFollowInfo();
    }

    /** What the local user may do in the meeting: vote, and publish votes. */
    public interface MeetingPermission {
        boolean canVote();

        boolean canPublishVote();
    }

    /** Re-reads the microphone and camera state (permissions) into the local participant. */
    public interface DeviceController {
        void refreshDeviceState(boolean isRefreshAudio, boolean isRefreshCamera);
    }

    /** The webinar top bar's mute indicator. */
    public interface WebinarTopBar {
        void updateMuteStatus(boolean mute);
    }

    /** The enterprise phone call panel, told of the local mute. */
    public interface EnterprisePhoneView {
        void onMuteChanged(boolean isMuted);
    }

    /** The participant grid, told when a participant's RTC stream changed. */
    public interface GridContent {
        void onRtcJoinChanged(String rtcJoinId);
    }

    /** The meeting settings panel. */
    public interface SettingControl {
        void dismissSettings();

        /** Whether the meeting content shows a share; null when unknown. */
        default Boolean isInShareMode() { return null; }

        /** Whether the meeting is a webinar; null when unknown. */
        default Boolean isWebinar() { return null; }

        /** The meeting's video chat setting; null when unknown. */
        default com.ss.android.vc.lark.setting.VideoChatSetting getVideoChatSetting() { return null; }
    }

    /** The stage (speaker view) area. */
    /** The participant shown as the current one (the active speaker) and whether they talk. */
    public interface CurrentUserControl {
        com.ss.android.vc.entity.ByteviewUser getUser();

        /**
         * The current user defaults to getUser.
         */
        default com.ss.android.vc.entity.ByteviewUser getCurrentUser() { return getUser(); }

        boolean isTalking();
    }

    /** Hiding the participants without video from the grid. */
    public interface HideNonVideoControl {
        boolean isActive();
    }

    /** The grid's state: page loading and full-screen video. */
    public interface GridStateControl {
        boolean isPageLoading();

        boolean isFullScreenVideoEnabled();
    }

    /** The grid's page count as the paging reports it. */
    public interface GridPageControl {
        Integer getPageCountValue();
    }

    public interface AudioControl {
        boolean isAudioEnabled();
    }

    /** A received screen share: whether one is shown and whether it is a whiteboard. */
    public interface ReceiveScreenControl {
        boolean isSharing();

        boolean isWhiteboardMode();
    }

    /** An overlay over the meeting content: whether it shows. */
    public interface OverlayControl {
        boolean isShow();
    }

    /** The in-meeting chat: its translation target language and the input's memory text. */
    public interface ChatControl {
        String getTargetLanguage();

        void showMemoryText(String text);

        /**
         * Zero unless the implementation counts unread messages.
         */
        default int getUnreadCount() { return 0; }
    }

    public interface StageControl {
        boolean isStageVisible();
    }

    /** The floating toolbar over the meeting content. */
    public interface ToolbarControl {
        void setToolbarVisible(boolean visible);
    }

    /** The whiteboard's view on the screen. */
    public interface WhiteboardView {
        boolean isShow();
    }

    /** The screen-share content view: whether the local user's share is the one shown. */
    public interface ScreenShareViewControl {
        boolean isLocalSharing();
    }

    /** The main stage, which can toggle between grid and speaker. */
    public interface MainStageControl {
        void toggleWithAnimation(boolean withAnimation);
    }

    /** The current (local) user of the meeting screen. */
    public interface UserControl {
        com.ss.android.vc.entity.ByteviewUser getCurrentUser();
    }

    /** The connection state listeners and each participant's network status (good unless reported). */
    public static class ConnectStateControl {
        /**
         * Copy-on-write, so pushes can iterate while listeners are added or removed. Null
         * listeners are ignored, and an equal listener is added once.
         */
        private final java.util.concurrent.CopyOnWriteArrayList<com.ss.android.vc.meeting.module.connection.connectstate.ConnectStateListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
        /**
         * The status per rtcJoinId. ConcurrentHashMap rejects null keys and values, so
         * setWeakNetworkStatus with a null id or status throws NullPointerException.
         */
        private final Map<String, com.ss.android.vc.meeting.module.connection.connectstate.WeakNetworkStrategy.NetworkStatus> statuses = new java.util.concurrent.ConcurrentHashMap<>();

        public void addConnectStateListener(com.ss.android.vc.meeting.module.connection.connectstate.ConnectStateListener listener) { if (listener != null) listeners.addIfAbsent(listener); }
        public void removeConnectStateListener(com.ss.android.vc.meeting.module.connection.connectstate.ConnectStateListener listener) { listeners.remove(listener); }
        /**
         * A copy, so callers iterating it are not affected by later adds or removes.
         */
        public List<com.ss.android.vc.meeting.module.connection.connectstate.ConnectStateListener> getListeners() { return new ArrayList<>(listeners); }
        public void setWeakNetworkStatus(String rtcJoinId, com.ss.android.vc.meeting.module.connection.connectstate.WeakNetworkStrategy.NetworkStatus status) { statuses.put(rtcJoinId, status); }

        public com.ss.android.vc.meeting.module.connection.connectstate.WeakNetworkStrategy.NetworkStatus getWeakNetworkStatus(String rtcJoinId) {
            // A null id, or an id never reported, reads as GOOD; e.g. after a push that gave only
            // "a" a status, asking for "b" gives GOOD.
            com.ss.android.vc.meeting.module.connection.connectstate.WeakNetworkStrategy.NetworkStatus s = rtcJoinId == null ? null : statuses.get(rtcJoinId);
            return s != null ? s : com.ss.android.vc.meeting.module.connection.connectstate.WeakNetworkStrategy.NetworkStatus.GOOD;
        }
    }

    public interface WhiteboardInfoSource {
        WhiteboardInfo getWhiteboardInfo();
    }

    /** The local mic and camera as the bottom bar changes them. */
    public interface AudioVideoControl {
        boolean isMicMuted();

        void setAudioMute(boolean isMute, boolean requestByHost);

        void notifyServerChangeLocalAudioWithToast(boolean isMute, boolean requestByHost, boolean showToastInResponse);

        void notifyUIChangeLocalAudio(boolean isMuted, boolean isInit);

        void setVideoMute(boolean isMuted, boolean requestByHost);

        void setVideoMuteUi(boolean isMuted);

        void notifyUIChangeLocalVideo(boolean isMuted, boolean isInit);

        void resetAudioState();

        void setAudioEnabled(boolean enabled);
    }

    /** Captions: on, enabled, and a refresh of their menu. */
    public interface CaptionControl {
        boolean isCaptionOn();

        boolean isEnabled();

        void refresh();
    }

    public interface CompanyInfoControl {
        boolean isEnabled();
    }

    public interface GuideTipControl {
        void showGuideTip(View anchorView, com.ss.android.vc.lark.guidetips.VideoChatGuideConstants.GuideType guideType, boolean mobileLandscape);
    }

    /** The bar's "more" menu. */
    public interface MoreMenuControl {
        void resetLayout();

        void setMoreVisible(boolean visible);

        void showMoreMenu(View anchor, String source);

        void showMoreMenuFrom(String source, View anchor);
    }

    public interface RecordStateControl {
        boolean isEnabled();
    }

    /** The meeting settings as the bar reaches them. */
    public interface SettingController {
        void dismiss();

        void setMirrorSwitch(boolean on);
    }

    public interface ToolbarActionControl {
        void trigger();
    }

    /** The scene switch between the meeting's pages. */
    public interface SceneListener {
        void switchScene(boolean withAnimation, boolean transferScene);

        boolean isTransferring();
    }

    public interface RealtimeSubtitleControl {
        void requestSubtitleSupport(callback.ResultCallback<Boolean> callback);
    }

    /**
     * Meeting-wide state this root reads and adds listeners to; those additions are undone through
     * removals.
     */
    private final MeetingSession session;
    /**
     * The screen: views are created with it as their context, and the floating window observes its
     * lifecycle.
     */
    private final Activity activity;
    private final MeetingFacade meetingFacade;
    /**
     * Set by createBottomBar and null before it runs, which onScreenStart checks. The push
     * receivers, the share-prompt step and registerBarControls read this field directly.
     */
    private com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveBottomBarViewControl bottomBarViewControl;
    /**
     * Keyed by the exact class passed to register, so find only hits with that same class object.
     * A part registered as TipsInfoControl is not found as TipsControl. LinkedHashMap keeps
     * insertion order.
     */
    private final Map<Class<?>, Object> parts = new LinkedHashMap<>();
    /**
     * Set only from outside through setWebinarLiveTopBar; null until then.
     */
    private TitleBar webinarLiveTopBar;
    /**
     * Views told of onStart and onResume; only the audio-video view is added to it.
     */
    private final List<MeetingView<?>> meetingViews = new ArrayList<>();
    /** Undoes the listeners this root and its modules added to the session and the meeting manager; run when its screen goes. */
    private final List<Runnable> removals = new ArrayList<>();
    /** The view each share type shows in: the whiteboard's board, the received share's container, the follow box. */
    private final Map<com.ss.android.vc.meeting.module.viewmode.ViewModeControl.ShareType, View> shareViews = new java.util.EnumMap<>(com.ss.android.vc.meeting.module.viewmode.ViewModeControl.ShareType.class);
    /**
     * Owned by this root; its count-down fields stay null until set.
     */
    private final CountDownModule countDownModule = new CountDownModule();
    /**
     * Grid page changes reach the received-share module through the listener added in
     * createReceiveScreenModule.
     */
    private final modulelistener.PageListenerManager pageListenerManager = new modulelistener.PageListenerManager();

    public MeetingRootControl(MeetingSession session, Activity activity, MeetingFacade meetingFacade) {
        this.session = session;
        this.activity = activity;
        this.meetingFacade = meetingFacade;
    }

    /**
     * A second register under the same class replaces the first; joinPanels relies on this to wrap
     * the DeviceController registered earlier.
     */
    public <T> void register(Class<T> cls, T part) {
        parts.put(cls, part);
    }

    /**
     * Null when nothing is filed under that key; cls.cast passes null through, so a missing part
     * throws no exception.
     */
    public <T> T find(Class<T> cls) {
        return cls.cast(parts.get(cls));
    }

    /** Creates the meeting details module over the view control's container. */
    public void createModules(VcRootViewControl rootViewControl) {
        // The details control goes into the root's parts, while the presenter, view and view
        // control go into the view control's registry, so each must be looked up in the right one.
        MeetingDetailsControl control = new MeetingDetailsControl(meetingFacade, new MeetingDetailsRouter(this));
        MeetingDetailsView view = new MeetingDetailsView(rootViewControl.getContainer());
        MeetingDetailsViewControl router = new MeetingDetailsViewControl(this, rootViewControl);
        MeetingDetailsPresenter presenter = new MeetingDetailsPresenter(rootViewControl.getContainer(), control, view, router);
        view.setDelegate(presenter);
        register(MeetingDetailsControl.class, control);
        rootViewControl.register(MeetingDetailsPresenter.class, presenter);
        rootViewControl.register(MeetingDetailsView.class, view);
        rootViewControl.register(MeetingDetailsViewControl.class, router);
        // Order matters. The bars come first because later steps find the status presenter, tips
        // and immersive composer. The grid comes before the received share, which finds the grid
        // control and view. The whiteboard view comes before registerStageControls, which finds
        // it. The feature modules come before createMyAI, which takes their AI summary presenter.
        // The bar steps come before the steps that read bottomBarViewControl.
        createBars(rootViewControl);
        createMeetingModules(rootViewControl);
        createFeatureModules(rootViewControl);
        createBottomBar(rootViewControl);
        createReactionModule(rootViewControl);
        createFollowModule(rootViewControl);
        createGridContentModule(rootViewControl);
        createReceiveScreenModule(rootViewControl);
        createWhiteboardView(rootViewControl);
        createShareContentModule(rootViewControl);
        createCallMe(rootViewControl);
        createBottomBarControl2(rootViewControl);
        createMyAI(rootViewControl);
        joinSharePromptAndVotes(rootViewControl);
        registerPanelControls(rootViewControl);
        joinStatusStrip(rootViewControl);
        registerBarControls(rootViewControl);
        registerStageControls(rootViewControl);
        registerViewContracts(rootViewControl);
        // Push receivers come late because they look up the chat view from createBottomBarControl2
        // and the tips view from createBars.
        joinPushReceivers(rootViewControl);
        // Last, because joinPanels wraps the DeviceController from createMeetingModules and needs
        // the ring, interpretation, received-share and AI views created above.
        joinPanels(rootViewControl);
    }

    /**
     * The receivers the meeting's pushes reach, each over the module that shows it: remote network
     * status to the connection state (the tiles hear it), RTC messages to the tips banner, chat
     * messages to the bar's chat badge (unless the chat is open), lobby results to the lobby, the
     * meeting's chat key from its security setting, and the pushed chat permission to the video
     * chat's attendee permission.
     */
    private void joinPushReceivers(VcRootViewControl rootViewControl) {
        // Session modules are meeting-wide slots; each receiver put here is cleared on destroy
        // only if it is still the one set.
        meeting.MeetingModules modules = session.getModules();
        ConnectStateControl connectState = getConnectStateControl();
        // Each push stores a status per rtcJoinId, mapped from its quality by fromQuality, then
        // tells every listener with true. The status-strip listener then reads the local
        // participant's entry.
        modules.connectStateControl = data -> {
            for (Map.Entry<String, Integer> e : data.getQualityByRtcJoinId().entrySet()) {
                connectState.setWeakNetworkStatus(e.getKey(), WeakNetworkStrategy.NetworkStatus.fromQuality(e.getValue()));
            }
            // Iterates a copy, so a listener that adds or removes listeners during the call does
            // not disturb the loop.
            for (com.ss.android.vc.meeting.module.connection.connectstate.ConnectStateListener l : connectState.getListeners()) l.onConnectStateChanged(true);
        };
        // Looked up once here; the receiver keeps this instance.
        TipsViewControl tips = rootViewControl.findViewControl(TipsViewControl.class);
        modules.rtcMessageControl = data -> {
            // Messages for another meeting id are dropped.
            if (!session.getMeetingId().equals(data.getMeetingId())) return;
            com.ss.android.vc.entity.VcMsgInfo info = new com.ss.android.vc.entity.VcMsgInfo();
            info.setMessage(data.getMessage());
            // The banner is updated through runOnUiThread, whatever thread delivered the push.
            com.ss.android.vc.common.utils.ThreadUtils.runOnUiThread(() -> tips.showMsgInfo(info));
        };
        com.ss.android.vc.meeting.module.chat.mvp.ChatView chat = rootViewControl.findViewControl(com.ss.android.vc.meeting.module.chat.mvp.ChatView.class);
        modules.chatPresenter = (messages, expiredPosition) -> {
            // Messages always reach the chat view; only the badge count depends on the chat
            // status.
            chat.addMessages(messages);
            // A live chat status of 1 skips counting and leaves the unread count as it was.
            if (chat.getLiveChatStatus() == 1) return;
            int received = 0;
            // Only TEXT messages with content count: three messages, two of them text with
            // content, raise the count by two.
            for (interaction.InteractionMessage m : messages) {
                if (m.getType() == com.ss.android.vc.meeting.module.reaction.entity.InteractionMessageType.TEXT && m.getContent() != null) received++;
            }
            // The unread total lives in the session's meeting control, not in this root. The bar
            // shows it with the other two counts at 0.
            control.MeetingControl meeting = getMeetingControl();
            meeting.setUnreadCount(meeting.getUnreadCount() + received);
            bottomBarViewControl.setUnreadCount(new com.ss.android.vc.meeting.module.bottombar.UnreadCount(meeting.getUnreadCount(), 0, 0));
        };
        session.setReceiveLobbyControl(session.getMeetingData().getLobbyData());
        // Read once, at wiring time.
        modules.encryptInfo = session.getSecuritySetting().getEncryptInfo();
        modules.videoSettingControl = setting -> {
            com.ss.android.vc.entity.VideoChat videoChat = session.getVideoChat();
            // A video chat without settings gets an empty VideoChatSettings before the permission
            // is written into it.
            if (videoChat.getVideoChatSettings() == null) videoChat.setVideoChatSettings(new com.ss.android.vc.entity.VideoChatSettings());
            videoChat.getVideoChatSettings().getAttendeePermission().setAllowSendMessage(setting.isAllowSendMessage());
        };
        // The exact receivers are captured so the removal can tell whether a later screen replaced
        // them; a slot is cleared only while it still holds this root's receiver.
        meeting.MeetingModules.ConnectStateControl myConnectState = modules.connectStateControl;
        meeting.MeetingModules.RtcMessageControl myRtcMessage = modules.rtcMessageControl;
        meeting.MeetingModules.ChatPresenter myChat = modules.chatPresenter;
        meeting.MeetingModules.SettingControl myVideoSetting = modules.videoSettingControl;
        removals.add(() -> {
            if (modules.connectStateControl == myConnectState) modules.connectStateControl = null;
            if (modules.rtcMessageControl == myRtcMessage) modules.rtcMessageControl = null;
            if (modules.chatPresenter == myChat) modules.chatPresenter = null;
            if (modules.videoSettingControl == myVideoSetting) modules.videoSettingControl = null;
        });
    }

    /**
     * The panels the meeting's own events open: the meeting details; the busy ring for a meeting
     * joined with a caller, following the device refreshes; a language picked in the interpretation
     * panel goes to the interpretation router. A share arriving in the in-meeting info sets the received share's
     * partial watermark; a live stream starting there is told as a live-record event and shows the
     * live meeting's info. Opening the MyAI page opens the combined AI panel on its MyAI tab and has
     * the AI summary fetched again.
     */
    private void joinPanels(VcRootViewControl rootViewControl) {
        joinMeetingDetails(rootViewControl);
        // The ring control from createFeatureModules.
        ElvaLinControl ring = find(ElvaLinControl.class);
        // Read before the register below; looked up afterwards, it would return the wrapper
        // itself, and the wrapper would call itself.
        DeviceController devices = getDeviceController();
        // Replaces the DeviceController key. The permission-reading controller runs first, then
        // the ring refreshes its audio and camera with the same flags.
        register(DeviceController.class, (audio, camera) -> {
            devices.refreshDeviceState(audio, camera);
            ring.refreshAudioCamera(audio, camera);
        });
        // The ring is shown once, at wiring, when a single or multi caller exists.
        if (session.getCallerInfo().getSingleCallerUser() != null || session.getCallerInfo().getMultiCaller() != null) ring.showElvaLin();
        // Dismissed the first time the meeting manager's meetings change after the session ended.
        onMeetingEnd(() -> com.ss.android.vc.meeting.module.elvalin.ElvaLinManager.getInstance().dismiss(session));
        // A Kotlin function type, so the lambda returns Unit.
        rootViewControl.findViewControl(interpretation.InterpretationViewControl.class).setOnLanguagePicked(language -> {
            rootViewControl.findPresenter(interpretation.InterpretationPresenter.class).getRouter().setInterpreterLanguage(language);
            return kotlin.Unit.INSTANCE;
        });
        com.ss.android.vc.meeting.module.receivescreen.ReceiveScreenEmbedModule share = rootViewControl.findViewControl(com.ss.android.vc.meeting.module.receivescreen.ReceiveScreenEmbedModule.class);
        // Starts hidden and is filed as MeetingInfoViewImpl for the presenter created when the
        // meeting goes live.
        android.widget.TextView liveInfo = new android.widget.TextView(activity);
        liveInfo.setVisibility(View.GONE);
        rootViewControl.getContainer().addView(liveInfo);
        rootViewControl.register(meetinginfo.MeetingInfoViewImpl.class, new meetinginfo.MeetingInfoViewImpl(liveInfo));
        addInMeetingListener(new com.ss.android.vc.meeting.model.FollowModel.FollowModelListener() {
            @Override
            public void onInMeetingInfoChanged(com.ss.android.vc.entity.VideoChatInMeetingInfo info) {
                // Runs on every in-meeting change and once at wiring. The partial watermark
                // applies only when the share container is a FrameLayout.
                if (share.getContainer() instanceof android.widget.FrameLayout) meeting.view.WaterMarkUtil.INSTANCE.updatePartialWatermark(
                        meeting.view.WaterMarkUtil.INSTANCE.isWatermarkOpen(meetingFacade), (android.widget.FrameLayout) share.getContainer());
                // Live needs live info that reports isLive; a null info or null live info counts
                // as not live.
                boolean live = info != null && info.getLiveInfo() != null && info.getLiveInfo().isLive();
                // The live-record event is sent only when the flag differs from the session's; the
                // session flag is updated first, and -1L is sent with it.
                if (live != session.isLiveStreaming()) {
                    session.setLiveStreaming(live);
                    app.liverecord.LiveRecordEvent.INSTANCE.send(new app.liverecord.LiveRecordData(com.ss.android.vc.meeting.module.follow.agent.pad.Type.LIVE, live, -1L));
                }
                // Returns when the view already matches. Going live from hidden shows the view and
                // creates a presenter; a second live push returns here; going off only hides the
                // view.
                if (live == (liveInfo.getVisibility() == View.VISIBLE)) return;
                liveInfo.setVisibility(live ? View.VISIBLE : View.GONE);
                if (live) new meetinginfo.MeetingInfoPresenter(new meetinginfo.MeetingInfoModelImpl(session.getMeetingId(), true),
                        rootViewControl.findViewControl(meetinginfo.MeetingInfoViewImpl.class)).create();
            }
        });
        // The AI panel is found once; the MyAI page callback selects its MyAI tab.
        AiCombineViewControl aiPanel = rootViewControl.findViewControl(AiCombineViewControl.class);
        rootViewControl.findViewControl(com.ss.android.vc.meeting.module.myai.mvp.MyAIViewControl.class).setOnPageOpened(() -> {
            aiPanel.selectTab(AiCombineViewControl.TAB_MY_AI);
            // The summary control is looked up each time the page opens.
            getAiSummaryControl().onSummaryRefresh();
        });
    }

    /** The details panel refreshes on in-meeting changes and topic pushes (the title follows the topic), and a tap on it hides it. */
    private void joinMeetingDetails(VcRootViewControl rootViewControl) {
        // Found in the root's parts, where createModules filed it.
        MeetingDetailsControl details = getMeetingDetailsControl();
        // A tap anywhere on the panel calls onDetailsHidden.
        rootViewControl.findViewControl(MeetingDetailsView.class).getPanel().setOnClickListener(v -> details.onDetailsHidden());
        addInMeetingListener(new com.ss.android.vc.meeting.model.FollowModel.FollowModelListener() {
            @Override
            public void onInMeetingInfoChanged(com.ss.android.vc.entity.VideoChatInMeetingInfo info) { details.onDetailsRefresh(); }
        });
        // Looked up once. It is null when no TitleBar part is registered, and then a topic push
        // only refreshes the details.
        TitleBar title = getTopBar();
        com.ss.android.vc.meeting.model.MeetingInfoModel.Listener onTopic = topic -> {
            // The title updates only for a non-null topic and a TextView title view; its text
            // comes from titleOf with the session.
            if (title != null && topic != null && title.getTitleView() instanceof android.widget.TextView) ((android.widget.TextView) title.getTitleView()).setText(com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity.titleOf(session, topic));
            details.onDetailsRefresh();
        };
        session.getMeetingData().getMeetingInfoModel().addListener(onTopic);
        // The topic listener sits on the session's meeting info model, so it is removed on
        // destroy.
        removals.add(() -> session.getMeetingData().getMeetingInfoModel().removeListener(onTopic));
    }

    /** Adds a listener to the session's in-meeting info for as long as this root's screen lives, handing it the current info once. */
    private void addInMeetingListener(com.ss.android.vc.meeting.model.FollowModel.FollowModelListener listener) {
        com.ss.android.vc.meeting.model.FollowModel model = session.getInfoHolder().getFollowModel();
        // The listener is added first, then handed the current info once, only when there is some;
        // removals takes it off again.
        model.addListener(listener);
        removals.add(() -> model.removeListener(listener));
        if (model.getInMeetingInfo() != null) listener.onInMeetingInfoChanged(model.getInMeetingInfo());
    }

    /** As above, for a listener that takes the changed in-meeting info alone. */
    private void addInMeetingListener(java.util.function.Consumer<com.ss.android.vc.entity.VideoChatInMeetingInfo> onChanged) {
        // Wraps the consumer as a FollowModelListener, so the same add, replay and removal apply.
        addInMeetingListener(new com.ss.android.vc.meeting.model.FollowModel.FollowModelListener() {
            @Override public void onInMeetingInfoChanged(com.ss.android.vc.entity.VideoChatInMeetingInfo info) { onChanged.accept(info); }
        });
    }

    /** The listener hears the meeting's participant changes until this root's screen goes. */
    private void addMeetingEventListener(com.ss.android.vc.meeting.model.MeetingModel.MeetingEventListener listener) {
        // Registered through the facade and taken off through it on destroy.
        meetingFacade.addMeetingEventListener(listener);
        removals.add(() -> meetingFacade.removeMeetingEventListener(listener));
    }

    /** The view contracts other modules reach through the root: the status strip answers as the StatusBarView (MyAI's listening state), the top bar state as the TopBarPresenter (call-me's audio mode). */
    private void registerViewContracts(VcRootViewControl rootViewControl) {
        // TopBarState from the root's parts goes into the view registry under TopBarPresenter.
        rootViewControl.register(com.ss.android.vc.meeting.module.topbar.TopBarPresenter.class, find(TopBarState.class));
        // The reverse: the status-strip view from the view registry goes into the root's parts,
        // where getStatusBarView finds it.
        register(com.ss.android.vc.meeting.module.topbar.statusbar.StatusBarView.class, rootViewControl.findViewControl(UserKvStore.class));
    }

    /** The whiteboard's view over the container, hidden until a whiteboard shows; the call-me router finds it as the WhiteboardMvpView. */
    private void createWhiteboardView(VcRootViewControl rootViewControl) {
        com.ss.android.vc.meeting.module.multi.whiteboard.WhiteboardViewControl whiteboard = new com.ss.android.vc.meeting.module.multi.whiteboard.WhiteboardViewControl(rootViewControl.getContainer());
        // Attached before its board view is filed as the WHITEBOARD share view.
        whiteboard.onWhiteboardAttached();
        shareViews.put(com.ss.android.vc.meeting.module.viewmode.ViewModeControl.ShareType.WHITEBOARD, whiteboard.getWhiteboardView());
        rootViewControl.register(com.ss.android.vc.meeting.module.multi.whiteboard.WhiteboardViewControl.class, whiteboard);
    }

    /** The parts other modules reach for interpretation, the status strip, tips, recording, subtitles and the bar's settings, over the modules created above. */
    private void registerPanelControls(VcRootViewControl rootViewControl) {
        // Both are found now; the closures below keep these instances.
        interpretation.InterpretationControl interpreting = find(interpretation.InterpretationControl.class);
        interpretation.InterpretationViewControl interpretationView = rootViewControl.findViewControl(interpretation.InterpretationViewControl.class);
        // A fresh layout object, registered as the floating toolbar control.
        register(FloatingToolbarControl.class, new com.ss.android.vc.meeting.module.floating.toolbar.position.FloatingToolbarLayout());
        // Refreshing either the menu or the panel only re-announces the current channel to the
        // view as a new LanguageType.
        Runnable showChannel = () -> {
            LanguageType channel = new LanguageType();
            channel.setLanguageType(interpreting.getChannel());
            interpretationView.onInterpreterLanguageChanged(channel);
        };
        register(InterpretationMenuControl.class, new InterpretationMenuControl() {
            @Override public void refreshMenu() { showChannel.run(); }
            @Override public void refreshPanel() { showChannel.run(); }
        });
        register(InterpretationPanelControl.class, () -> interpretationView.setInterpretationPanelVisible(false));
        register(InterpretationInfo.class, interpretationView::getSourceLanguage);
        // Read at call time from the follow model; null when there is no in-meeting info or no
        // interpretation setting.
        register(InterpretationStatusControl.class, () -> {
            com.ss.android.vc.entity.VideoChatInMeetingInfo info = session.getInfoHolder().getFollowModel().getInMeetingInfo();
            return info == null || info.getInterpretationSettingEntity() == null ? null : info.getInterpretationSettingEntity().isOpenInterpretation();
        });
        StatusBarPresenter2 status = rootViewControl.findPresenter(StatusBarPresenter2.class);
        // Interpretation refreshes the state and target language, Lock refreshes the lock, and any
        // other item type redraws the whole strip with true.
        register(StatusPanelControl.class, type -> {
            if (type == com.ss.android.vc.meeting.module.statuspanel.model.StatusPanelItemType.Interpretation) {
                status.updateInterpretationState(status.isInterpretationOn());
                status.showLanguageType(status.getTargetLanguage());
            } else if (type == com.ss.android.vc.meeting.module.statuspanel.model.StatusPanelItemType.Lock) {
                status.updateLockState(status.isMeetingLocked());
            } else {
                status.refreshStatusBar(true);
            }
        });
        // Method references: status is bound now, and status.getRouter() is called once here, when
        // the reference is made.
        register(DurationControl.class, status::updateDuration);
        register(GuideTipControl.class, status.getRouter()::showGuideTip);
        // The TipsInfoControl part is the TipsControl from createBars, hence the cast.
        register(TipPanelControl.class, ((TipsControl) find(TipsInfoControl.class))::isTipsVisible);
        // Built now, so the screen's lifecycle observer is added here; the breakout controller
        // holds the float state.
        register(FloatingWindowControl.class, new MeetingFloatingWindow(activity, meetingFacade.getBreakoutController()));
        // Uses the record control found now; the state answers isRecordEnabled.
        register(RecordStateControl.class, find(RecordControl.class)::isRecordEnabled);
        register(EnterprisePhoneView.class, new com.ss.android.vc.meeting.module.audiovideo.EnterprisePhonePanel());
        // Filed in the view registry; the transcribe content counts as showing only while its
        // status is TRANSCRIPT_ON.
        com.ss.android.vc.meeting.module.transcribe.content.TranscribeContentRouter transcribeContent = new com.ss.android.vc.meeting.module.transcribe.content.TranscribeContentRouter(this, rootViewControl);
        rootViewControl.register(com.ss.android.vc.meeting.module.transcribe.content.TranscribeContentRouter.class, transcribeContent);
        register(TranscribeContentControl.class, () -> transcribeContent.getStatus() == com.ss.android.vc.entity.InMeetingData.TranscribeStatusData.Status.TRANSCRIPT_ON);
        // One controller under three keys, and also the session's subtitle slot, which is cleared
        // on destroy only if it still holds this controller.
        com.ss.android.vc.meeting.module.subtitle.realtime.mvp.RealtimeSubtitleController subtitles =
                new com.ss.android.vc.meeting.module.subtitle.realtime.mvp.RealtimeSubtitleController(this, rootViewControl.findPresenter(RealtimeSubtitlePresenter.class));
        register(RealtimeSubtitleView.class, subtitles);
        register(RealtimeSubtitleControl.class, subtitles);
        register(CaptionControl.class, subtitles);
        session.getModules().realtimeSubtitleView = subtitles;
        removals.add(() -> { if (session.getModules().realtimeSubtitleView == subtitles) session.getModules().realtimeSubtitleView = null; });
        register(SceneListener.class, new SceneListener() {
            private boolean transferring;

            @Override
            public void switchScene(boolean withAnimation, boolean transferScene) {
                // Looked up on each call; with no main stage, only the transfer flag changes.
                MainStageControl stage = getMainStageControl();
                if (stage != null) stage.toggleWithAnimation(withAnimation);
                // Transferring only for an animated transfer: switchScene(true, true) sets it for
                // 300 ms, and switchScene(false, true) clears it at once.
                transferring = transferScene && withAnimation;
                if (transferring) rootViewControl.getContainer().postDelayed(() -> transferring = false, 300L);
            }

            @Override
            public boolean isTransferring() { return transferring; }
        });
        register(SettingController.class, new SettingController() {
            @Override
            public void dismiss() {
                // Looked up on each call; nothing happens without a setting control.
                SettingControl settings = getSettingControl();
                if (settings != null) settings.dismissSettings();
            }

            @Override
            public void setMirrorSwitch(boolean on) {
                // The mirror switch goes through the bar router registered in
                // createBottomBarPresenter.
                rootViewControl.findViewControl(com.ss.android.vc.meeting.module.bottombar.BottomBarRouter.class).setMirrorSwitch(on);
            }
        });
        register(FeatureControl.class, session::isShareEnabled);
        // Null when the host helper has no host.
        register(HostControl.class, () -> {
            com.ss.android.vc.entity.Participant host = meetingFacade.getHostHelper().getHost();
            return host == null ? null : host.getByteviewUser();
        });
        // Null while the session has no local participant.
        register(UserControl.class, () -> session.getLocalParticipant() == null ? null : session.getLocalParticipant().getByteviewUser());
    }

    /**
     * The status strip follows its sources: the meeting's running time ticks each second from its
     * start, the local participant's network quality shows as the network icon, and the minutes
     * status of the in-meeting info shows as the minutes item when it changes (recording and lock reach it through
     * the status panel control from the record control and the session).
     */
    private void joinStatusStrip(VcRootViewControl rootViewControl) {
        // The status presenter comes from createBars and the data provider from the root's parts.
        StatusBarPresenter2 status = rootViewControl.findPresenter(StatusBarPresenter2.class);
        StatusBarDataProvider data = find(StatusBarDataProvider.class);
        ViewGroup container = rootViewControl.getContainer();
        // Elapsed time is the wall-clock time already run at wiring plus the uptime since. E.g. a
        // start 90 s ago and 5 s of uptime give (90000 + 5000) / 1000 = 95 seconds.
        long startedAt = android.os.SystemClock.uptimeMillis();
        // Clamped at zero, so a start time ahead of the device clock gives no negative duration.
        long runningBefore = Math.max(0L, System.currentTimeMillis() - session.getMeetingData().getStartTime());
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                data.setMeetingDuration((runningBefore + android.os.SystemClock.uptimeMillis() - startedAt) / 1000L);
                // Reposts itself on the container every second until removed.
                container.postDelayed(this, 1000L);
            }
        };
        // Starts only for a known start time; with 0 it never ticks in this root.
        if (session.getMeetingData().getStartTime() > 0) tick.run();
        // Stopped at meeting end or at screen destroy, whichever comes first; removing callbacks
        // that are no longer posted does nothing.
        onMeetingEnd(() -> container.removeCallbacks(tick));
        removals.add(() -> container.removeCallbacks(tick));
        StatusBarControl statusControl = find(StatusBarControl.class);
        // Each connect-state push maps the local participant's weak status to the icon type of the
        // same name; a missing local participant reads as GOOD.
        getConnectStateControl().addConnectStateListener(connected -> {
            com.ss.android.vc.entity.Participant self = session.getLocalParticipant();
            // valueOf needs the NetworkStatus name to exist in NetworkIconType; a name without a
            // match throws IllegalArgumentException.
            com.ss.android.vc.meeting.module.topbar.TopBarControl.NetworkIconType type = com.ss.android.vc.meeting.module.topbar.TopBarControl.NetworkIconType.valueOf(
                    getConnectStateControl().getWeakNetworkStatus(self != null ? self.getRtcJoinId() : null).name());
            statusControl.setNetworkIconType(type);
            // The strip shows the icon state for any type other than GOOD.
            status.updateNetworkIconState(type != com.ss.android.vc.meeting.module.topbar.TopBarControl.NetworkIconType.GOOD, type);
        });
        addInMeetingListener(new com.ss.android.vc.meeting.model.FollowModel.FollowModelListener() {
            // Null before the first report, so the first minutes status is always passed on; after
            // that, only changes are.
            private Boolean minutesOn;

            @Override
            public void onInMeetingInfoChanged(com.ss.android.vc.entity.VideoChatInMeetingInfo info) {
                // Infos without minutes data leave the state as it is.
                if (info == null || info.getMinutesStatusData() == null) return;
                boolean on = info.getMinutesStatusData().getStatus() == com.ss.android.vc.entity.InMeetingData.MinutesStatusData.Status.OPEN;
                if (minutesOn != null && minutesOn == on) return;
                minutesOn = on;
                status.updateMinutesState(on, session.getMeetingId());
            }
        });
    }

    /** The grid, stage, whiteboard, vote, immersive, full-screen, received-share, MyAI and mic parts other modules reach through the root, each over the module that does the thing. */
    private void registerStageControls(VcRootViewControl rootViewControl) {
        // All three come from createGridContentModule.
        com.ss.android.vc.meeting.module.gridcontent.GridContentControl grid = find(com.ss.android.vc.meeting.module.gridcontent.GridContentControl.class);
        com.ss.android.vc.meeting.module.gridcontent.GridContentViewControl gridView = rootViewControl.findViewControl(com.ss.android.vc.meeting.module.gridcontent.GridContentViewControl.class);
        com.ss.android.vc.meeting.module.gridcontent.GridContentPresenter gridPresenter = rootViewControl.findPresenter(com.ss.android.vc.meeting.module.gridcontent.GridContentPresenter.class);
        register(GridStateControl.class, new GridStateControl() {
            @Override public boolean isPageLoading() { return grid.isPageLoading(); }
            // Full-screen video answers from whether the grid is visible.
            @Override public boolean isFullScreenVideoEnabled() { return gridView.isGridVisible(); }
        });
        // Answers from the session on each call.
        register(AudioControl.class, session::isAudioEnabled);
        register(GridContent.class, gridPresenter::onRtcJoinChanged);
        register(com.ss.android.vc.meeting.module.multi.customPariticipantOrder.CustomGridOrderControl.class,
                new com.ss.android.vc.meeting.module.multi.customPariticipantOrder.GridCustomOrder(meetingFacade, grid));
        // One view-mode instance is filed in both registries, so both lookups return the same
        // state.
        com.ss.android.vc.meeting.module.viewmode.ViewModeControl viewMode = new com.ss.android.vc.meeting.module.viewmode.ViewModeControl();
        register(com.ss.android.vc.meeting.module.viewmode.ViewModeControl.class, viewMode);
        rootViewControl.register(com.ss.android.vc.meeting.module.viewmode.ViewModeControl.class, viewMode);
        // The stage counts as visible only in SPEAKER mode.
        register(StageControl.class, () -> viewMode.getViewMode() == com.ss.android.vc.meeting.module.viewmode.ViewModeControl.ViewMode.SPEAKER);
        // Flips SPEAKER to GRID; any other mode goes to SPEAKER.
        register(MainStageControl.class, withAnimation -> viewMode.setViewMode(viewMode.getViewMode() == com.ss.android.vc.meeting.module.viewmode.ViewModeControl.ViewMode.SPEAKER
                ? com.ss.android.vc.meeting.module.viewmode.ViewModeControl.ViewMode.GRID : com.ss.android.vc.meeting.module.viewmode.ViewModeControl.ViewMode.SPEAKER));
        register(CurrentUserControl.class, new CurrentUserControl() {
            @Override public com.ss.android.vc.entity.ByteviewUser getUser() { return session.getActiveSpeakerCalculator().getSpeaker(); }
            // Talking means the active speaker calculator has any speaker.
            @Override public boolean isTalking() { return getUser() != null; }
        });
        // Built over the whiteboard view from createWhiteboardView, and refreshed on each
        // in-meeting change plus once now when info exists.
        com.ss.android.vc.meeting.module.multi.whiteboard.WhiteboardShareControl whiteboard = new com.ss.android.vc.meeting.module.multi.whiteboard.WhiteboardShareControl(session,
                rootViewControl.findViewControl(com.ss.android.vc.meeting.module.multi.whiteboard.WhiteboardViewControl.class));
        addInMeetingListener(info -> whiteboard.refreshShareState());
        // One object answers as whiteboard control, info source and view.
        register(WhiteboardControl.class, whiteboard);
        register(WhiteboardInfoSource.class, whiteboard);
        register(WhiteboardView.class, whiteboard);
        FullScreenVideoPresenter fullScreen = rootViewControl.findPresenter(FullScreenVideoPresenter.class);
        register(FullScreenVideoControl.class, fullScreen::isViewVisible);
        register(ReceiveScreenControl.class, new ReceiveScreenControl() {
            // Sharing is the session's screen-sharing flag; whiteboard mode comes from the share
            // control above.
            @Override public boolean isSharing() { return session.isScreenSharing(); }
            @Override public boolean isWhiteboardMode() { return whiteboard.isSharingWhiteboard(); }
        });
        com.ss.android.vc.meeting.module.myai.mvp.MyAIControl myAi = find(com.ss.android.vc.meeting.module.myai.mvp.MyAIControl.class);
        com.ss.android.vc.meeting.module.myai.mvp.MyAIViewControl myAiView = rootViewControl.findViewControl(com.ss.android.vc.meeting.module.myai.mvp.MyAIViewControl.class);
        // Only five methods are adapted; refreshLiveList, handleBreakoutEnd and clearPendingTips
        // keep the interface's no-op defaults.
        register(MyAiControl.class, new MyAiControl() {
            @Override public void updateInputText(String text) { myAiView.setInputText(text); }
            @Override public boolean isMyAiEnabled() { return myAiView.isMyAiEnabled(); }
            @Override public Pair<Boolean, Pair<String, com.ss.android.vc.entity.VcI18nKeyInfo>> getTipInfo() { return myAi.getTipInfo(); }
            @Override public void hideAllPopups() { myAiView.hideAllPopups(); }
            @Override public void dismissMenu() { myAiView.dismissMenu(); }
        });
        // Adapts the four-argument mute call to notifyServerChangeLocalAudioWithToast, which is
        // looked up on each call, with mute, byHost and needToast.
        register(AudioMuteControl.class, (mute, byHost, autoMute, needToast) -> getAudioVideoControl().notifyServerChangeLocalAudioWithToast(mute, byHost, needToast));
        // The vote view over the vote control, its view and the permission part from
        // createMeetingModules.
        register(com.ss.android.vc.meeting.module.vote.VoteView.class, new com.ss.android.vc.meeting.module.vote.MeetingVoteView(find(VoteControl.class),
                rootViewControl.findViewControl(VoteViewControl.class), getMeetingPermission()));
        // The immersive view over the composer from createBars.
        register(com.ss.android.vc.ui.inmeeting.immersed.ImmersedView.class,
                new com.ss.android.vc.ui.inmeeting.immersed.ImmersedViewControl(find(ImmersedComposer.class)));
    }

    /** MyAI: its control over the AI chat service, the panel (also the MyAI view the AI summary card opens) and their presenter, which hears when the meeting ends. */
    private void createMyAI(VcRootViewControl rootViewControl) {
        // Found in the view registry, where createFeatureModules filed it, and copied into the
        // root's parts.
        AiSummaryPresenter summary = rootViewControl.findPresenter(AiSummaryPresenter.class);
        register(AiSummaryPresenter.class, summary);
        // Stopping the meeting's AI stops the summary.
        register(MeetingAiStopper.class, summary::stopSummary);
        // The full-screen presenter from createMeetingModules is copied into the root's parts for
        // getFullScreenVideoView.
        register(FullScreenVideoPresenter.class, rootViewControl.findPresenter(FullScreenVideoPresenter.class));
        com.ss.android.vc.meeting.module.myai.mvp.MyAIRouter router = new com.ss.android.vc.meeting.module.myai.mvp.MyAIRouter(this, rootViewControl);
        // The activity is passed as a supplier.
        com.ss.android.vc.meeting.module.myai.mvp.MyAIControl control = new com.ss.android.vc.meeting.module.myai.mvp.MyAIControl(meetingFacade, router, () -> activity);
        com.ss.android.vc.meeting.module.myai.mvp.MyAIViewControl view = new com.ss.android.vc.meeting.module.myai.mvp.MyAIViewControl(rootViewControl.getContainer(), control);
        com.ss.android.vc.meeting.module.myai.mvp.MyAIPresenter presenter = new com.ss.android.vc.meeting.module.myai.mvp.MyAIPresenter(control, view, router);
        // The view and presenter are joined before either is filed.
        view.setPresenter(presenter);
        register(com.ss.android.vc.meeting.module.myai.mvp.MyAIControl.class, control);
        register(MyAiView.class, view);
        rootViewControl.register(com.ss.android.vc.meeting.module.myai.mvp.MyAIViewControl.class, view);
        rootViewControl.register(com.ss.android.vc.meeting.module.myai.mvp.MyAIPresenter.class, presenter);
        // The session slot holds a reference to onPanelDismissed, which closeMyAi in
        // registerBarControls calls; it is cleared on destroy only if unchanged.
        meeting.MeetingModules.MyAiPanel myAi = presenter::onPanelDismissed;
        session.getModules().myAiPresenter = myAi;
        removals.add(() -> { if (session.getModules().myAiPresenter == myAi) session.getModules().myAiPresenter = null; });
        // The presenter hears the meeting end once, through onMeetingEnd.
        onMeetingEnd(presenter::onMeetingEnd);
        joinTranscribeStatus(rootViewControl, presenter);
    }

    /** The transcription status the server pushes reaches the status strip, and MyAI hears transcription start and stop. */
    private void joinTranscribeStatus(VcRootViewControl rootViewControl, com.ss.android.vc.meeting.module.myai.mvp.MyAIPresenter myAi) {
        StatusBarPresenter2 status = rootViewControl.findPresenter(StatusBarPresenter2.class);
        com.ss.android.vc.meeting.module.transcribe.status.TranscribeStatusHelper transcribe = session.getModules().getTranscribeStatusHelper();
        // Every status reaches the strip; only TRANSCRIPT_ON and TRANSCRIPT_OFF also reach MyAI.
        com.ss.android.vc.meeting.module.transcribe.status.TranscribeStatusHelper.Listener onStatus = s -> {
            status.showTranscribeStatus(s);
            if (s == com.ss.android.vc.entity.InMeetingData.TranscribeStatusData.Status.TRANSCRIPT_ON) myAi.onTranscribeStart();
            else if (s == com.ss.android.vc.entity.InMeetingData.TranscribeStatusData.Status.TRANSCRIPT_OFF) myAi.onTranscribeStop();
        };
        transcribe.addListener(onStatus);
        // The helper is meeting-wide, so the listener is taken off on destroy.
        removals.add(() -> transcribe.removeListener(onStatus));
    }

    /** The bar's controller over the meeting's controls (BottomBarControl2): mic and camera through the session and RTC engine to the bar, chat to the bar's chat tab; and the bar's presenter that routes through it. */
    private void createBottomBarControl2(VcRootViewControl rootViewControl) {
        // The bar's mic and camera control; getAudioVideoControl and the server-mute listener in
        // createMeetingModules reach it through this key.
        register(AudioVideoControl.class, new com.ss.android.vc.meeting.module.audiovideo.BarAudioVideoControl(session, rootViewControl));
        // The chat view gets a supplier, so the bar view control is looked up when it is needed.
        rootViewControl.register(com.ss.android.vc.meeting.module.chat.mvp.ChatView.class, new com.ss.android.vc.meeting.module.chat.mvp.MeetingChatView(session,
                () -> rootViewControl.findViewControl(com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveBottomBarViewControl.class)));
        // One presenter under two keys.
        com.ss.android.vc.meeting.module.bottombar.BottomBarPresenter3 control = new com.ss.android.vc.meeting.module.bottombar.BottomBarPresenter3(this, rootViewControl);
        rootViewControl.register(com.ss.android.vc.meeting.module.bottombar.BottomBarPresenter3.class, control);
        rootViewControl.register(com.ss.android.vc.meeting.module.bottombar.BottomBarControl2.class, control);
        // The bar from createBottomBar; without it, the second presenter and its removals are
        // skipped.
        com.ss.android.vc.meeting.module.bottombar.BottomBarViewControl bar = rootViewControl.findViewControl(com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveBottomBarViewControl.class);
        if (bar == null) return;
        // A separate BottomBarControl with no router, destroyed with the screen.
        com.ss.android.vc.meeting.module.bottombar.BottomBarControl barControl = new com.ss.android.vc.meeting.module.bottombar.BottomBarControl(meetingFacade, null);
        rootViewControl.register(com.ss.android.vc.meeting.module.bottombar.BottomBarPresenter2.class, new com.ss.android.vc.meeting.module.bottombar.BottomBarPresenter2(barControl, bar, control));
        removals.add(barControl::onDestroy);
        // Destroy also hides all of the bar's panels.
        removals.add(bar::hideAllPanels);
    }

    /** The meeting's bottom bar: the webinar-live bar view control over the container, driven by the meeting's mic, camera and RTC state; it hears when the meeting ends. */
    private void createBottomBar(VcRootViewControl rootViewControl) {
        // The dependency gets the view control before createBottomBarPresenter hands it its
        // presenter.
        com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveBarDependency dependency =
                new com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveBarDependency(session, meetingFacade);
        // Stored in the field that later steps read.
        bottomBarViewControl = new com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveBottomBarViewControl(
                rootViewControl.getContainer(), rootViewControl::getContainer);
        dependency.setViewControl(bottomBarViewControl);
        createBottomBarPresenter(rootViewControl, dependency);
        rootViewControl.register(com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveBarDependency.class, dependency);
        rootViewControl.register(com.ss.android.vc.meeting.module.bottombar.BottomBarView.class, bottomBarViewControl);
        rootViewControl.register(com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveBottomBarViewControl.class, bottomBarViewControl);
        // Attached after the presenter has been set on the dependency.
        bottomBarViewControl.attachPresenter(dependency);
        // Told once when the meeting ends.
        onMeetingEnd(bottomBarViewControl::onMeetingEnd);
    }

    /** Runs the action once, the first time the meeting manager's meetings change after this session ended, unless this root's screen went before. */
    private void onMeetingEnd(Runnable action) {
        // The listener is removed before the action runs, so an action that changes the meeting
        // list does not run it again.
        meetingobserver.MeetingSizeListener onEnd = new meetingobserver.MeetingSizeListener() {
            @Override
            public void onMeetingSizedChanged(List<? extends meeting.MeetingBase> meetings) {
                if (!session.isMeetingEnded()) return;
                com.ss.android.vc.meeting.framework.manager.MeetingManager.getInstance().removeListener(this);
                action.run();
            }
        };
        com.ss.android.vc.meeting.framework.manager.MeetingManager.getInstance().addListener(onEnd);
        removals.add(() -> com.ss.android.vc.meeting.framework.manager.MeetingManager.getInstance().removeListener(onEnd));
    }

    /** The webinar-live bar's presenter over its control and router; the bar's dependency passes taps and mute requests to it. */
    private void createBottomBarPresenter(VcRootViewControl rootViewControl, com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveBarDependency dependency) {
        // The router gets this root, the session and the facade; the BottomBarControl over it is
        // destroyed with the screen.
        com.ss.android.vc.meeting.module.bottombar.MeetingBottomBarRouter router = new com.ss.android.vc.meeting.module.bottombar.MeetingBottomBarRouter(this, session, meetingFacade);
        com.ss.android.vc.meeting.module.bottombar.BottomBarControl control = new com.ss.android.vc.meeting.module.bottombar.BottomBarControl(meetingFacade, router);
        removals.add(control::onDestroy);
        com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveBottomBarPresenter presenter =
                new com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveBottomBarPresenter(control, bottomBarViewControl, router);
        // Joins the router to the presenter and the view; it is detached on destroy.
        router.attach(presenter, bottomBarViewControl);
        removals.add(router::detach);
        // The dependency forwards to this presenter.
        dependency.setPresenter(presenter);
        rootViewControl.register(com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveBottomBarPresenter.class, presenter);
        rootViewControl.register(com.ss.android.vc.meeting.module.bottombar.BottomBarRouter.class, router);
        rootViewControl.register(com.ss.android.vc.meeting.module.bottombar.BottomBarControl.class, control);
    }

    /** The received screen share with the embedded grid, its page dots and the sketch state it follows. */
    private void createReceiveScreenModule(VcRootViewControl rootViewControl) {
        // The page dots sit in their own box, with fixed ids.
        android.widget.FrameLayout indicatorBox = new android.widget.FrameLayout(activity);
        indicatorBox.setId(com.ss.android.lark.saxdz51.R.id.embedIndicatorContainer);
        com.ss.android.vc.common.widget.insta.InstagramDotView dots = new com.ss.android.vc.common.widget.insta.InstagramDotView(activity);
        dots.setId(com.ss.android.lark.vc.R.id.scIndicator);
        indicatorBox.addView(dots);
        // The share box is added before the dot box, so the dots come later in the container's
        // child order.
        android.widget.FrameLayout box = new android.widget.FrameLayout(activity);
        rootViewControl.getContainer().addView(box);
        rootViewControl.getContainer().addView(indicatorBox);
        // The box is filed as the SCREEN_SHARE share view.
        shareViews.put(com.ss.android.vc.meeting.module.viewmode.ViewModeControl.ShareType.SCREEN_SHARE, box);
        // The sketch state service lives here; registerBarControls finds it.
        register(com.ss.android.vc.meeting.module.sketch.SketchStateService.class, new com.ss.android.vc.meeting.module.sketch.SketchStateService());
        meetinghost.MeetingViewHost host = new meetinghost.MeetingViewHost() {
            @Override public android.view.View getRootView() { return rootViewControl.getContainer(); }
            // Services resolve through find, by exact class, so unregistered types give null.
            @Override public <T> T getService(Class<T> cls) { return find(cls); }
        };
        com.ss.android.vc.meeting.module.gridcontent.GridContentControl gridControl = find(com.ss.android.vc.meeting.module.gridcontent.GridContentControl.class);
        com.ss.android.vc.meeting.module.receivescreen.ReceiveScreenEmbedModule module = new com.ss.android.vc.meeting.module.receivescreen.ReceiveScreenEmbedModule(box, host, session,
                rootViewControl.findViewControl(com.ss.android.vc.meeting.module.gridcontent.GridContentViewControl.class));
        android.view.View pager = module.createContentView();
        // No pager is added when the module creates none.
        if (pager != null) box.addView(pager);
        // A null info passes null share data.
        addInMeetingListener(info -> module.onScreenShareChanged(info != null ? info.getScreenSharedData() : null));
        // On destroy, the module is told there is no share.
        removals.add(() -> module.onScreenShareChanged(null));
        // The page count is read from the grid control at each page change.
        pageListenerManager.addPageListener(page -> module.onGridPageChanged(gridControl.getPageCount(), page));
        rootViewControl.register(com.ss.android.vc.meeting.module.receivescreen.ReceiveScreenEmbedModule.class, module);
    }

    /** The participant grid with its paging and page dots, in its own container. */
    private void createGridContentModule(VcRootViewControl rootViewControl) {
        // The grid box and the dots box are added to the container in that order.
        android.widget.FrameLayout box = new android.widget.FrameLayout(activity);
        android.widget.FrameLayout dotsBox = new android.widget.FrameLayout(activity);
        com.ss.android.vc.common.widget.insta.InstagramDotView dots = new com.ss.android.vc.common.widget.insta.InstagramDotView(activity);
        dots.setId(com.ss.android.lark.vc.R.id.scIndicator);
        dotsBox.addView(dots);
        rootViewControl.getContainer().addView(box);
        rootViewControl.getContainer().addView(dotsBox);
        // GridContentPresenter2 serves as the router for both the control and the presenter.
        com.ss.android.vc.meeting.module.gridcontent.GridContentPresenter2 router = new com.ss.android.vc.meeting.module.gridcontent.GridContentPresenter2(this, rootViewControl);
        com.ss.android.vc.meeting.module.gridcontent.GridContentControl control = new com.ss.android.vc.meeting.module.gridcontent.GridContentControl(meetingFacade, router);
        com.ss.android.vc.meeting.module.gridcontent.GridContentViewControl view = new com.ss.android.vc.meeting.module.gridcontent.GridContentViewControl(box,
                new com.ss.android.vc.meeting.module.gridcontent.widget.GridPageIndicator(dotsBox, session));
        register(com.ss.android.vc.meeting.module.gridcontent.GridContentControl.class, control);
        // The page count is read at call time.
        register(GridPageControl.class, control::getPageCount);
        removals.add(control::onDestroy);
        rootViewControl.register(com.ss.android.vc.meeting.module.gridcontent.GridContentViewControl.class, view);
        com.ss.android.vc.meeting.module.gridcontent.GridContentPresenter presenter = new com.ss.android.vc.meeting.module.gridcontent.GridContentPresenter(control, view, router);
        // The presenter is both the view's presenter and its listener.
        view.setPresenter(presenter);
        view.setListener(presenter);
        rootViewControl.register(com.ss.android.vc.meeting.module.gridcontent.GridContentPresenter.class, presenter);
    }

    /** The share content shown in the meeting: the view-mode share base over the session, in its own container above the grid; it follows the in-meeting info, and the share views it took go with its screen. */
    private void createShareContentModule(VcRootViewControl rootViewControl) {
        android.widget.FrameLayout box = new android.widget.FrameLayout(activity);
        rootViewControl.getContainer().addView(box);
        // The share content view in its own box, added to the container after the earlier boxes.
        com.ss.android.vc.meeting.module.viewmode.base.ShareContentViewControl view = new com.ss.android.vc.meeting.module.viewmode.base.ShareContentViewControl(box);
        com.ss.android.vc.meeting.module.viewmode.base.ShareContentControl control = new com.ss.android.vc.meeting.module.viewmode.base.ShareContentControl(meetingFacade, session);
        rootViewControl.register(com.ss.android.vc.meeting.module.viewmode.base.ShareContentViewControl.class, view);
        rootViewControl.register(com.ss.android.vc.meeting.module.viewmode.base.ShareContentPresenter.class, new com.ss.android.vc.meeting.module.viewmode.base.ShareContentPresenter(control, view, session));
        // Each in-meeting change, plus one replay now, makes the view re-check the share.
        addInMeetingListener(info -> view.onShareChanged());
        // On destroy, the share views this root filed (whiteboard board, screen-share box, follow
        // box) are taken out of the session's share views.
        removals.add(() -> session.getShareContentState().views.values().removeAll(shareViews.values()));
    }

    /** Reactions: the meeting control (also the session's push target), the panel over the container, their presenter and the reaction view over it. */
    private void createReactionModule(VcRootViewControl rootViewControl) {
        // The stream control reads the self settings from the session on each call.
        session.getStreamControl().setSelfSettings(session::getParticipantSettings);
        com.ss.android.vc.meeting.module.reaction.ReactionRouter router = new com.ss.android.vc.meeting.module.reaction.ReactionRouter(this, rootViewControl);
        com.ss.android.vc.meeting.module.reaction.ReactionMeetingControl control = new com.ss.android.vc.meeting.module.reaction.ReactionMeetingControl(meetingFacade, router);
        com.ss.android.vc.meeting.module.reaction.ReactionPanelController panel = new com.ss.android.vc.meeting.module.reaction.ReactionPanelController(rootViewControl.getContainer());
        // The session's reaction slot targets this control; it is cleared on destroy only if
        // unchanged.
        session.getModules().reactionControl = control;
        removals.add(() -> { if (session.getModules().reactionControl == control) session.getModules().reactionControl = null; });
        register(com.ss.android.vc.meeting.module.reaction.ReactionMeetingControl.class, control);
        // The state helper gets this root.
        register(com.ss.android.vc.meeting.module.reaction.ReactionStateHelper.class, new com.ss.android.vc.meeting.module.reaction.ReactionStateHelper(this));
        rootViewControl.register(com.ss.android.vc.meeting.module.reaction.ReactionPanelController.class, panel);
        com.ss.android.vc.meeting.module.reaction.ReactionPresenter presenter = new com.ss.android.vc.meeting.module.reaction.ReactionPresenter(control, panel, router);
        rootViewControl.register(com.ss.android.vc.meeting.module.reaction.ReactionPresenter.class, presenter);
        // The reaction view over the presenter is also a session slot, with the same conditional
        // clear.
        com.ss.android.vc.meeting.module.reaction.ReactionViewControl reactionView = new com.ss.android.vc.meeting.module.reaction.ReactionViewControl(presenter);
        session.getModules().reactionView = reactionView;
        removals.add(() -> { if (session.getModules().reactionView == reactionView) session.getModules().reactionView = null; });
    }

    /** The call-me audio mode control (internet, phone or device audio); the server's change of the local participant's audio mode or call-me status reaches it. */
    private void createCallMe(VcRootViewControl rootViewControl) {
        // The call-me control is filed in the root's parts; its presenter joins it to a view built
        // with no container.
        com.ss.android.vc.meeting.module.callme.CallMeControl callMe = new com.ss.android.vc.meeting.module.callme.CallMeControl(meetingFacade);
        register(com.ss.android.vc.meeting.module.callme.CallMeControl.class, callMe);
        com.ss.android.vc.meeting.module.callme.CallMeRouter callMeRouter = new com.ss.android.vc.meeting.module.callme.CallMeRouter(this, rootViewControl);
        com.ss.android.vc.meeting.module.callme.CallMeViewControl callMeView = new com.ss.android.vc.meeting.module.callme.CallMeViewControl();
        com.ss.android.vc.meeting.module.callme.CallMePresenter callMePresenter = new com.ss.android.vc.meeting.module.callme.CallMePresenter(callMe, callMeView, callMeRouter);
        callMeView.setViewListener(callMePresenter);
        rootViewControl.register(com.ss.android.vc.meeting.module.callme.CallMePresenter.class, callMePresenter);
        addMeetingEventListener(new com.ss.android.vc.meeting.model.MeetingModel.MeetingEventListener() {
            @Override
            public void onParticipantsChanged(List<com.ss.android.vc.entity.Participant> participants) {
                // Reads the local participant and the data source at each participant change; if
                // either is missing, the check is skipped.
                com.ss.android.vc.entity.Participant self = meetingFacade.getMeetingData().getSelf();
                com.ss.android.vc.meeting.model.MeetingDataSource data = meetingFacade.getMeetingDataSource();
                if (self == null || data == null) return;
                int mode = self.getParticipantSettings().getAudioMode();
                com.ss.android.vc.entity.CallMeInfo status = self.getParticipantSettings().getCallMeInfo();
                // Called when the pushed audio mode differs from the data source's or any call-me
                // info is present. E.g. source 1 and pushed 2 give updateAudioMode(2, true, info,
                // false); the same mode with no info gives nothing.
                if (mode != data.getAudioMode() || status != null) callMe.updateAudioMode(mode, mode != data.getAudioMode(), status, false);
            }
        });
    }

    /** Follow of a shared document: the follow view in its own box, its control hearing the share pushes, and the presenter between them. */
    private void createFollowModule(VcRootViewControl rootViewControl) {
        android.widget.FrameLayout box = new android.widget.FrameLayout(activity);
        rootViewControl.getContainer().addView(box);
        com.ss.android.vc.meeting.module.follow.FollowViewControl view = new com.ss.android.vc.meeting.module.follow.FollowViewControl(box);
        // The follow box is filed as the MAGIC_SHARE share view.
        shareViews.put(com.ss.android.vc.meeting.module.viewmode.ViewModeControl.ShareType.MAGIC_SHARE, box);
        rootViewControl.register(com.ss.android.vc.meeting.module.follow.FollowViewControl.class, view);
        com.ss.android.vc.meeting.module.follow.FollowRouter router = new com.ss.android.vc.meeting.module.follow.FollowRouter(this, rootViewControl);
        com.ss.android.vc.meeting.module.follow.FollowControl control = new com.ss.android.vc.meeting.module.follow.FollowControl(meetingFacade, router);
        register(com.ss.android.vc.meeting.module.follow.FollowControl.class, control);
        removals.add(control::onDestroy);
        // Gives follow info only while the follow runs, and null otherwise.
        register(FollowInfoSource.class, () -> control.isFollowRunning() ? control.getFollowInfo() : null);
        register(FollowControl.class, new FollowControl() {
            @Override public boolean isInFollow() { return control.isFollowRunning(); }
            @Override public boolean isFollowEnabled() { return com.ss.android.vc.meeting.module.follow.common.FollowCommonUtil.isFollowEnabled(meetingFacade); }
            @Override public Boolean isShareStarted() { return control.isSharing(); }
            // Goes through the FollowInfoSource above, so it is null while no follow runs.
            @Override public FollowInfo getFollowInfo() { return getFollowView().getFollowInfo(); }
            @Override public boolean isFollowMode() { return control.isFollowActive(); }
            // Loading means the follow runs and its document has not loaded.
            @Override public boolean isFollowLoading() { return control.isFollowRunning() && !view.isDocLoaded(); }
            @Override public String getShareId() { return control.getShareId(); }
            @Override public void stopFollow() { control.onFollowStop(); }

            /** The meeting's backend creates the document and answers its url; it refuses for a meeting it does not hold. */
            @Override public void createDoc(com.ss.android.vc.entity.request.CreateDocEntityRequest.CreateDocType type, com.ss.android.vc.meeting.module.follow.CreateDocCallback callback) {
                // Runs on the caller's thread; a null url is reported as failure code -1.
                String url = com.ss.android.vc.sdk.VcSdk.get().createDocument(session.getMeetingId(), type);
                if (url != null) callback.onSuccess(url); else callback.onFailure(-1);
            }
        });
        com.ss.android.vc.meeting.module.follow.FollowPresenter presenter = new com.ss.android.vc.meeting.module.follow.FollowPresenter(box, control, view, router);
        view.setListener(presenter);
        rootViewControl.register(com.ss.android.vc.meeting.module.follow.FollowPresenter.class, presenter);
    }

    /** The in-meeting modules (share prompt, mic and camera prompt, vote permissions) over the screen's container. */
    private void createMeetingModules(VcRootViewControl rootViewControl) {
        register(MeetingPermission.class, new MeetingPermission() {
            // Only a webinar attendee in viewer mode cannot vote: an attendee who is not a viewer
            // can, and so can any other role.
            @Override
            public boolean canVote() { return session.getMeetingRole() != ParticipantMeetingRole.WEBINAR_ATTENDEE || !session.isViewerMode(); }

            @Override
            public boolean canPublishVote() {
                ParticipantMeetingRole role = session.getMeetingRole();
                // Only host and co-host may publish votes.
                return role == ParticipantMeetingRole.HOST || role == ParticipantMeetingRole.CO_HOST;
            }
        });
        rootViewControl.register(HostShareScreenViewControl.class, new HostShareScreenViewControl(rootViewControl.getContainer()));
        // The audio-video view over the container, given a host over the same container.
        AudioVideoViewControl audioVideo = new AudioVideoViewControl(rootViewControl.getContainer(), new MultiMeetingViewHost(rootViewControl.getContainer()));
        audioVideo.setViewDependency(new MeetingAudioVideoDependency(session));
        rootViewControl.register(AudioVideoViewControl.class, audioVideo);
        // Gets the screen's start and resume.
        meetingViews.add(audioVideo);
        register(DeviceController.class, (audio, camera) -> {
            com.ss.android.vc.entity.ParticipantSettings settings = session.getParticipantSettings();
            // Without settings, nothing is written.
            if (settings == null) return;
            // A set flag means that device's status is re-read: NORMAL with permission and
            // NO_PERMISSION without. joinPanels later wraps this controller.
            if (audio) settings.setMicrophoneStatus(PermissionUtil.hasAudioPermission(activity)
                    ? com.ss.android.vc.entity.ParticipantSettings.EquipmentStatus.NORMAL : com.ss.android.vc.entity.ParticipantSettings.EquipmentStatus.NO_PERMISSION);
            if (camera) settings.setCameraStatus(PermissionUtil.hasCameraPermission(activity)
                    ? com.ss.android.vc.entity.ParticipantSettings.EquipmentStatus.NORMAL : com.ss.android.vc.entity.ParticipantSettings.EquipmentStatus.NO_PERMISSION);
        });
        // The dependency set above is the MeetingAudioVideoDependency, hence the cast when its
        // events are set.
        AudioVideoPresenter audioVideoEvents = new AudioVideoPresenter(this, rootViewControl);
        ((MeetingAudioVideoDependency) audioVideo.getViewDependency()).setEvents(audioVideoEvents);
        rootViewControl.register(AudioVideoPresenter.class, audioVideoEvents);
        // A one-slot array, so the listener can replace the last seen local participant.
        com.ss.android.vc.entity.Participant[] self = {meetingFacade.getMeetingData().getSelf()};
        addMeetingEventListener(new com.ss.android.vc.meeting.model.MeetingModel.MeetingEventListener() {
            /** The server's mute or unmute of the local participant's mic or camera (a pushed participant in place of the local one) reaches the RTC engine and the bar. */
            @Override
            public void onParticipantsChanged(List<com.ss.android.vc.entity.Participant> participants) {
                com.ss.android.vc.entity.Participant old = self[0];
                self[0] = meetingFacade.getMeetingData().getSelf();
                // Compares identity, not equality: only a different object for the local
                // participant counts as a server change. The first call, with no earlier
                // participant, only records it.
                if (old == null || self[0] == null || old == self[0]) return;
                boolean muted = self[0].getParticipantSettings().isMicrophoneMuted();
                // Each flag that differs goes to the bar's control with requestByHost true;
                // unchanged flags are left alone.
                if (muted != old.getParticipantSettings().isMicrophoneMuted()) getAudioVideoControl().setAudioMute(muted, true);
                boolean cameraMuted = self[0].getParticipantSettings().isCameraMuted();
                if (cameraMuted != old.getParticipantSettings().isCameraMuted()) getAudioVideoControl().setVideoMute(cameraMuted, true);
            }
        });
        // The connect state lives here; joinPushReceivers and joinStatusStrip use it.
        register(ConnectStateControl.class, new ConnectStateControl());
        // True while the session's host share control reports sharing.
        register(ScreenShareViewControl.class, () -> session.getHostShareScreenControl() != null && session.getHostShareScreenControl().isSharing());
        FullScreenVideoRouter fullScreenRouter = new FullScreenVideoRouter(this, rootViewControl);
        FullScreenVideoModel fullScreenModel = new FullScreenVideoModel(meetingFacade, fullScreenRouter);
        FullScreenVideoViewControl fullScreenView = new FullScreenVideoViewControl(rootViewControl.getContainer());
        register(FullScreenVideoModel.class, fullScreenModel);
        rootViewControl.register(FullScreenVideoViewControl.class, fullScreenView);
        // The presenter is set on the view, and then that same presenter is filed from the view.
        fullScreenView.setPresenter(new FullScreenVideoPresenter(fullScreenModel, fullScreenView, fullScreenRouter));
        register(com.ss.android.vc.meeting.module.multi.fullscreenvideo.mvp.FullScreenVideoView.class, fullScreenView);
        rootViewControl.register(FullScreenVideoPresenter.class, fullScreenView.getPresenter());
        VoteRouter voteRouter = new VoteRouter(this, rootViewControl);
        VoteControl voteControl = new VoteControl(meetingFacade, voteRouter);
        VoteViewControl voteView = new VoteViewControl(rootViewControl.getContainer());
        register(VoteControl.class, voteControl);
        rootViewControl.register(VoteViewControl.class, voteView);
        rootViewControl.register(VotePresenter.class, new VotePresenter(voteControl, voteView, voteRouter));
    }

    /**
     * The bar, reaction and top-bar parts other modules reach through the root: the bottom bar's
     * presenter, router and view control answer for the bar; settings, chat, notes, sketch, meeting
     * state, the toolbar and the immersive overlay answer from the session and the screen's modules.
     */
    private void registerBarControls(VcRootViewControl rootViewControl) {
        // The bar comes from createBottomBar; the presenter and router come from
        // createBottomBarPresenter.
        com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveBottomBarViewControl bar = bottomBarViewControl;
        com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveBottomBarPresenter presenter =
                rootViewControl.findPresenter(com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveBottomBarPresenter.class);
        // The BottomBarRouter key holds the MeetingBottomBarRouter created there, hence the cast.
        com.ss.android.vc.meeting.module.bottombar.MeetingBottomBarRouter router =
                (com.ss.android.vc.meeting.module.bottombar.MeetingBottomBarRouter) rootViewControl.findViewControl(com.ss.android.vc.meeting.module.bottombar.BottomBarRouter.class);
        com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveBarDependency dependency =
                rootViewControl.findViewControl(com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveBarDependency.class);
        ImmersedComposer composer = find(ImmersedComposer.class);
        register(BottomBarControl.class, new BottomBarControl() {
            @Override public void refreshBottomBar() { presenter.refreshBottomBar(); }

            /** Listening is switched off the main channel to an interpretation channel; null without interpretation. */
            @Override public Boolean getAutoSwitchStatus() {
                // Looked up on each call; null without an interpretation control.
                interpretation.InterpretationControl c = getInterpretationControl();
                // Written as MAIN_CHANNEL.equals, so a null channel also reads as switched.
                return c == null ? null : !interpretation.InterpretationControl.MAIN_CHANNEL.equals(c.getChannel());
            }

            // Both read the bar's current view; without one, the bar is not showing and reactions
            // are not in it.
            @Override public boolean isShowing() { return bar.getCurrentView() != null && bar.getCurrentView().isBottomBarShowing(); }
            @Override public boolean isInBottomBar() { return bar.getCurrentView() != null; }
            @Override public void showPanel() { if (bar.getCurrentView() != null) bar.getCurrentView().showPanel(); }
            @Override public void setReactionCountFormat(String format) { presenter.setReactionCountFormat(format); }
            // Null flags count as false.
            @Override public void showNotify(Boolean show, String content, Boolean hasReactionHandUpNotify) { presenter.showNotice(Boolean.TRUE.equals(show), content, Boolean.TRUE.equals(hasReactionHandUpNotify)); }
            @Override public void updateNotifications(Boolean lobby, Boolean handUp, Boolean reactionHandUp, Boolean recordingRequest) { presenter.updateNotify(lobby, handUp, reactionHandUp, recordingRequest); }
        });
        register(BottomBar.class, new BottomBar() {
            @Override public void setAudioGranted(boolean granted) {
                // A mic grant updates the dependency before the redraw; a camera grant only
                // redraws.
                dependency.setMicPermissionGranted(granted);
                bar.refreshBottomBar();
            }

            @Override public void setCameraGranted(boolean granted) { bar.refreshBottomBar(); }
            @Override public void refreshBottomBar() { bar.refreshBottomBar(); }
            @Override public void updateMuteStatus(boolean mute) { bar.setMicMuteUi(mute); }
            // The show flag is passed as the mic mute state.
            @Override public void setMuteIndicator(boolean show) { bar.setMicMuteUi(show); }
        });
        register(BottomBarViewAccess.class, new BottomBarViewAccess() {
            @Override public void updateNotifyState(Boolean lobby, Boolean handUp, Boolean reactionHandUp, Boolean recordingRequest) { presenter.updateNotify(lobby, handUp, reactionHandUp, recordingRequest); }
            @Override public void switchTab(int tabIndex) { presenter.onTabChanged(tabIndex); }
            @Override public PanelRepo getPanelRepo() { return presenter.getPanelRepo(); }

            @Override public void closeMyAi() {
                // Closes MyAI through the session slot that createMyAI set; nothing happens when
                // the slot is empty.
                meeting.MeetingModules.MyAiPanel panel = session.getModules().myAiPresenter;
                if (panel != null) panel.onPanelDismissed();
            }
        });
        // The settings control closes through the bar presenter and is also the session's settings
        // slot, cleared on destroy only if unchanged.
        MeetingSettingControl settings = new MeetingSettingControl(meetingFacade, presenter::closeSettingsPanel);
        register(SettingControl.class, settings);
        session.getModules().settingControl = settings;
        removals.add(() -> { if (session.getModules().settingControl == settings) session.getModules().settingControl = null; });
        com.ss.android.vc.meeting.module.sketch.SketchStateService sketch = find(com.ss.android.vc.meeting.module.sketch.SketchStateService.class);
        register(SketchControl.class, new SketchControl() {
            // In-sketch reads the session's share content state; both other sketch queries answer
            // from the sketch service.
            @Override public boolean isInSketch() { return session.getShareContentState().sketchVisible; }
            @Override public boolean saveSketchHasChanged() { return sketch.isSketchOn(); }
            @Override public boolean isSketchOn() { return sketch.isSketchOn(); }
        });
        register(ChatControl.class, new ChatControl() {
            /** The language the meeting is translated into for the local user: the interpretation target. */
            @Override public String getTargetLanguage() {
                interpretation.InterpretationControl c = getInterpretationControl();
                // Null when there is no interpretation control or no target language.
                return c != null && c.getTargetLanguage() != null ? c.getTargetLanguage().getLanguageType() : null;
            }

            /** The screen has no chat input to show the memory text in. */
            @Override public void showMemoryText(String text) { }
            // The unread count comes from the session's meeting control, which joinPushReceivers
            // raises.
            @Override public int getUnreadCount() { return session.getMeetingControl().getUnreadCount(); }
        });
        register(NotesControl.class, new NotesControl() {
            // A local flag, starting false.
            private boolean visible;

            @Override public boolean isNotesVisible() { return visible; }
            @Override public void setNotesVisible(boolean v) { visible = v; }
        });
        register(MeetingStateControl.class, new MeetingStateControl() {
            @Override public int getParticipantLimit() { return session.getMaxParticipants(); }

            /** The local participant's network as the connection reports it. */
            @Override public WeakNetworkStrategy.NetworkState getWeakNetworkState() {
                com.ss.android.vc.entity.Participant self = session.getLocalParticipant();
                // WEAK and BAD map across, while GOOD and any other status read as AVAILABLE. A
                // null local participant reads as GOOD, and so as AVAILABLE.
                switch (getConnectStateControl().getWeakNetworkStatus(self != null ? self.getRtcJoinId() : null)) {
                    case WEAK: return WeakNetworkStrategy.NetworkState.WEAK;
                    case BAD: return WeakNetworkStrategy.NetworkState.BAD;
                    default: return WeakNetworkStrategy.NetworkState.AVAILABLE;
                }
            }
        });
        // Speaker view comes from the session's share content view mode.
        register(SpeakerViewControl.class, () -> session.getShareContentState().viewMode == com.ss.android.vc.meeting.module.viewmode.ViewModeControl.ViewMode.SPEAKER);
        // Toolbar visibility sets whether the bottom bar shows.
        register(ToolbarControl.class, bar::setBottomBarShown);
        register(ImmersedControl.class, new ImmersedControl() {
            /** Immersive mode hides the toolbars: the overlay's composer moves them out. */
            @Override public void setToolbarVisible(boolean visible) { composer.setImmersed(!visible); }

            @Override public void addController(com.ss.android.vc.ui.inmeeting.immersed.ImmersedScrollListener controller) {
                // Looked up on each call; without an immersed view, the listener is dropped.
                com.ss.android.vc.ui.inmeeting.immersed.ImmersedView view = getImmersedView();
                if (view != null) view.setScrollListener(controller);
            }
        });
        // Toggles immersive mode: when immersed, the toolbar is made visible and the composer
        // leaves immersion; otherwise the composer enters it.
        register(ToolbarActionControl.class, () -> getImmersedControl().setToolbarVisible(composer.isImmersed()));
        // The overlay shows while the composer is immersed.
        register(OverlayControl.class, composer::isImmersed);
        register(MoreMenuControl.class, new MoreMenuControl() {
            @Override public void resetLayout() { presenter.refreshLayout(); }
            @Override public void setMoreVisible(boolean visible) { router.setToolbarMoreVisible(visible); }

            @Override public void showMoreMenu(View anchor, String source) {
                // The anchor decides: a non-null anchor shows the router's popup there, and a null
                // one shows the presenter's menu.
                if (anchor != null) router.showMorePopup(anchor); else presenter.showMoreMenu();
            }

            // Swaps the argument order into showMoreMenu.
            @Override public void showMoreMenuFrom(String source, View anchor) { showMoreMenu(anchor, source); }
        });
    }

    /**
     * The own-share prompt covers the participant grid while the local user shares their screen, and
     * goes when the share stops; the modules reach the bottom bar as BottomBarView2; the vote list shows
     * the current vote while open, a tapped option being the user's choice while they may still vote.
     */
    private void joinSharePromptAndVotes(VcRootViewControl rootViewControl) {
        // The bar, filed as BottomBarView2 for other modules, over the webinar-live bar.
        rootViewControl.register(com.ss.android.vc.meeting.module.bottombar.BottomBarView2.class, new com.ss.android.vc.meeting.module.bottombar.MeetingBottomBarView2(this, bottomBarViewControl));
        VoteControl votes = find(VoteControl.class);
        VotePresenter votePresenter = rootViewControl.findPresenter(VotePresenter.class);
        VoteViewControl voteView = rootViewControl.findViewControl(VoteViewControl.class);
        // Runs on each vote info change.
        votes.addVoteInfoChangedListener(info -> {
            if (!votes.isVoteListOpen()) voteView.dismissVoteList();
            else voteView.showVoteList(info, info != null && votePresenter.canVote() && votes.getUnvotedNum() > 0, option -> {
                // The vote id is read at tap time from the vote control's current info.
                votePresenter.submitVote(votes.getVoteInfo().getVoteId(), option);
                return kotlin.Unit.INSTANCE;
            }, () -> {
                votePresenter.closeVoteDialog();
                return kotlin.Unit.INSTANCE;
            });
        });
        HostShareScreenViewControl prompt = rootViewControl.findViewControl(HostShareScreenViewControl.class);
        ViewGroup container = rootViewControl.getContainer();
        // The parent of the grid's current page view; the prompt goes right after it.
        View grid = (View) rootViewControl.findViewControl(com.ss.android.vc.meeting.module.gridcontent.GridContentViewControl.class).getCurrentPageView().getParent();
        com.ss.android.vc.meeting.module.hostsharescreen.HostShareScreenControl shares = session.getHostShareScreenControl();
        // Without a host share control, the vote wiring above stays, but no prompt is wired.
        if (shares == null) return;
        com.ss.android.vc.meeting.module.hostsharescreen.HostShareScreenListener onShare = sharing -> {
            View shown = prompt.getPromptView();
            // The prompt is first taken out of any parent, so a repeated start or a stop never
            // leaves it in two places.
            if (shown != null && shown.getParent() != null) ((ViewGroup) shown.getParent()).removeView(shown);
            if (!sharing) return;
            prompt.showPrompt(session);
            // Inserted one index after the grid, so it comes after the grid in child order and
            // fills the container; e.g. a grid at index 3 puts the prompt at 4.
            container.addView(prompt.getPromptView(), container.indexOfChild(grid) + 1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        };
        shares.addShareListener(onShare);
        removals.add(() -> shares.removeShareListener(onShare));
    }

    /** The screen started: the module views follow. */
    public void onScreenStart() {
        // The audio-video view first, then the bar if it was created.
        for (MeetingView<?> v : meetingViews) v.onStart();
        if (bottomBarViewControl != null) bottomBarViewControl.onStart();
    }

    /** The screen went: the session's models no longer tell this root's modules (a reopened screen's root hears them alone). */
    public void onScreenDestroy() {
        // Runs each undo in the order it was added, then clears the list, so a second call does
        // nothing.
        for (Runnable removal : removals) removal.run();
        removals.clear();
    }

    /** The screen resumed: the module views follow. */
    public void onScreenResume() {
        for (MeetingView<?> v : meetingViews) v.onResume();
    }

    /** The busy-ring panel, recording, interpretation and the AI panels. */
    private void createFeatureModules(VcRootViewControl rootViewControl) {
        // One host over the container, shared by the ring, record, AI summary, interpretation and
        // AI panel views.
        MeetingViewHost host = rootViewControl::getContainer;
        ElvaLinControl elvaLinControl = new ElvaLinControl(meetingFacade);
        ElvaLinViewControl elvaLinView = new ElvaLinViewControl(rootViewControl.getContainer(), host);
        // The ring control is filed in the root's parts; joinPanels wraps the device controller
        // with it.
        register(ElvaLinControl.class, elvaLinControl);
        rootViewControl.register(ElvaLinViewControl.class, elvaLinView);
        rootViewControl.register(ElvaLinPresenter.class, new ElvaLinPresenter(elvaLinControl, elvaLinView, new ElvaLinRouter(this, rootViewControl)));

        // The record control belongs to the session and is handed this facade.
        RecordControl recordControl = session.getRecordControl();
        recordControl.setMeetingService(meetingFacade);
        RecordViewControl recordView = new RecordViewControl(rootViewControl.getContainer(), host);
        // The record view becomes the session's record tips, cleared on destroy only if unchanged.
        session.setRecordTipsControl(recordView);
        removals.add(() -> { if (session.getRecordTipsControl() == recordView) session.setRecordTipsControl(null); });
        register(RecordControl.class, recordControl);
        rootViewControl.register(RecordViewControl.class, recordView);
        RecordPresenter recordPresenter = new RecordPresenter(recordControl, recordView, new RecordRouter(this, rootViewControl));
        rootViewControl.register(RecordPresenter.class, recordPresenter);
        // On destroy, the session's record control drops this presenter.
        removals.add(() -> recordControl.unbindPresenter(recordPresenter));

        AiSummaryControl aiSummaryControl = new AiSummaryControl(meetingFacade);
        AiSummaryViewControl aiSummaryView = new AiSummaryViewControl(rootViewControl.getContainer(), host);
        register(AiSummaryControl.class, aiSummaryControl);
        rootViewControl.register(AiSummaryViewControl.class, aiSummaryView);
        // The presenter is filed in the view registry; createMyAI copies it into the root's parts.
        rootViewControl.register(AiSummaryPresenter.class, new AiSummaryPresenter(aiSummaryControl, aiSummaryView, new AiSummaryRouter(this, rootViewControl)));

        interpretation.InterpretationControl interpretationControl = new interpretation.InterpretationControl(meetingFacade);
        interpretation.InterpretationViewControl interpretationView = new interpretation.InterpretationViewControl(rootViewControl.getContainer(), host);
        register(interpretation.InterpretationControl.class, interpretationControl);
        rootViewControl.register(interpretation.InterpretationViewControl.class, interpretationView);
        // The interpretation view is destroyed with the screen.
        removals.add(interpretationView::onDestroy);
        rootViewControl.register(interpretation.InterpretationPresenter.class, new interpretation.InterpretationPresenter(interpretationControl, interpretationView, new interpretation.InterpretationRouter(this, rootViewControl)));

        AiCombineControl aiCombineControl = new AiCombineControl(meetingFacade);
        AiCombineViewControl aiCombineView = new AiCombineViewControl(rootViewControl.getContainer(), host);
        register(AiCombineControl.class, aiCombineControl);
        // One AI combine control under two keys.
        register(AiPanelStateProvider.class, aiCombineControl);
        rootViewControl.register(AiCombineViewControl.class, aiCombineView);
        rootViewControl.register(AiCombinePresenter.class, new AiCombinePresenter(aiCombineControl, aiCombineView, new AiCombineRouter(this, rootViewControl)));
    }

    /** Creates the meeting bars: top bar control, status strip, tips banner, subtitles and the immersive overlay. */
    public void createBars(VcRootViewControl rootViewControl) {
        ViewGroup container = rootViewControl.getContainer();
        // A vertical strip handed as the parent to the status strip, tips and subtitle views.
        LinearLayout bars = new LinearLayout(activity);
        bars.setOrientation(LinearLayout.VERTICAL);
        container.addView(bars);
        // The top bar control, its state and the status data provider; registerViewContracts and
        // joinStatusStrip use them.
        register(TopBarControl.class, new TopBarControl());
        register(TopBarState.class, new TopBarState(this));
        register(StatusBarDataProvider.class, new StatusBarDataProvider(this));

        UserKvStore statusView = new UserKvStore(bars);
        com.ss.android.vc.meeting.module.topbar.statusbar.MeetingManager statusRouter =
                new com.ss.android.vc.meeting.module.topbar.statusbar.MeetingManager(this, rootViewControl);
        StatusBarControl statusControl = new StatusBarControl(meetingFacade, statusRouter);
        register(StatusBarControl.class, statusControl);
        StatusBarPresenter2 statusPresenter = new StatusBarPresenter2(statusControl, statusView, statusRouter);
        // Stopping minutes goes to the router; the other clicks go to the presenter.
        statusView.setListener(new UserKvStore.ClickListener() {
            @Override
            public void trackClickEvent(String name) { statusPresenter.trackClickEvent(name); }

            @Override
            public void onMinutesClicked() { statusPresenter.onMinutesClicked(); }

            @Override
            public void onMinutesStopClicked() { statusRouter.stopMinutes(); }

            @Override
            public void onTranscribeClicked() { statusPresenter.onTranscribeClicked(); }
        });
        // Fresh live data bound to the status presenter.
        statusPresenter.bindLiveData(new StatusBarLiveData());
        rootViewControl.register(UserKvStore.class, statusView);
        rootViewControl.register(StatusBarPresenter2.class, statusPresenter);

        TipsRouter tipsRouter = new TipsRouter(this, rootViewControl);
        TipsControl tipsControl = new TipsControl(meetingFacade, tipsRouter);
        // The tips control is destroyed with the screen.
        removals.add(tipsControl::onDestroy);
        TipsViewControl tipsView = new TipsViewControl(bars);
        // Filed as TipsInfoControl although it is a TipsControl; registerPanelControls casts it
        // back.
        register(TipsInfoControl.class, tipsControl);
        rootViewControl.register(TipsViewControl.class, tipsView);
        rootViewControl.register(TipsPresenter.class, new TipsPresenter(tipsControl, tipsView, tipsRouter));

        SubtitleRouter subtitleRouter = new SubtitleRouter(this, rootViewControl);
        SubtitleControl subtitleControl = new SubtitleControl(meetingFacade, subtitleRouter);
        SubtitleViewControl subtitleView = new SubtitleViewControl(bars);
        rootViewControl.register(SubtitleViewControl.class, subtitleView);
        // The subtitle presenter sits over the whole container and is filed for
        // registerPanelControls.
        rootViewControl.register(RealtimeSubtitlePresenter.class, new RealtimeSubtitlePresenter(container, subtitleControl, subtitleView, subtitleRouter));

        ImmersedComposer composer = new ImmersedComposer();
        InMeetingImmersedView overlay = new InMeetingImmersedView(activity);
        // The overlay is added after the bars strip, so it comes later in child order.
        container.addView(overlay);
        overlay.onLayoutImmersed(composer);
        // A down click leaves immersive mode.
        overlay.setDownClickListener(() -> composer.setImmersed(false));
        register(ImmersedComposer.class, composer);
        rootViewControl.register(InMeetingImmersedView.class, overlay);
        rootViewControl.register(TranscribeStatusControl.class, new TranscribeStatusControl(this, rootViewControl));
    }

    public MeetingSession getSession() { return session; }
    public Activity getActivity() { return activity; }
    public MeetingFacade getMeetingFacade() { return meetingFacade; }
    public StreamControl getStreamControl() { return session.getStreamControl(); }
    /**
     * Null unless a TitleBar part is registered.
     */
    public TitleBar getTopBar() { return find(TitleBar.class); }
    /**
     * A separate field, set only through setWebinarLiveTopBar.
     */
    public TitleBar getWebinarLiveTopBar() { return webinarLiveTopBar; }
    public FloatingWindowControl getFloatingWindowControl() { return find(FloatingWindowControl.class); }
    /**
     * An alias of getFloatingWindowControl.
     */
    public FloatingWindowControl getFloatWindowControl() { return getFloatingWindowControl(); }
    /**
     * Gives follow info only while a follow runs.
     */
    public FollowInfoSource getFollowView() { return find(FollowInfoSource.class); }
    public WhiteboardInfoSource getWhiteboardContract() { return find(WhiteboardInfoSource.class); }
    /**
     * The session's meeting control, not a root part.
     */
    public control.MeetingControl getMeetingControl() { return session.getMeetingControl(); }
    public com.ss.android.vc.entity.ParticipantSettings getParticipantState() { return session.getParticipantSettings(); }
    public audio.AudioController getAudioController() { return session.getAudioController(); }
    public DeviceController getDeviceController() { return find(DeviceController.class); }
    public BottomBar getBottomBar() { return find(BottomBar.class); }
    public WebinarTopBar getWebinarTopBar() { return find(WebinarTopBar.class); }
    public EnterprisePhoneView getEnterprisePhoneView() { return find(EnterprisePhoneView.class); }
    public GridContent getGridContent() { return find(GridContent.class); }
    public SettingControl getSettingControl() { return find(SettingControl.class); }
    public StageControl getStageControl() { return find(StageControl.class); }
    public ToolbarControl getToolbarControl() { return find(ToolbarControl.class); }
    /**
     * Comes from the session's components, not from the reactionView slot set in
     * createReactionModule.
     */
    public com.ss.android.vc.meeting.module.reaction.ReactionView getReactionControl() { return session.getComponents().getReactionView(); }
    public StatusBarControl getStatusBarControl() { return find(StatusBarControl.class); }
    public WhiteboardView getWhiteboardView() { return find(WhiteboardView.class); }
    /**
     * Registered in createMeetingModules; null before that step runs.
     */
    public ConnectStateControl getConnectStateControl() { return find(ConnectStateControl.class); }
    public ScreenShareViewControl getScreenShareViewControl() { return find(ScreenShareViewControl.class); }
    public MainStageControl getMainStageControl() { return find(MainStageControl.class); }
    public UserControl getUserControl() { return find(UserControl.class); }
    public MeetingPermission getMeetingPermission() { return find(MeetingPermission.class); }
    public MeetingDetailsControl getMeetingDetailsControl() { return find(MeetingDetailsControl.class); }

    public void setWebinarLiveTopBar(TitleBar bar) { webinarLiveTopBar = bar; }

    public CountDownModule getCountDownModule() { return countDownModule; }
    public NotesControl getNotesControl() { return find(NotesControl.class); }
    public FollowControl getFollowControl() { return find(FollowControl.class); }
    public MeetingStateControl getMeetingStateControl() { return find(MeetingStateControl.class); }
    /**
     * Comes from the session's components.
     */
    public IBreakoutRoomControl getBreakoutRoomControl() { return session.getComponents().getBreakoutRoomControl(); }
    public WhiteboardControl getWhiteboardControl() { return find(WhiteboardControl.class); }
    public SketchControl getSketchControl() { return find(SketchControl.class); }
    public SpeakerViewControl getSpeakerViewControl() { return find(SpeakerViewControl.class); }
    public DurationControl getDurationControl() { return find(DurationControl.class); }
    public InterpretationInfo getInterpretationView() { return find(InterpretationInfo.class); }
    public FullScreenVideoControl getFullScreenVideoControl() { return find(FullScreenVideoControl.class); }
    public TipPanelControl getTipPanelControl() { return find(TipPanelControl.class); }
    public MyAiControl getMyAiControl() { return find(MyAiControl.class); }
    /**
     * An alias of getMyAiControl.
     */
    public MyAiControl getMyAIControl() { return getMyAiControl(); }
    public TranscribeContentControl getTranscribeContentControl() { return find(TranscribeContentControl.class); }
    public AudioMuteControl getAudioVideoView() { return find(AudioMuteControl.class); }
    public TopBarControl getTopBarControl() { return find(TopBarControl.class); }
    public TipsInfoControl getTipsInfoControl() { return find(TipsInfoControl.class); }
    public BottomBarViewAccess getBottomBarView() { return find(BottomBarViewAccess.class); }
    public AiSummaryControl getAiSummaryControl() { return find(AiSummaryControl.class); }
    public AiPanelStateProvider getAiPanelStateProvider() { return find(AiPanelStateProvider.class); }
    public MyAiView getMyAiView() { return find(MyAiView.class); }
    /**
     * The AI summary control serves as its API.
     */
    public meeting.ai.AiSummaryControlApi getAiSummaryApi() { return getAiSummaryControl(); }
    /**
     * The full-screen presenter that createMyAI copied into the root's parts.
     */
    public FullScreenVideoPresenter getFullScreenVideoView() { return find(FullScreenVideoPresenter.class); }
    public com.ss.android.vc.meeting.module.topbar.statusbar.StatusBarView getStatusBarView() { return find(com.ss.android.vc.meeting.module.topbar.statusbar.StatusBarView.class); }
    /**
     * An alias of getRecordControl.
     */
    public RecordControl getRecordingControl() { return getRecordControl(); }
    public MeetingAiStopper getMeetingAiStopper() { return find(MeetingAiStopper.class); }
    public com.ss.android.vc.meeting.module.transcribe.status.TranscribeStatusHelper getTranscribeStatus() { return session.getModules().getTranscribeStatusHelper(); }
    public RealtimeSubtitleView getRealtimeSubtitleView() { return find(RealtimeSubtitleView.class); }
    public FloatingToolbarControl getFloatingToolbarControl() { return find(FloatingToolbarControl.class); }
    public BottomBarControl getBottomBarControl() { return find(BottomBarControl.class); }
    public interpretation.InterpretationControl getInterpretationControl() { return find(interpretation.InterpretationControl.class); }
    public InterpretationMenuControl getInterpretationMenuControl() { return find(InterpretationMenuControl.class); }
    public ImmersedControl getImmersedControl() { return find(ImmersedControl.class); }
    public ChatControl getChatControl() { return find(ChatControl.class); }
    /**
     * The session's share controller serves as the share view model.
     */
    public share.ShareViewModel getShareViewModel() { return session.getShareController(); }
    /**
     * The full-screen view control, filed under FullScreenVideoView.
     */
    public com.ss.android.vc.meeting.module.multi.fullscreenvideo.mvp.FullScreenVideoView getFullScreenVideoPresenter() { return find(com.ss.android.vc.meeting.module.multi.fullscreenvideo.mvp.FullScreenVideoView.class); }
    public RecordControl getRecordControl() { return find(RecordControl.class); }
    public GridStateControl getGridStateControl() { return find(GridStateControl.class); }
    public GridPageControl getGridPageControl() { return find(GridPageControl.class); }
    public AudioControl getAudioControl() { return find(AudioControl.class); }
    public ReceiveScreenControl getReceiveScreenControl() { return find(ReceiveScreenControl.class); }
    public OverlayControl getOverlayControl() { return find(OverlayControl.class); }
    public com.ss.android.vc.meeting.module.viewmode.ViewModeControl getViewModeControl() { return find(com.ss.android.vc.meeting.module.viewmode.ViewModeControl.class); }
    public com.ss.android.vc.meeting.module.hostsharescreen.HostShareScreenControl getHostShareScreenControl() { return session.getHostShareScreenControl(); }
    public com.ss.android.vc.meeting.module.multi.customPariticipantOrder.CustomGridOrderControl getCustomOrderControl() { return find(com.ss.android.vc.meeting.module.multi.customPariticipantOrder.CustomGridOrderControl.class); }
    public CurrentUserControl getCurrentUserControl() { return find(CurrentUserControl.class); }
    /**
     * Null unless a HideNonVideoControl is registered; none of the create steps here registers
     * one.
     */
    public HideNonVideoControl getHideNonVideoControl() { return find(HideNonVideoControl.class); }
    /**
     * The session itself serves as the share content router.
     */
    public meeting.ShareContentRouter getShareControl() { return session; }
    /**
     * Null for share types this root filed no view for.
     */
    public View getShareView(com.ss.android.vc.meeting.module.viewmode.ViewModeControl.ShareType type) { return shareViews.get(type); }
    /**
     * The holder's meeting info, reached through the session.
     */
    public com.ss.android.vc.meeting.model.MeetingInfo getMeetingInfo() { return session.getInfoHolder().getMeetingInfo(); }
    public modulelistener.PageListenerManager getPageListenerManager() { return pageListenerManager; }
    public FeatureControl getFeatureControl() { return find(FeatureControl.class); }
    public StatusPanelControl getStatusPanelControl() { return find(StatusPanelControl.class); }
    public HostControl getHostControl() { return find(HostControl.class); }
    public InterpretationStatusControl getInterpretationStatusControl() { return find(InterpretationStatusControl.class); }
    public InterpretationPanelControl getInterpretationPanelControl() { return find(InterpretationPanelControl.class); }
    public AudioVideoControl getAudioVideoControl() { return find(AudioVideoControl.class); }
    public CaptionControl getCaptionControl() { return find(CaptionControl.class); }
    public CompanyInfoControl getCompanyInfoControl() { return find(CompanyInfoControl.class); }
    public GuideTipControl getGuideTipControl() { return find(GuideTipControl.class); }
    public MoreMenuControl getMoreMenuControl() { return find(MoreMenuControl.class); }
    public RecordStateControl getRecordStateControl() { return find(RecordStateControl.class); }
    public SettingController getSettingController() { return find(SettingController.class); }
    public ToolbarActionControl getToolbarActionControl() { return find(ToolbarActionControl.class); }
    /**
     * The scene switch registered in registerPanelControls.
     */
    public SceneListener getModuleListener() { return find(SceneListener.class); }
    public RealtimeSubtitleControl getRealtimeSubtitleControl() { return find(RealtimeSubtitleControl.class); }
    public com.ss.android.vc.meeting.module.vote.VoteView getVoteView() { return find(com.ss.android.vc.meeting.module.vote.VoteView.class); }
    public com.ss.android.vc.ui.inmeeting.immersed.ImmersedView getImmersedView() { return find(com.ss.android.vc.ui.inmeeting.immersed.ImmersedView.class); }
    public com.ss.android.vc.meeting.module.callme.CallMeControl getCallMeControl() { return find(com.ss.android.vc.meeting.module.callme.CallMeControl.class); }
}
