/*
 * Checks the bar, reaction, top-bar, recording, interpretation and MyAI parts that modules reach
 * through the meeting screen's root control and root view control. Each test calls open() to join
 * a meeting and open the screen. It then changes state in one place, either the session, a pushed
 * setting or a root control, and reads the result from another module. Bar button labels are read
 * through MeetingFixture.barButtonText, so label checks look at what the bar actually displays,
 * not at a flag.
 */
package com.ss.android.vc.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ss.android.vc.MeetingFixture;
import com.ss.android.vc.entity.LanguageType;
import com.ss.android.vc.lark.setting.VideoChatSetting;
import com.ss.android.vc.meeting.module.MeetingRootControl;
import com.ss.android.vc.meeting.module.VcRootViewControl;
import com.ss.android.vc.meeting.module.audiovideo.AudioVideoPresenter;
import com.ss.android.vc.meeting.module.bottombar.BottomBarControl;
import com.ss.android.vc.meeting.module.bottombar.BottomBarControl2;
import com.ss.android.vc.meeting.module.bottombar.BottomBarPresenter3;
import com.ss.android.vc.meeting.module.bottombar.BottomBarRouter;
import com.ss.android.vc.meeting.module.bottombar.MeetingBottomBarRouter;
import com.ss.android.vc.meeting.module.bottombar.function.FunctionItem.FunctionType;
import com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveBarDependency;
import com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveTabDialog;
import com.ss.android.vc.meeting.module.connection.connectstate.WeakNetworkStrategy;
import com.ss.android.vc.meeting.module.gridcontent.GridContentPresenter;
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity;
import com.ss.android.vc.meeting.module.multi.fullscreenvideo.mvp.FullScreenVideoPresenter;
import com.ss.android.vc.meeting.module.myai.mvp.MyAIPresenter;
import com.ss.android.vc.meeting.module.myai.mvp.MyAIViewControl;
import com.ss.android.vc.meeting.module.reaction.ReactionPresenter;
import com.ss.android.vc.meeting.module.reaction.ReactionStateHelper;
import com.ss.android.vc.meeting.module.sketch.SketchStateService;
import com.ss.android.vc.meeting.module.topbar.TopBarState;
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl;
import com.ss.android.vc.sdk.VcSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import elvalin.ElvaLinPresenter;
import h16.RecordPresenter;
import interpretation.InterpretationPresenter;
import meeting.MeetingSession;

/** The bar, reaction and top-bar parts that modules reach through the meeting screen's root control. */
@RunWith(RobolectricTestRunner.class)
public class RootBarControlsTest {
    /**
     * These fields are filled only by open(), which every test calls first. JUnit's fresh instance
     * for each test keeps them separate.
     */
    private MeetingSession session;
    private ByteRTCMeetingActivity screen;
    private VcRootViewControl views;
    private MeetingRootControl root;

    private void open() {
        session = MeetingFixture.join();
        screen = MeetingFixture.openMeetingScreen();
        views = screen.getRootViewControl();
        root = screen.getRootControl();
    }

    /**
     * Re-reads the bottom bar control on each call, so assertions see whatever instance the views
     * hold at that moment.
     */
    private BottomBarControl barControl() { return views.findViewControl(BottomBarControl.class); }

    @Test
    public void reactionsReachTheBarTheSettingPushTheChatAndTheSketch() {
        open();
        ReactionPresenter reactions = views.findPresenter(ReactionPresenter.class);
        ReactionStateHelper helper = root.find(ReactionStateHelper.class);
        // The reaction presenter and the state helper must agree that the bar is visible. The
        // Boolean checks against FALSE fail on null as well as on true.
        assertTrue(reactions.isBottomBarVisible());
        assertTrue(helper.isInBottomBar());
        assertEquals(Boolean.FALSE, reactions.isInShareMode());
        assertEquals(Boolean.FALSE, reactions.isWebinar());
        // The session's mic is unmuted, then the bar is refreshed, so the button must read Mute.
        session.getParticipantSettings().setMicrophoneMuted(false);
        reactions.refreshBottomBar();
        assertEquals("Mute", MeetingFixture.barButtonText(screen, FunctionType.MIC));

        VideoChatSetting setting = new VideoChatSetting();
        setting.setAllowSendMessage(false);
        VcSdk.get().push(setting);
        // The setting is delivered through the main looper. The helper's copy is read only after
        // it drains.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(helper.getVideoChatSetting().isAllowSendMessage());

        helper.showNotify(true, "hand", true);
        // The notifications are passed with nulls for the slots left unchanged. The bar must hold
        // the list exactly as given, including the nulls.
        helper.updateNotifications(null, true, null, null);
        assertEquals(Arrays.asList(null, true, null, null), barControl().getNotifications());

        // The chat memory text stays null until the interpretation target language is set. After
        // that it reads the language code, en.
        assertNull(reactions.getChatMemoryText());
        LanguageType english = new LanguageType();
        english.setLanguageType("en");
        root.getInterpretationControl().setTargetLanguage(english);
        assertEquals("en", reactions.getChatMemoryText());
        helper.clearInput("draft");

        // The sketch flag starts off and follows SketchStateService, not the bar.
        assertFalse(helper.isSketchOn2());
        root.find(SketchStateService.class).setSketchOn(true);
        assertTrue(helper.isSketchOn2());
    }

    @Test
    public void topBarStateReadsNotesLimitNetworkSpeakerViewAndSketch() {
        open();
        TopBarState state = root.find(TopBarState.class);
        BottomBarPresenter3 bar = (BottomBarPresenter3) views.findViewControl(BottomBarControl2.class);
        // Opening notes through the top-bar state must mark notes active on the bar, and hiding
        // the more menu must clear that flag.
        state.openNotes();
        assertTrue(bar.isNotesActive());
        bar.hideMoreMenu();
        assertFalse(bar.isNotesActive());

        // The participant limit is read from the session each time, so setting 50 shows up at
        // once.
        session.setMaxParticipants(50);
        assertEquals(50, state.getParticipantLimit());
        assertEquals(WeakNetworkStrategy.NetworkState.AVAILABLE, state.getWeakNetworkStrategy());
        // A weak status reported for this connection key turns the top bar's reading from
        // AVAILABLE to WEAK.
        root.getConnectStateControl().setWeakNetworkStatus("rtc-u1-d1", WeakNetworkStrategy.NetworkStatus.WEAK);
        assertEquals(WeakNetworkStrategy.NetworkState.WEAK, state.getWeakNetworkStrategy());

        assertFalse(state.isSpeakerViewEnabled());
        // The speaker-view flag follows the share content state's view mode, set here directly to
        // SPEAKER.
        session.getShareContentState().viewMode = ViewModeControl.ViewMode.SPEAKER;
        assertTrue(state.isSpeakerViewEnabled());

        root.find(SketchStateService.class).setSketchOn(true);
        // Turning sketch on alone does not count as changed. The flag flips only once the share
        // content state also marks the sketch visible.
        assertFalse(state.isSketchChanged());
        session.getShareContentState().sketchVisible = true;
        assertTrue(state.isSketchChanged());
    }

    @Test
    public void recordingAndMyAiReachTheBarView() {
        open();
        RecordPresenter record = views.findPresenter(RecordPresenter.class);
        // The recording presenter's notify state must reach the bar in the same four-slot form:
        // true, null, null, true.
        record.updateNotifyState(true, null, null, true);
        assertEquals(Arrays.asList(true, null, null, true), barControl().getNotifications());
        record.switchTab(WebinarLiveBarDependency.CHAT_TAB);
        // The chat tab switch is checked on the dialog's current instance, read through its
        // companion.
        assertEquals(WebinarLiveBarDependency.CHAT_TAB, WebinarLiveTabDialog.Companion.getCurrent().getTab());
        // The recording presenter and the bar must share one panel repository object.
        assertSame(barControl().getPanelRepo(), record.getPanelRepo());

        MyAIViewControl myAi = views.findViewControl(MyAIViewControl.class);
        // The page opens under the key test, and resetting MyAI must close the panel again.
        myAi.openMyAiPage("test");
        assertTrue(myAi.isPanelShowing());
        views.findPresenter(MyAIPresenter.class).resetPanel();
        assertFalse(myAi.isPanelShowing());
    }

    @Test
    public void micStateAndPermissionGrantsReachTheBar() {
        open();
        AudioVideoPresenter audioVideo = views.findPresenter(AudioVideoPresenter.class);
        // Mute status flips the mic label between Unmute and Mute.
        audioVideo.updateMuteStatus(true);
        assertEquals("Unmute", MeetingFixture.barButtonText(screen, FunctionType.MIC));
        audioVideo.updateMuteStatus(false);
        assertEquals("Mute", MeetingFixture.barButtonText(screen, FunctionType.MIC));

        // With the session muted and mic permission withdrawn, the refresh must show the forbidden
        // label, not Unmute.
        session.getParticipantSettings().setMicrophoneMuted(true);
        views.findViewControl(WebinarLiveBarDependency.class).setMicPermissionGranted(false);
        audioVideo.refreshBottomBar();
        assertEquals("Mic forbidden", MeetingFixture.barButtonText(screen, FunctionType.MIC));
        // Once permission is granted through this presenter, the muted mic goes back to showing
        // Unmute.
        views.findPresenter(ElvaLinPresenter.class).onPermissionsGranted(true, false);
        assertEquals("Unmute", MeetingFixture.barButtonText(screen, FunctionType.MIC));
    }

    @Test
    public void moreMenuBadgeToolbarAndImmersiveModeFollowTheBar() {
        open();
        BottomBarPresenter3 bar = (BottomBarPresenter3) views.findViewControl(BottomBarControl2.class);
        MeetingBottomBarRouter router = (MeetingBottomBarRouter) views.findViewControl(BottomBarRouter.class);
        // The more menu and the toolbar's more button are owned by the router, so both are checked
        // there.
        bar.showMobileMoreMenu();
        assertTrue(router.isMoreMenuShown());
        bar.setToolbarMoreVisible(false);
        assertFalse(router.getToolbarMoreVisible());
        // Three unread items must show as a badge count of 3 on the bar.
        session.getMeetingControl().setUnreadCount(3);
        assertEquals(3, bar.getBadgeCount());

        GridContentPresenter grid = views.findPresenter(GridContentPresenter.class);
        // Grid showing starts FALSE. Hiding interpretation turns it TRUE, and the bar's toolbar
        // action turns it FALSE again.
        assertEquals(Boolean.FALSE, grid.isShowing());
        views.findPresenter(InterpretationPresenter.class).setVisible(false);
        assertEquals(Boolean.TRUE, grid.isShowing());
        bar.triggerToolbarAction();
        assertEquals(Boolean.FALSE, grid.isShowing());

        // Requesting full screen from the video presenter must leave the bottom bar showing.
        views.findPresenter(FullScreenVideoPresenter.class).onRequestFullScreen();
        assertTrue(root.getBottomBarControl().isShowing());
    }

    @Test
    public void interpretationCountsAsInterpretingOnceOffTheMainChannel() {
        open();
        InterpretationPresenter interpretation = views.findPresenter(InterpretationPresenter.class);
        assertFalse(interpretation.isInterpreting());
        // Switching off the main channel to ja is enough for the presenter to report interpreting.
        root.getInterpretationControl().switchChannel("ja");
        assertTrue(interpretation.isInterpreting());
    }

    @Test
    public void theBarsRecordButtonStartsTheMeetingsRecordingAndStopsItAfterTheLock() {
        open();
        // Recording permission is granted first, so the first tap starts recording for m1.
        session.getRecordControl().setRecordPermission(true);
        BottomBarPresenter3 bar = (BottomBarPresenter3) views.findViewControl(BottomBarControl2.class);
        bar.handleRecording();
        assertTrue(VcSdk.get().isRecording("m1"));
        // With the recording lock set, the same bar action stops the recording.
        session.getRecordControl().setRecordingLock(true);
        bar.handleRecording();
        assertFalse(VcSdk.get().isRecording("m1"));
    }
}
