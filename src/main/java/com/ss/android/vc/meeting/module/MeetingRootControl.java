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
import com.ss.android.vc.meeting.module.audiovideo.AudioVideoViewControl;
import com.ss.android.vc.meeting.module.audiovideo.MeetingAudioVideoDependency;
import com.ss.android.vc.meeting.module.hostsharescreen.HostShareScreenViewControl;
import com.ss.android.vc.meeting.module.multi.MultiMeetingViewHost;
import com.ss.android.vc.meeting.module.mvp.MeetingView;
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade;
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
import stream.StreamControl;

public class MeetingRootControl {
    /** A top bar: its title view and hiding it. */
    public interface TitleBar {
        View getTitleView();

        void hideTopBar();
    }

    public interface FloatingWindowControl {
        Boolean showFloatingWindow(Activity activity, long delayTime);

        default Boolean showFloatingWindow(Activity activity, int delayTime) { return showFloatingWindow(activity, (long) delayTime); }

        default Boolean show(Activity activity, long delayTime) { return showFloatingWindow(activity, delayTime); }

        boolean isInFloatingWindow(Activity activity);
    }

    public interface NotesControl {
        boolean isNotesVisible();

        void setNotesVisible(boolean visible);
    }

    public interface FollowControl {
        boolean isInFollow();
    }

    public interface MeetingStateControl {
        int getParticipantLimit();

        WeakNetworkStrategy.NetworkState getWeakNetworkState();
    }

    public interface WhiteboardControl extends WhiteboardInfoSource {
        boolean isWhiteboardShowing();

        boolean isSharingWhiteboard();
    }

    public interface SketchControl {
        boolean isInSketch();

        boolean saveSketchHasChanged();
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

    public interface MyAiControl {
        void updateInputText(String text);
    }

    public interface TranscribeContentControl {
        boolean isShowing();
    }

    /** The meeting's count-down: its duration and the flags that show the timer, participant limit and minutes. */
    public static class CountDownModule {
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

    public interface FollowInfoSource {
        FollowInfo getFollowInfo();
    }

    /** What the local user may do in the meeting: vote, and publish votes. */
    public interface MeetingPermission {
        boolean canVote();

        boolean canPublishVote();
    }

    public interface WhiteboardInfoSource {
        WhiteboardInfo getWhiteboardInfo();
    }

    private final MeetingSession session;
    private final Activity activity;
    private final MeetingFacade meetingFacade;
    private final Map<Class<?>, Object> parts = new LinkedHashMap<>();
    private TitleBar webinarLiveTopBar;
    private final List<MeetingView<?>> meetingViews = new ArrayList<>();
    private final CountDownModule countDownModule = new CountDownModule();

    public MeetingRootControl(MeetingSession session, Activity activity, MeetingFacade meetingFacade) {
        this.session = session;
        this.activity = activity;
        this.meetingFacade = meetingFacade;
    }

    public <T> void register(Class<T> cls, T part) {
        parts.put(cls, part);
    }

    public <T> T find(Class<T> cls) {
        return cls.cast(parts.get(cls));
    }

    /** Creates the meeting details module over the view control's container. */
    public void createModules(VcRootViewControl rootViewControl) {
        MeetingDetailsControl control = new MeetingDetailsControl(meetingFacade, new MeetingDetailsRouter(this));
        MeetingDetailsView view = new MeetingDetailsView(rootViewControl.getContainer());
        MeetingDetailsViewControl router = new MeetingDetailsViewControl(this, rootViewControl);
        MeetingDetailsPresenter presenter = new MeetingDetailsPresenter(rootViewControl.getContainer(), control, view, router);
        view.setDelegate(presenter);
        register(MeetingDetailsControl.class, control);
        rootViewControl.register(MeetingDetailsPresenter.class, presenter);
        rootViewControl.register(MeetingDetailsView.class, view);
        rootViewControl.register(MeetingDetailsViewControl.class, router);
        createBars(rootViewControl);
        createMeetingModules(rootViewControl);
    }

    /** The in-meeting modules (share prompt, mic and camera prompt, vote permissions) over the screen's container. */
    private void createMeetingModules(VcRootViewControl rootViewControl) {
        register(MeetingPermission.class, new MeetingPermission() {
            @Override
            public boolean canVote() { return session.getMeetingRole() != ParticipantMeetingRole.WEBINAR_ATTENDEE || !session.isViewerMode(); }

            @Override
            public boolean canPublishVote() {
                ParticipantMeetingRole role = session.getMeetingRole();
                return role == ParticipantMeetingRole.HOST || role == ParticipantMeetingRole.CO_HOST;
            }
        });
        rootViewControl.register(HostShareScreenViewControl.class, new HostShareScreenViewControl(rootViewControl.getContainer()));
        AudioVideoViewControl audioVideo = new AudioVideoViewControl(rootViewControl.getContainer(), new MultiMeetingViewHost(rootViewControl.getContainer()));
        audioVideo.setViewDependency(new MeetingAudioVideoDependency(session));
        rootViewControl.register(AudioVideoViewControl.class, audioVideo);
        meetingViews.add(audioVideo);
    }

    /** The screen started: the module views follow. */
    public void onScreenStart() {
        for (MeetingView<?> v : meetingViews) v.onStart();
    }

    /** The screen resumed: the module views follow. */
    public void onScreenResume() {
        for (MeetingView<?> v : meetingViews) v.onResume();
    }

    /** Creates the meeting bars: top bar control, status strip, tips banner, subtitles and the immersive overlay. */
    public void createBars(VcRootViewControl rootViewControl) {
        ViewGroup container = rootViewControl.getContainer();
        LinearLayout bars = new LinearLayout(activity);
        bars.setOrientation(LinearLayout.VERTICAL);
        container.addView(bars);
        register(TopBarControl.class, new TopBarControl());
        register(TopBarState.class, new TopBarState(this));
        register(StatusBarDataProvider.class, new StatusBarDataProvider(this));

        UserKvStore statusView = new UserKvStore(bars);
        com.ss.android.vc.meeting.module.topbar.statusbar.MeetingManager statusRouter =
                new com.ss.android.vc.meeting.module.topbar.statusbar.MeetingManager(this, rootViewControl);
        StatusBarControl statusControl = new StatusBarControl(meetingFacade, statusRouter);
        StatusBarPresenter2 statusPresenter = new StatusBarPresenter2(statusControl, statusView, statusRouter);
        statusView.setListener(new UserKvStore.ClickListener() {
            @Override
            public void trackClickEvent(String name) { statusPresenter.trackClickEvent(name); }

            @Override
            public void onMinutesClicked() { statusPresenter.onMinutesClicked(); }
        });
        statusPresenter.bindLiveData(new StatusBarLiveData());
        rootViewControl.register(UserKvStore.class, statusView);
        rootViewControl.register(StatusBarPresenter2.class, statusPresenter);

        TipsRouter tipsRouter = new TipsRouter(this, rootViewControl);
        TipsControl tipsControl = new TipsControl(meetingFacade, tipsRouter);
        TipsViewControl tipsView = new TipsViewControl(bars);
        register(TipsInfoControl.class, tipsControl);
        rootViewControl.register(TipsViewControl.class, tipsView);
        rootViewControl.register(TipsPresenter.class, new TipsPresenter(tipsControl, tipsView, tipsRouter));

        SubtitleRouter subtitleRouter = new SubtitleRouter(this, rootViewControl);
        SubtitleControl subtitleControl = new SubtitleControl(meetingFacade, subtitleRouter);
        SubtitleViewControl subtitleView = new SubtitleViewControl(bars);
        rootViewControl.register(SubtitleViewControl.class, subtitleView);
        rootViewControl.register(RealtimeSubtitlePresenter.class, new RealtimeSubtitlePresenter(container, subtitleControl, subtitleView, subtitleRouter));

        ImmersedComposer composer = new ImmersedComposer();
        InMeetingImmersedView overlay = new InMeetingImmersedView(activity);
        container.addView(overlay);
        overlay.onLayoutImmersed(composer);
        register(ImmersedComposer.class, composer);
        rootViewControl.register(InMeetingImmersedView.class, overlay);
        rootViewControl.register(TranscribeStatusControl.class, new TranscribeStatusControl(this, rootViewControl));
    }

    public MeetingSession getSession() { return session; }
    public Activity getActivity() { return activity; }
    public MeetingFacade getMeetingFacade() { return meetingFacade; }
    public StreamControl getStreamControl() { return session.getStreamControl(); }
    public TitleBar getTopBar() { return find(TitleBar.class); }
    public TitleBar getWebinarLiveTopBar() { return webinarLiveTopBar; }
    public FloatingWindowControl getFloatingWindowControl() { return find(FloatingWindowControl.class); }
    public FloatingWindowControl getFloatWindowControl() { return getFloatingWindowControl(); }
    public FollowInfoSource getFollowView() { return find(FollowInfoSource.class); }
    public WhiteboardInfoSource getWhiteboardContract() { return find(WhiteboardInfoSource.class); }
    public MeetingPermission getMeetingPermission() { return find(MeetingPermission.class); }
    public MeetingDetailsControl getMeetingDetailsControl() { return find(MeetingDetailsControl.class); }

    public void setWebinarLiveTopBar(TitleBar bar) { webinarLiveTopBar = bar; }

    public CountDownModule getCountDownModule() { return countDownModule; }
    public NotesControl getNotesControl() { return find(NotesControl.class); }
    public FollowControl getFollowControl() { return find(FollowControl.class); }
    public MeetingStateControl getMeetingStateControl() { return find(MeetingStateControl.class); }
    public IBreakoutRoomControl getBreakoutRoomControl() { return session.getComponents().getBreakoutRoomControl(); }
    public WhiteboardControl getWhiteboardControl() { return find(WhiteboardControl.class); }
    public SketchControl getSketchControl() { return find(SketchControl.class); }
    public SpeakerViewControl getSpeakerViewControl() { return find(SpeakerViewControl.class); }
    public DurationControl getDurationControl() { return find(DurationControl.class); }
    public InterpretationInfo getInterpretationView() { return find(InterpretationInfo.class); }
    public FullScreenVideoControl getFullScreenVideoControl() { return find(FullScreenVideoControl.class); }
    public TipPanelControl getTipPanelControl() { return find(TipPanelControl.class); }
    public MyAiControl getMyAiControl() { return find(MyAiControl.class); }
    public MyAiControl getMyAIControl() { return getMyAiControl(); }
    public TranscribeContentControl getTranscribeContentControl() { return find(TranscribeContentControl.class); }
    public AudioMuteControl getAudioVideoView() { return find(AudioMuteControl.class); }
    public TopBarControl getTopBarControl() { return find(TopBarControl.class); }
    public TipsInfoControl getTipsInfoControl() { return find(TipsInfoControl.class); }
}
