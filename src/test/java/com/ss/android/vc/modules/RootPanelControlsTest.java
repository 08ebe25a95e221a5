/*
 * Reaches the root's interpretation, status bar, tips, recording, transcription, subtitle,
 * floating-window and bottom-bar parts from the modules that call them, and checks each result
 * where the user would see it. Each test joins a meeting through open(), which opens the screen
 * through an ActivityController. The controller lets a test pause and resume the activity. Timed
 * behaviour is checked by advancing the paused main looper a fixed number of milliseconds with
 * idleFor and comparing the view before and after.
 */
package com.ss.android.vc.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ss.android.vc.MeetingFixture;
import com.ss.android.vc.entity.InMeetingData;
import com.ss.android.vc.entity.InterpretationSettingEntity;
import com.ss.android.vc.entity.LanguageType;
import com.ss.android.vc.entity.VCTipsNormalType;
import com.ss.android.vc.entity.VideoChat;
import com.ss.android.vc.entity.VideoChatInMeetingInfo;
import com.ss.android.vc.entity.VideoChatSettings;
import com.ss.android.vc.lark.guidetips.VideoChatGuideConstants;
import com.ss.android.vc.meeting.module.MeetingRootControl;
import com.ss.android.vc.meeting.module.VcRootViewControl;
import com.ss.android.vc.meeting.module.audiovideo.AudioVideoViewControl;
import com.ss.android.vc.meeting.module.audiovideo.EnterprisePhonePanel;
import com.ss.android.vc.meeting.module.bottombar.BottomBarControl2;
import com.ss.android.vc.meeting.module.bottombar.BottomBarRouter;
import com.ss.android.vc.meeting.module.floating.toolbar.position.FloatingToolbarLayout;
import com.ss.android.vc.meeting.module.floating.toolbar.position.FloatingToolbarWidgetType;
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity;
import com.ss.android.vc.meeting.module.multi.fullscreenvideo.mvp.FullScreenVideoPresenter;
import com.ss.android.vc.meeting.module.myai.mvp.MyAIPresenter;
import com.ss.android.vc.meeting.module.subtitle.realtime.mvp.SubtitleViewControl;
import com.ss.android.vc.meeting.module.tipsinfo.mvp.TipsPresenter;
import com.ss.android.vc.meeting.module.topbar.TopBarState;
import com.ss.android.vc.meeting.module.topbar.statusbar.MeetingManager;
import com.ss.android.vc.meeting.module.topbar.statusbar.StatusBarDataProvider;
import com.ss.android.vc.meeting.module.topbar.statusbar.StatusBarPresenter2;
import com.ss.android.vc.meeting.module.topbar.statusbar.UserKvStore;
import com.ss.android.vc.meeting.module.transcribe.status.TranscribeStatusControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.meetingdetails.MeetingDetailsPresenter;
import callback.ErrorInfo;
import callback.ResultCallback;
import h16.RecordPresenter;
import interpretation.InterpretationPresenter;
import interpretation.InterpretationViewControl;
import meeting.MeetingSession;

/** The root's interpretation, status, tips, recording, subtitle and bar parts, reached from the modules that call them. */
@RunWith(RobolectricTestRunner.class)
public class RootPanelControlsTest {
    /**
     * Filled by open(), which every test calls first.
     */
    private MeetingSession session;
    /**
     * Kept so a test can drive the screen's lifecycle, as the floating-window test does with pause
     * and resume.
     */
    private ActivityController<ByteRTCMeetingActivity> screenController;

    private ByteRTCMeetingActivity open() {
        session = MeetingFixture.join();
        screenController = MeetingFixture.openMeetingScreenController();
        return screenController.get();
    }

    /**
     * Advances the main looper's clock by ms and runs every task due within that window. Tasks
     * scheduled later stay queued.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void interpretationToolbarMenuAndPanelFromThePresenter() {
        ByteRTCMeetingActivity screen = open();
        VcRootViewControl views = screen.getRootViewControl();
        InterpretationPresenter presenter = views.findViewControl(InterpretationPresenter.class);
        InterpretationViewControl view = views.findViewControl(InterpretationViewControl.class);
        // The floating toolbar control is cast to FloatingToolbarLayout to read its widget state.
        // The cast fails if the root holds another implementation.
        FloatingToolbarLayout toolbar = (FloatingToolbarLayout) screen.getRootControl().getFloatingToolbarControl();

        view.setToolbarVisible(true);
        // Showing the toolbar from the view marks the Interpretation widget shown, and the
        // presenter can hide it again.
        assertTrue(toolbar.isWidgetShown(FloatingToolbarWidgetType.Interpretation));
        presenter.setToolbarWidgetShown(FloatingToolbarWidgetType.Interpretation, false);
        assertFalse(toolbar.isWidgetShown(FloatingToolbarWidgetType.Interpretation));
        // A bottom margin of 12 is stored only for the Interpretation widget, so the Subtitle
        // widget still reads 0.
        presenter.updateToolbarLayout(FloatingToolbarWidgetType.Interpretation, 12, 40);
        assertEquals(12, presenter.getToolbarBottomMargin(FloatingToolbarWidgetType.Interpretation));
        assertEquals(0, presenter.getToolbarBottomMargin(FloatingToolbarWidgetType.Subtitle));
        // Of the two values passed, the first, 30, becomes the toolbar's origin top space.
        presenter.adjustTopSpace(30, 10);
        assertEquals(30, toolbar.getOriginTopSpace());

        presenter.switchChannel("fr");
        // After a layout change, the new channel fr shows at once.
        presenter.onLayoutChanged();
        assertEquals("fr", view.getLanguageView().getText().toString());
        presenter.switchChannel("de");
        // A refresh request is posted to the main looper, not applied at once, so fr stays shown
        // until the clock moves. Advancing 30 ms is enough for de to appear.
        presenter.onRequestRefresh();
        assertEquals("fr", view.getLanguageView().getText().toString());
        idleFor(30);
        assertEquals("de", view.getLanguageView().getText().toString());

        // Opening interpretation shows the panel, and resetting the layout hides it.
        presenter.onOpenInterpretationChanged(true);
        assertEquals(View.VISIBLE, view.getPanel().getVisibility());
        presenter.resetLayout();
        assertEquals(View.GONE, view.getPanel().getVisibility());
    }

    @Test
    public void statusStripShowsTheInterpretationAndItsHostAndFeatureState() {
        ByteRTCMeetingActivity screen = open();
        InterpretationPresenter presenter = screen.getRootViewControl().findViewControl(InterpretationPresenter.class);
        UserKvStore strip = screen.getRootViewControl().findViewControl(UserKvStore.class);
        // With interpretation on in the session, setting ja as the source language must show the
        // strip's interpretation view with ja as its language text.
        session.setInterpretationOn(true);
        LanguageType ja = new LanguageType();
        ja.setLanguageType("ja");
        presenter.setSourceLanguage(ja);
        assertEquals(View.VISIBLE, strip.getInterpretationView().getVisibility());
        assertEquals("ja", strip.getLanguageView().getText().toString());

        // Host mode is read from the follow model's in-meeting info. It turns true once that info
        // carries an interpretation setting with interpretation open.
        assertFalse(presenter.isHostMode());
        VideoChatInMeetingInfo info = new VideoChatInMeetingInfo();
        InterpretationSettingEntity setting = new InterpretationSettingEntity();
        setting.setOpenInterpretation(true);
        info.setInterpretationSettingEntity(setting);
        session.getInfoHolder().getFollowModel().setInMeetingInfo(info);
        assertTrue(presenter.isHostMode());

        // isOwner already reads true, but the byteview user stays null until the local participant
        // becomes host. After that it resolves to u1.
        assertTrue(presenter.isOwner());
        assertNull(presenter.getByteviewUser());
        session.getLocalParticipant().setHost(true);
        assertEquals("u1", presenter.getByteviewUser().getUserId());
    }

    @Test
    public void barAsksTipsRecordingTranscriptionGuideMirrorAndScene() {
        ByteRTCMeetingActivity screen = open();
        VcRootViewControl views = screen.getRootViewControl();
        MeetingRootControl root = screen.getRootControl();
        BottomBarControl2 bar = views.findViewControl(BottomBarControl2.class);

        assertFalse(bar.isMirrorOn());
        // Showing the recording tip is expected to turn the bar's mirror flag on, make the
        // recording float visible and show the tips menu.
        root.getTipsInfoControl().showTips(VCTipsNormalType.RECORDING);
        assertTrue(bar.isMirrorOn());
        assertTrue(views.findViewControl(RecordPresenter.class).isFloatingVisible());
        assertTrue(views.findViewControl(TipsPresenter.class).isMenuShowing());

        // Recording becomes enabled on the bar only after the local participant is made host.
        assertFalse(bar.isRecordingEnabled());
        session.getLocalParticipant().setHost(true);
        assertTrue(bar.isRecordingEnabled());

        session.getModules().getTranscribeStatusHelper().setStatus(InMeetingData.TranscribeStatusData.Status.TRANSCRIPT_ON);
        TranscribeStatusControl transcribe = views.findViewControl(TranscribeStatusControl.class);
        // The status is set to TRANSCRIPT_ON, yet the bar shows transcription only after the
        // content is refreshed. The reset is then checked on the transcribe control's own flag.
        assertFalse(bar.isTranscribeShowing());
        transcribe.refreshTranscribeContent();
        assertTrue(bar.isTranscribeShowing());
        transcribe.resetTranscribeContent();
        assertFalse(transcribe.isTranscribeShowing());

        // A guide tip shown from the bar must reach the status bar presenter's router, so the
        // status bar can show it.
        bar.showGuideTip(new View(screen), VideoChatGuideConstants.GuideType.SUBTITLE, false);
        MeetingManager statusRouter = views.findPresenter(StatusBarPresenter2.class).getRouter();
        assertEquals(VideoChatGuideConstants.GuideType.SUBTITLE, statusRouter.getGuideTip());

        // The mirror switch on the bar must be seen by the bottom bar router.
        bar.setMirrorSwitch(true);
        assertTrue(views.findViewControl(BottomBarRouter.class).isMirrorOn());

        // The scene transfer flag is set at once and cleared by posted work. Advancing 300 ms is
        // enough to clear it.
        bar.switchScene(true, true);
        assertTrue(bar.isSceneTransferring());
        idleFor(300);
        assertFalse(bar.isSceneTransferring());
    }

    @Test
    public void subtitlesFollowMyAiTheAiSummaryAndTheBar() {
        ByteRTCMeetingActivity screen = open();
        VcRootViewControl views = screen.getRootViewControl();
        MyAIPresenter myAi = views.findViewControl(MyAIPresenter.class);
        BottomBarControl2 bar = views.findViewControl(BottomBarControl2.class);
        SubtitleViewControl subtitles = views.findViewControl(SubtitleViewControl.class);

        assertTrue(views.findPresenter(meeting.ai.AiSummaryPresenter.class).hasSubtitle());
        assertTrue(bar.isCaptionEnabled());
        Boolean[] supported = {null};
        // The callback stores its result in a one-element array so the lambda-like inner class can
        // write to it. Reading it right after the call expects a synchronous TRUE.
        bar.queryCameraState(new ResultCallback<Boolean>() {
            @Override public void onSuccess(Boolean data) { supported[0] = data; }
            @Override public void onError(ErrorInfo errorInfo) { }
        });
        assertEquals(Boolean.TRUE, supported[0]);

        // Turning subtitles on through MyAI shows the panel and is expected to set the bar's
        // hands-up flag, the summary availability and the status bar's caption state.
        myAi.setSubtitleOnOff(true, true);
        assertEquals(View.VISIBLE, subtitles.getPanel().getVisibility());
        assertTrue(bar.isHandsUp());
        assertTrue(myAi.isSummaryAvailable());
        assertTrue(views.findPresenter(StatusBarPresenter2.class).isCaptionShown());
        myAi.openSubtitleHistory(true);
        assertTrue(subtitles.isHistoryShown());
        // Turning subtitles off through MyAI hides the panel again.
        myAi.setSubtitleOnOff(false, true);
        assertEquals(View.GONE, subtitles.getPanel().getVisibility());
    }

    @Test
    public void floatingWindowDurationCurrentUserAndEnterprisePhone() {
        ByteRTCMeetingActivity screen = open();
        VcRootViewControl views = screen.getRootViewControl();
        MeetingRootControl root = screen.getRootControl();
        TopBarState topBar = root.find(TopBarState.class);

        // The floating window is requested with a 100 ms delay. It returns TRUE right away, while
        // the top bar reports being in the window only after 100 ms have passed.
        assertEquals(Boolean.TRUE, views.findViewControl(MeetingDetailsPresenter.class).showFloatingWindow(screen, 100L));
        assertEquals(Boolean.FALSE, topBar.isInFloatingWindow(screen));
        idleFor(100);
        assertEquals(Boolean.TRUE, topBar.isInFloatingWindow(screen));
        // Pausing and resuming the activity takes the top bar out of the floating window.
        screenController.pause().resume();
        assertEquals(Boolean.FALSE, topBar.isInFloatingWindow(screen));

        // A duration of 65 is shown as 1:05, that is 60 + 5: one minute and five seconds with the
        // seconds padded to two digits.
        root.find(StatusBarDataProvider.class).setMeetingDuration(65L);
        assertEquals("1:05", views.findViewControl(UserKvStore.class).getDurationView().getText().toString());

        // The current user comes back as the local user, u1.
        assertEquals("u1", views.findViewControl(FullScreenVideoPresenter.class).getCurrentUser().getUserId());

        // The meeting is marked as a call with the enterprise phone subtype before the mute sync.
        // The sync must then reach the enterprise phone panel held by the root.
        session.getVideoChat().setType(VideoChat.Type.CALL);
        session.getVideoChat().getVideoChatSettings().setSubType(VideoChatSettings.SubType.ENTERPRISE_PHONE_CALL);
        views.findViewControl(AudioVideoViewControl.class).getViewDependency().syncDirectCallMute(true, false);
        assertTrue(((EnterprisePhonePanel) root.getEnterprisePhoneView()).isMuted());
    }
}
