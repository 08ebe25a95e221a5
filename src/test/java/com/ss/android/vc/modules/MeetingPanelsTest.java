/*
 * Robolectric tests that open the meeting activity on a joined session and check its panels: the
 * full-screen tile, the incoming call ring, interpretation, the AI panel, the microphone lock,
 * watermarking, live info, and how shares and listeners behave across closed and reopened screens.
 * Most tests start from MeetingFixture.join, open the activity, and feed state through
 * MeetingFixture pushes or VcSdk.push. They then drain the main looper so posted work runs before
 * checking views, text found by findViewsWithText, stream bindings and session state. Several
 * tests destroy one activity controller and open another to separate what the session keeps from
 * what a screen owns. VcSdk, ElvaLinManager, the feed controller and LiveRecordEvent are
 * process-wide, so the tests that change them reset, dismiss or detach them again.
 */
package com.ss.android.vc.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.lark.applink.AppLinkRouter;
import com.ss.android.lark.media.MediaMutex;
import com.ss.android.lark.media.MediaType;
import com.ss.android.lark.media.Scene;
import com.ss.android.lark.mm.module.recordv2.RecordingApiProvider;
import com.ss.android.vc.MeetingFixture;
import com.ss.android.vc.bars.MeetingDialogsTest;
import com.ss.android.vc.entity.ByteviewUser;
import com.ss.android.vc.entity.InMeetingData;
import com.ss.android.vc.entity.InMeetingUpdateMessage;
import com.ss.android.vc.entity.InterpretationSettingEntity;
import com.ss.android.vc.entity.InterpreterSetting;
import com.ss.android.vc.entity.LanguageType;
import com.ss.android.vc.entity.MeetingAISummaryData;
import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.entity.ParticipantType;
import com.ss.android.vc.entity.SetInterpreter;
import com.ss.android.vc.entity.VideoChat;
import com.ss.android.vc.entity.VideoChatNoticeUpdate;
import com.ss.android.vc.meeting.module.VcRootViewControl;
import com.ss.android.vc.meeting.module.bottombar.function.FunctionItem.FunctionType;
import com.ss.android.vc.meeting.module.callme.CallMeAudioMode;
import com.ss.android.vc.meeting.module.elvalin.ElvaLinManager;
import com.ss.android.vc.meeting.module.elvalin.ElvaLinPanel;
import com.ss.android.vc.meeting.module.gridcontent.GridContentViewControl;
import com.ss.android.vc.meeting.module.hostsharescreen.HostShareScreenViewControl;
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity;
import com.ss.android.vc.meeting.module.multi.fullscreenvideo.mvp.FullScreenVideoViewControl;
import com.ss.android.vc.meeting.module.multi.whiteboard.WhiteboardViewControl;
import com.ss.android.vc.meeting.module.receivescreen.ReceiveScreenEmbedModule;
import com.ss.android.vc.meeting.module.reaction.ReactionMeetingControl;
import com.ss.android.vc.meeting.module.tipsinfo.mvp.TipsViewControl;
import com.ss.android.vc.meeting.module.topbar.statusbar.UserKvStore;
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl;
import com.ss.android.vc.meeting.module.viewmode.base.ShareContentViewControl;
import com.ss.android.vc.entity.follow.FollowInfo;
import com.ss.android.vc.entity.whiteboard.WhiteboardInfo;
import com.ss.android.vc.net.service.VideoChatUser;
import com.ss.android.vc.sdk.VcSdk;
import com.ss.android.vc.usercomponent.UserComponentHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.liverecord.LiveRecordData;
import app.liverecord.LiveRecordEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import live.LiveInfo;
import vcdependency.VcDependency;

import bu5.FeedController;
import bu5.ServiceLocator;
import interpretation.InterpretationControl;
import interpretation.InterpretationViewControl;
import meeting.MeetingModules;
import meeting.MeetingSession;
import meeting.ai.AiCombineViewControl;
import meeting.ai.AiSummaryViewControl;

/** The meeting screen's panels as a user meets them: the full-screen tile, the busy ring, interpretation, the AI panel, the media lock. */
@RunWith(RobolectricTestRunner.class)
public class MeetingPanelsTest {
    /**
     * Builds a VideoChatUser with only an id and a name. Tests register it with VcSdk.putUser so
     * that a participant id shows as a display name, for example u2 as Bob.
     */
    private static VideoChatUser user(String id, String name) {
        VideoChatUser user = new VideoChatUser();
        user.setId(id);
        user.setName(name);
        return user;
    }

    /**
     * Searches only the root container of the given screen, so views of another screen never
     * count. findViewsWithText matches text case-insensitively as a substring, so a count of 1
     * means the text appears in exactly one view and 0 means it is gone.
     */
    private static ArrayList<View> shown(VcRootViewControl views, String text) {
        ArrayList<View> found = new ArrayList<>();
        views.getContainer().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    @Test
    public void fullScreenTileShowsTheDelegatesNameCameraStateAndStream() {
        MeetingSession session = MeetingFixture.join();
        // Registering the name before the screen opens lets the tile and the full-screen view show
        // Bob instead of the raw id.
        VcSdk.get().putUser(user("u2", "Bob"));
        // The test relies on index 1 being u2. Muting its camera before the screen opens is what
        // makes the render view start INVISIBLE further down.
        Participant u2 = session.getMeetingData().getParticipants().get(1);
        u2.getParticipantSettings().setCameraMuted(true);
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        VcRootViewControl views = screen.getRootViewControl();
        ArrayList<View> tiles = new ArrayList<>();
        // Grid tiles carry the participant id as text, so clicking the first match opens the
        // full-screen view for u2.
        views.findViewControl(GridContentViewControl.class).getCurrentPageView().findViewsWithText(tiles, "u2", View.FIND_VIEWS_WITH_TEXT);
        tiles.get(0).performClick();
        // The click's effects are posted to the main looper, so they have to be drained before any
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();

        FullScreenVideoViewControl video = views.findViewControl(FullScreenVideoViewControl.class);
        assertEquals(1, shown(views, "Bob").size());
        // A muted camera hides the render view, but the stream stays bound to it, which the next
        // assertion checks.
        assertEquals(View.INVISIBLE, video.getRenderView().getVisibility());
        assertEquals("rtc-u2-d2", session.getStreamManager().getBoundStream(video.getRenderView()));

        // Switching the detail to the local participant relabels the view as "Alice (Me)". These
        // assertions expect the local camera to be on, so the render view becomes visible.
        video.showParticipantDetail(session.getLocalParticipant(), null);
        assertEquals(1, shown(views, "Alice (Me)").size());
        assertEquals(View.VISIBLE, video.getRenderView().getVisibility());
    }

    @Test
    public void joiningACallShowsWhoIsCallingAndTheRingFollowsDeviceRefreshes() {
        // This test builds its own call instead of using the fixture meeting, so the SDK is
        // cleared and the current user set to u1 on d1 first.
        VcSdk.get().reset();
        UserComponentHelper.setCurrentUser("u1", "d1");
        VcSdk.get().putUser(user("u5", "Carol"));
        VideoChat call = new VideoChat();
        call.setId("c1");
        call.setType(VideoChat.Type.CALL);
        // The host is u5, registered as Carol above, and that produces the "Carol is calling"
        // text.
        call.setHostId("u5");
        call.setHostType(ParticipantType.LARK_USER);
        Participant me = MeetingFixture.participant("u1", "d1");
        MeetingSession session = VcSdk.get().joinMeeting(call, me.getByteviewUser(), new ArrayList<>(Arrays.asList(me, MeetingFixture.participant("u5", "d5"))));
        ActivityController<ByteRTCMeetingActivity> screen = MeetingFixture.openMeetingScreenController();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, shown(screen.get().getRootViewControl(), "Carol is calling").size());
        ElvaLinPanel panel = ElvaLinManager.getInstance().getPanel(session);
        assertNotNull(panel);
        // Records the refresh count before the lifecycle change, so the check only needs the count
        // to grow, whatever the start value.
        int before = panel.getAudioRefreshes();
        // Pausing and resuming the activity counts as a device refresh, and the ring panel reacts
        // by refreshing its audio again.
        screen.pause().resume();
        assertTrue(panel.getAudioRefreshes() > before);
        // The panel is held by a singleton manager, so it is dismissed to keep it from leaking
        // into later tests.
        ElvaLinManager.getInstance().dismiss(session);
    }

    /**
     * Wraps a language code in a LanguageType with nothing else set.
     */
    private static LanguageType language(String name) {
        LanguageType type = new LanguageType();
        type.setLanguageType(name);
        return type;
    }

    /**
     * Builds interpretation settings with a single interpreter, u2 on d2, translating between en
     * and ja. The open flag alone decides whether a push shows or hides the panel.
     */
    private static InterpretationSettingEntity interpretation(boolean open) {
        InterpreterSetting setting = new InterpreterSetting();
        setting.setFirstLanguage(language("en"));
        setting.setSecondLanguage(language("ja"));
        SetInterpreter interpreter = new SetInterpreter();
        interpreter.setUser(new ByteviewUser("u2", "d2", ParticipantType.LARK_USER));
        interpreter.setInterpreterSetting(setting);
        InterpretationSettingEntity entity = new InterpretationSettingEntity();
        entity.setOpenInterpretation(open);
        entity.setInterpreterSettings(new ArrayList<>(Arrays.asList(interpreter)));
        return entity;
    }

    @Test
    public void interpretationOpenedByThePushOffersTheInterpretersLanguagesAndAPickSwitchesTheChannel() {
        MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        InterpretationViewControl panel = screen.getRootViewControl().findViewControl(InterpretationViewControl.class);
        // The panel stays GONE until a push opens interpretation.
        assertEquals(View.GONE, panel.getPanel().getVisibility());

        MeetingFixture.pushInMeetingInfo(info -> info.setInterpretationSettingEntity(interpretation(true)));
        assertEquals(View.VISIBLE, panel.getPanel().getVisibility());
        // The three rows are the main channel plus the interpreter's two languages, en and ja, so
        // 1 + 2 = 3. Before any pick, the selection shows "main".
        assertEquals(3, panel.getLanguageRows().getChildCount());
        assertEquals("main", panel.getLanguageView().getText().toString());

        // Row order is main, en, ja, so index 2 is ja. Clicking it updates the label and also
        // switches the control's channel.
        assertTrue(panel.getLanguageRows().getChildAt(2).performClick());
        assertEquals("ja", panel.getLanguageView().getText().toString());
        assertEquals("ja", screen.getRootControl().getInterpretationControl().getChannel());
        // Row 0 switches back to the main channel constant.
        assertTrue(panel.getLanguageRows().getChildAt(0).performClick());
        assertEquals(InterpretationControl.MAIN_CHANNEL, screen.getRootControl().getInterpretationControl().getChannel());

        // A push that closes interpretation hides the panel again without a screen reopen.
        MeetingFixture.pushInMeetingInfo(info -> info.setInterpretationSettingEntity(interpretation(false)));
        assertEquals(View.GONE, panel.getPanel().getVisibility());
    }

    @Test
    public void openingMyAiOpensTheCombinedPanelShowsTheHeldSummaryAndTakesNewAnswers() {
        // The feed controller is shared across tests. Resetting it makes getOpenedChats().get(0)
        // the chat this test opens.
        FeedController aiService = ServiceLocator.INSTANCE.getFeedController();
        aiService.reset();
        MeetingFixture.join();
        MeetingAISummaryData held = new MeetingAISummaryData();
        held.setSummary("Ship on Friday");
        // The summary is stored under m1 before the screen opens, so the panel has to show it from
        // stored state rather than from a push.
        VcSdk.get().putAiSummary("m1", held);
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        VcRootViewControl views = screen.getRootViewControl();
        AiSummaryViewControl card = views.findViewControl(AiSummaryViewControl.class);
        AiCombineViewControl panel = views.findViewControl(AiCombineViewControl.class);
        // The summary card stays hidden until the AI panel is opened.
        assertEquals(View.GONE, card.getSummaryView().getVisibility());

        // Opening goes through the bottom bar's more menu and then its AI row, the same path a
        // user takes.
        MeetingDialogsTest.tapBar(screen, FunctionType.MORE);
        MeetingDialogsTest.tapRow("MyAI");
        assertTrue(screen.getRootControl().getAiPanelStateProvider().isPanelOpen());
        assertEquals(View.VISIBLE, panel.getTabRow().getVisibility());
        // The combined panel opens on its first tab.
        assertTrue(panel.getTabRow().getChildAt(0).isSelected());
        assertEquals("Ship on Friday", card.getSummaryView().getText().toString());
        assertEquals(View.VISIBLE, card.getSummaryView().getVisibility());

        // Tapping the first quick action brings a new answer. After the looper drains, it replaces
        // the held summary, and the text is checked only by its prefix.
        aiService.getOpenedChats().get(0).tapQuickAction(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(card.getSummaryView().getText().toString().startsWith("summary_meeting"));

        assertTrue(panel.getTabRow().getChildAt(1).performClick());
        assertTrue(panel.getTabRow().getChildAt(1).isSelected());
        // The third tab closes the panel instead of selecting it, which hides the tab row and
        // clears the open flag.
        assertTrue(panel.getTabRow().getChildAt(2).performClick());
        assertFalse(screen.getRootControl().getAiPanelStateProvider().isPanelOpen());
        assertEquals(View.GONE, panel.getTabRow().getVisibility());
        // Reset again so the opened chat does not carry over to another test.
        aiService.reset();
    }

    @Test
    public void theMeetingHoldsTheMicrophoneWithItsScreenClosedSoAMinutesRecordingIsRefusedUntilItIsLeft() {
        MeetingFixture.join();
        ActivityController<ByteRTCMeetingActivity> screen = MeetingFixture.openMeetingScreenController();
        // Destroying the only screen does not release the microphone. The session still holds the
        // audio-record lock under the meeting scene.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Scene.VC_MEETING, MediaMutex.Companion.getInstance().getHolderScene(MediaType.Audio_Record));

        // Opening the minutes recording link while the lock is held must be refused with a toast,
        // and no recording may start.
        AppLinkRouter.open(screen.get(), "https://applink.larksuite.com/client/minutes/record?fromsource=meeting");
        assertEquals("You are in a meeting. Try again later.", ShadowToast.getTextOfLatestToast());
        assertFalse(RecordingApiProvider.getMmRecordingApi().isRecording());

        // Another meeting the user is joined to, whose screen never opened, keeps nothing once m1 is left.
        VideoChat other = new VideoChat();
        other.setId("m2");
        // The second meeting joins the same user but never opens a screen.
        VcSdk.get().joinMeeting(other, new ByteviewUser("u1", "d1", ParticipantType.LARK_USER), new ArrayList<>(Arrays.asList(MeetingFixture.participant("u1", "d1"))));
        // Leaving m1 drains the looper and frees the lock entirely, so the lock has no holder even
        // though m2 is still joined.
        VcSdk.get().leaveMeeting("m1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, MediaMutex.Companion.getInstance().getHolderScene(MediaType.Audio_Record));
    }

    @Test
    public void aShareFromAnotherTenantIsWatermarkedAndALiveStreamShowsTheLiveMeetingInfo() {
        MeetingSession session = MeetingFixture.join();
        // Giving participant 1 (u2, the sharer below) another tenant id is what makes the received
        // share cross-tenant and therefore watermarked.
        session.getMeetingData().getParticipants().get(1).setTenantId("t2");
        session.getInfoHolder().getModel().getMeetingInfoModel().setTopic("Town hall");
        ActivityController<ByteRTCMeetingActivity> screen = MeetingFixture.openMeetingScreenController();
        VcRootViewControl views = screen.get().getRootViewControl();
        List<LiveRecordData> events = new ArrayList<>();
        // The observer records every live-record event in order. It is removed before the end so
        // it cannot collect events from other tests.
        Function1<LiveRecordData, Unit> observer = data -> { events.add(data); return Unit.INSTANCE; };
        LiveRecordEvent.INSTANCE.addObserver(observer);

        InMeetingData.ScreenSharedData shared = new InMeetingData.ScreenSharedData();
        shared.setParticipantId("u2");
        shared.setParticipantDeviceId("d2");
        shared.setParticipantType(ParticipantType.LARK_USER);
        shared.setExtraInfo(new InMeetingData.ScreenSharedData.ExtraInfo());
        // The sharer's watermark flag is set together with the tenant difference.
        shared.getExtraInfo().setSharerWatermarkOpen(true);
        // One push carries both the share and a live state, so the watermark, the topic text and
        // the live event all come from a single update.
        MeetingFixture.pushInMeetingInfo(info -> {
            info.setScreenSharedData(shared);
            info.setLiveInfo(new LiveInfo());
            info.getLiveInfo().setLive(true);
        });

        FrameLayout share = (FrameLayout) views.findViewControl(ReceiveScreenEmbedModule.class).getContainer();
        assertTrue(VcDependency.getLarkService().hasPartialWatermark(share));
        assertEquals(1, shown(views, "Town hall").size());
        assertTrue(session.isLiveStreaming());
        // Exactly one event with show true means the live start was announced once.
        assertEquals(1, events.size());
        assertTrue(events.get(0).getShow());

        // After destroying the screen, a fresh screen has to rebuild the live topic from session
        // state.
        screen.pause().stop().destroy();
        VcRootViewControl reopened = MeetingFixture.openMeetingScreen().getRootViewControl();
        assertEquals(1, shown(reopened, "Town hall").size());
        // A push with an empty LiveInfo ends the live stream. It is sent before the observer is
        // removed, so its event is still recorded.
        MeetingFixture.pushInMeetingInfo(info -> info.setLiveInfo(new LiveInfo()));
        LiveRecordEvent.INSTANCE.removeObserver(observer);
        // The second event has show false, which matches the topic disappearing from the reopened
        // screen.
        assertEquals(0, shown(reopened, "Town hall").size());
        assertEquals(2, events.size());
        assertFalse(events.get(1).getShow());
    }

    /** The render view of the received share on the screen's share page. */
    private static View sharedScreen(VcRootViewControl views) {
        ViewGroup pager = (ViewGroup) ((ViewGroup) views.findViewControl(ReceiveScreenEmbedModule.class).getContainer()).getChildAt(0);
        // Measuring the pager at an exact 800 by 600 makes it create its first page, so child 0
        // and its render view exist to be checked.
        pager.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        return ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void aReopenedScreenShowsTheRunningSharesAtOnceAndAloneHearsTheMeetingsPushes() {
        MeetingSession session = MeetingFixture.join();
        session.getInfoHolder().getModel().getMeetingInfoModel().setTopic("Town hall");
        // The shares, follow, whiteboard and minutes are pushed while this first screen is open.
        // The screen opened later has to take them from the session.
        ActivityController<ByteRTCMeetingActivity> closed = MeetingFixture.openMeetingScreenController();
        InMeetingData.ScreenSharedData shared = new InMeetingData.ScreenSharedData();
        shared.setParticipantId("u2");
        shared.setParticipantDeviceId("d2");
        InMeetingData.MinutesStatusData minutes = new InMeetingData.MinutesStatusData();
        minutes.setStatus(InMeetingData.MinutesStatusData.Status.OPEN);
        MeetingFixture.pushInMeetingInfo(info -> {
            info.setScreenSharedData(shared);
            info.setFollowInfo(new FollowInfo());
            info.setWhiteboardInfo(new WhiteboardInfo());
            info.setMinutesStatusData(minutes);
        });
        closed.pause().stop().destroy();
        ActivityController<ByteRTCMeetingActivity> reopened = MeetingFixture.openMeetingScreenController();
        ByteRTCMeetingActivity screen = reopened.get();
        VcRootViewControl views = screen.getRootViewControl();
        ViewGroup share = (ViewGroup) views.findViewControl(ReceiveScreenEmbedModule.class).getContainer();
        // The reopened screen shows the screen share at once, with no new push, and puts its
        // container first in the share content area.
        assertEquals(View.VISIBLE, share.getVisibility());
        assertSame(share, views.findViewControl(ShareContentViewControl.class).getContainer().getChildAt(0));
        assertEquals("rtc-u2-d2", session.getStreamManager().getBoundStream(sharedScreen(views)));
        assertTrue(screen.getRootControl().getFollowControl().isInFollow());
        assertEquals(View.VISIBLE, views.findViewControl(WhiteboardViewControl.class).getWhiteboardView().getVisibility());
        assertEquals(View.VISIBLE, views.findViewControl(UserKvStore.class).getMinutesView().getVisibility());
        // This push reaches only the reopened screen, and the topic is counted once within its own
        // views.
        MeetingFixture.pushInMeetingInfo(info -> {
            info.setLiveInfo(new LiveInfo());
            info.getLiveInfo().setLive(true);
        });
        assertEquals(1, shown(views, "Town hall").size());

        // Replacing the screen share with a whiteboard share before closing means a third screen
        // has to open with the whiteboard view in the share slot.
        MeetingFixture.pushShare(new WhiteboardInfo(), null);
        reopened.pause().stop().destroy();
        VcRootViewControl last = MeetingFixture.openMeetingScreen().getRootViewControl();
        assertSame(last.findViewControl(WhiteboardViewControl.class).getWhiteboardView(), last.findViewControl(ShareContentViewControl.class).getContainer().getChildAt(0));
    }

    @Test
    public void aScreenClosedAfterANewerOneOpenedTakesBackOnlyItsOwnShareViewsAndSlots() {
        MeetingSession session = MeetingFixture.join();
        ActivityController<ByteRTCMeetingActivity> closed = MeetingFixture.openMeetingScreenController();
        VcRootViewControl old = closed.get().getRootViewControl();
        // A second screen opens while the first is still alive, so both are attached when the
        // share arrives.
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        VcRootViewControl views = screen.getRootViewControl();
        InMeetingData.ScreenSharedData shared = new InMeetingData.ScreenSharedData();
        shared.setParticipantId("u2");
        shared.setParticipantDeviceId("d2");
        // Both screens build a share page, so oldSurface is read from the older one before it is
        // destroyed.
        MeetingFixture.pushShare(null, shared);
        View oldSurface = sharedScreen(old);
        closed.pause().stop().destroy();
        // Closing the old screen releases only its own surface. The newer screen's surface stays
        // live.
        assertFalse(session.getByteRtc().isLive(oldSurface));
        assertTrue(session.getByteRtc().isLive(sharedScreen(views)));
        // The session's share view map and module slots must point at the newer screen's objects,
        // not be cleared by the older screen's teardown.
        assertSame(views.findViewControl(ReceiveScreenEmbedModule.class).getContainer(), session.getShareContentState().views.get(ViewModeControl.ShareType.SCREEN_SHARE));
        assertSame(screen.getRootControl().find(ReactionMeetingControl.class), session.getModules().reactionControl);
        assertNotNull(session.getModules().chatPresenter);
        MeetingFixture.pushShare(new WhiteboardInfo(), null);
        // Later pushes must not reach the destroyed screen: its whiteboard stays hidden.
        assertEquals(View.GONE, old.findViewControl(WhiteboardViewControl.class).getWhiteboardView().getVisibility());
        MeetingFixture.pushShare(null, new InMeetingData.ScreenSharedData());
        // An empty screen share followed by a local share start must leave the old screen's
        // container hidden and empty, with no prompt attached.
        session.getHostShareScreenControl().startScreenShare();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, old.findViewControl(ReceiveScreenEmbedModule.class).getContainer().getVisibility());
        assertEquals(0, old.findViewControl(ShareContentViewControl.class).getContainer().getChildCount());
        assertNull(old.findViewControl(HostShareScreenViewControl.class).getPromptView());
        assertEquals(View.VISIBLE, views.findViewControl(ReceiveScreenEmbedModule.class).getContainer().getVisibility());
    }

    @Test
    public void aClosedScreensModulesNoLongerHearTheMeeting() {
        MeetingSession session = MeetingFixture.join();
        ActivityController<ByteRTCMeetingActivity> closed = MeetingFixture.openMeetingScreenController();
        ByteRTCMeetingActivity old = closed.get();
        closed.pause().stop().destroy();
        MeetingModules slots = session.getModules();
        // After the only screen is destroyed, all eleven session-held slots are null, including
        // the record controls' listener.
        assertEquals(Arrays.asList(null, null, null, null, null, null, null, null, null, null, null),
                Arrays.asList(slots.connectStateControl, slots.rtcMessageControl, slots.chatPresenter, slots.videoSettingControl, slots.reactionControl,
                        slots.realtimeSubtitleView, slots.myAiPresenter, slots.reactionView, slots.settingControl, session.getRecordTipsControl(),
                        session.getRecordControl()._getControlListener()));
        // A new screen opens, and every push after it must reach only this screen, never the
        // destroyed one.
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        VideoChatNoticeUpdate notice = new VideoChatNoticeUpdate();
        notice.setMeetingId("m1");
        notice.setType(1);
        notice.setKey("Host muted everyone");
        VcSdk.get().push(notice);
        Participant me = MeetingFixture.participant("u1", "d1");
        // The upserted local participant is disconnected from audio and muted, which the new grid
        // must reflect.
        me.getParticipantSettings().setAudioMode(CallMeAudioMode.DISCONNECTED);
        me.getParticipantSettings().setMicrophoneMuted(true);
        InMeetingUpdateMessage update = new InMeetingUpdateMessage();
        update.setMeetingId("m1");
        update.setUpsertParticipants(Arrays.asList(me));
        VcSdk.get().push(update);
        InMeetingData.TranscribeStatusData transcribing = new InMeetingData.TranscribeStatusData();
        transcribing.setStatus(InMeetingData.TranscribeStatusData.Status.TRANSCRIPT_ON);
        MeetingFixture.pushInMeetingInfo(info -> {
            info.setInterpretationSettingEntity(interpretation(true));
            info.setTranscribeStatusData(transcribing);
        });
        FollowInfo doc = new FollowInfo();
        doc.setUrl("https://docs.test/d1");
        doc.setUserId("u2");
        doc.setDeviceId("d2");
        VcSdk.get().shareDocument("m1", doc);
        session.getHostShareScreenControl().startScreenShare();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(CallMeAudioMode.DISCONNECTED, screen.getRootViewControl().findControl(GridContentViewControl.class).getCallMeAudioMode());
        // The old screen's bottom bar keeps its earlier labels, which shows the mute and share
        // updates never reached it.
        assertEquals("Mute", MeetingFixture.barButtonText(old, FunctionType.MIC));
        assertEquals("Share", MeetingFixture.barButtonText(old, FunctionType.SHARE));
        assertEquals(View.GONE, old.getRootViewControl().findViewControl(InterpretationViewControl.class).getPanel().getVisibility());
        // An empty transcribe text and a hidden interpretation panel on the old screen show the
        // in-meeting info push was not delivered there.
        assertEquals("", old.getRootViewControl().findViewControl(UserKvStore.class).getTranscribeView().getText().toString());
        assertFalse(old.getRootControl().getFollowControl().isInFollow());
        assertEquals(View.GONE, old.getRootViewControl().findViewControl(TipsViewControl.class).getBanner().getVisibility());
    }

    @Test
    public void aMeetingLeftBeforeItsScreenTookTheMicrophoneKeepsNothing() {
        MeetingFixture.join();
        com.ss.android.lark.main.app.MainActivity main = org.robolectric.Robolectric.buildActivity(com.ss.android.lark.main.app.MainActivity.class).setup().get();
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, "Meeting", View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches substrings, so only buttons whose text equals "Meeting"
        // exactly are clicked.
        for (View button : found) if ("Meeting".equals(((android.widget.TextView) button).getText().toString())) button.performClick();
        // The meeting activity is built from the intent that the main screen started and is only
        // created, never resumed, so the meeting is left before the screen takes the microphone.
        org.robolectric.Robolectric.buildActivity(ByteRTCMeetingActivity.class, shadowOf(main).getNextStartedActivity()).create();
        VcSdk.get().leaveMeeting("m1");
        shadowOf(Looper.getMainLooper()).idle();
        // Leaving in that state must leave the audio-record lock with no holder.
        assertNull(MediaMutex.Companion.getInstance().getHolderScene(MediaType.Audio_Record));
    }
}
