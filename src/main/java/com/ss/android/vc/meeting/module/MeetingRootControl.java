/*
 * The meeting screen's root: holds the meeting facade, the session and the screen, keeps the
 * module parts by class, and creates the modules the screen shows.
 */
package com.ss.android.vc.meeting.module;

import android.app.Activity;
import android.view.View;

import com.ss.android.vc.entity.follow.FollowInfo;
import com.ss.android.vc.entity.whiteboard.WhiteboardInfo;
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade;

import java.util.LinkedHashMap;
import java.util.Map;

import app.meetingdetails.MeetingDetailsControl;
import com.ss.android.vc.entity.MeetingAISummaryData;
import com.ss.android.vc.meeting.module.audiovideo.AudioMuteControl;
import com.ss.android.vc.meeting.module.bottombar.BottomBar;
import com.ss.android.vc.meeting.module.breakoutroom.IBreakoutRoomControl;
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
    }

    public interface TipPanelControl {
        boolean isShow();
    }

    public interface FollowControl {
        boolean isInFollow();

        boolean isFollowEnabled();

        Boolean isShareStarted();

        FollowInfo getFollowInfo();

        boolean isFollowMode();
    }

    public interface WhiteboardControl extends WhiteboardInfoSource {
        boolean isWhiteboardShowing();

        boolean isSharingWhiteboard();
    }

    public interface SketchControl {
        boolean isInSketch();

        boolean saveSketchHasChanged();

        boolean isSketchOn();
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
    }

    public interface InterpretationMenuControl {
        void refreshMenu();

        void refreshPanel();
    }

    public interface ImmersedControl {
        void setToolbarVisible(boolean visible);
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

    public interface WhiteboardInfoSource {
        WhiteboardInfo getWhiteboardInfo();
    }

    private final MeetingSession session;
    private final Activity activity;
    private final MeetingFacade meetingFacade;
    private final Map<Class<?>, Object> parts = new LinkedHashMap<>();
    private TitleBar webinarLiveTopBar;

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
        createFeatureModules(rootViewControl);
    }

    /** The busy-ring panel, recording, interpretation and the AI panels. */
    private void createFeatureModules(VcRootViewControl rootViewControl) {
        MeetingViewHost host = rootViewControl::getContainer;
        ElvaLinControl elvaLinControl = new ElvaLinControl(meetingFacade);
        ElvaLinViewControl elvaLinView = new ElvaLinViewControl(rootViewControl.getContainer(), host);
        register(ElvaLinControl.class, elvaLinControl);
        rootViewControl.register(ElvaLinViewControl.class, elvaLinView);
        rootViewControl.register(ElvaLinPresenter.class, new ElvaLinPresenter(elvaLinControl, elvaLinView, new ElvaLinRouter(this, rootViewControl)));

        RecordControl recordControl = session.getRecordControl();
        recordControl.setMeetingService(meetingFacade);
        RecordViewControl recordView = new RecordViewControl(rootViewControl.getContainer(), host);
        session.setRecordTipsControl(recordView);
        register(RecordControl.class, recordControl);
        rootViewControl.register(RecordViewControl.class, recordView);
        rootViewControl.register(RecordPresenter.class, new RecordPresenter(recordControl, recordView, new RecordRouter(this, rootViewControl)));

        AiSummaryControl aiSummaryControl = new AiSummaryControl(meetingFacade);
        AiSummaryViewControl aiSummaryView = new AiSummaryViewControl(rootViewControl.getContainer(), host);
        register(AiSummaryControl.class, aiSummaryControl);
        rootViewControl.register(AiSummaryViewControl.class, aiSummaryView);
        rootViewControl.register(AiSummaryPresenter.class, new AiSummaryPresenter(aiSummaryControl, aiSummaryView, new AiSummaryRouter(this, rootViewControl)));

        interpretation.InterpretationControl interpretationControl = new interpretation.InterpretationControl(meetingFacade);
        interpretation.InterpretationViewControl interpretationView = new interpretation.InterpretationViewControl(rootViewControl.getContainer(), host);
        register(interpretation.InterpretationControl.class, interpretationControl);
        rootViewControl.register(interpretation.InterpretationViewControl.class, interpretationView);
        rootViewControl.register(interpretation.InterpretationPresenter.class, new interpretation.InterpretationPresenter(interpretationControl, interpretationView, new interpretation.InterpretationRouter(this, rootViewControl)));

        AiCombineControl aiCombineControl = new AiCombineControl(meetingFacade);
        AiCombineViewControl aiCombineView = new AiCombineViewControl(rootViewControl.getContainer(), host);
        register(AiCombineControl.class, aiCombineControl);
        register(AiPanelStateProvider.class, aiCombineControl);
        rootViewControl.register(AiCombineViewControl.class, aiCombineView);
        rootViewControl.register(AiCombinePresenter.class, new AiCombinePresenter(aiCombineControl, aiCombineView, new AiCombineRouter(this, rootViewControl)));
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
    public MeetingDetailsControl getMeetingDetailsControl() { return find(MeetingDetailsControl.class); }

    public void setWebinarLiveTopBar(TitleBar bar) { webinarLiveTopBar = bar; }

    public IBreakoutRoomControl getBreakoutRoomControl() { return session.getComponents().getBreakoutRoomControl(); }
    public TipPanelControl getTipPanelControl() { return find(TipPanelControl.class); }
    public AudioMuteControl getAudioVideoView() { return find(AudioMuteControl.class); }
    public BottomBar getBottomBar() { return find(BottomBar.class); }
    public BottomBarViewAccess getBottomBarView() { return find(BottomBarViewAccess.class); }
    public AiSummaryControl getAiSummaryControl() { return find(AiSummaryControl.class); }
    public AiPanelStateProvider getAiPanelStateProvider() { return find(AiPanelStateProvider.class); }
    public MyAiView getMyAiView() { return find(MyAiView.class); }
    public RealtimeSubtitleView getRealtimeSubtitleView() { return find(RealtimeSubtitleView.class); }
    public FollowControl getFollowControl() { return find(FollowControl.class); }
    public WhiteboardControl getWhiteboardControl() { return find(WhiteboardControl.class); }
    public SketchControl getSketchControl() { return find(SketchControl.class); }
    public FloatingToolbarControl getFloatingToolbarControl() { return find(FloatingToolbarControl.class); }
    public BottomBarControl getBottomBarControl() { return find(BottomBarControl.class); }
    public interpretation.InterpretationControl getInterpretationControl() { return find(interpretation.InterpretationControl.class); }
    public InterpretationMenuControl getInterpretationMenuControl() { return find(InterpretationMenuControl.class); }
    public ImmersedControl getImmersedControl() { return find(ImmersedControl.class); }
    public FeatureControl getFeatureControl() { return find(FeatureControl.class); }
    public StatusPanelControl getStatusPanelControl() { return find(StatusPanelControl.class); }
    public HostControl getHostControl() { return find(HostControl.class); }
    public InterpretationStatusControl getInterpretationStatusControl() { return find(InterpretationStatusControl.class); }
    public InterpretationPanelControl getInterpretationPanelControl() { return find(InterpretationPanelControl.class); }
}
