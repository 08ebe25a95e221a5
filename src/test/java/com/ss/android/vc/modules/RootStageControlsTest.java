/*
 * Robolectric tests that join a meeting through MeetingFixture, open the meeting screen, look up
 * view controls by class on the screen's root view control, and then drive and check them. Each
 * test calls open() first, and open() stores the session and screen fields that view() and
 * gridNames() read, so those helpers only work after it. Changes come in through the session,
 * MeetingFixture pushes or VcSdk. Where delivery is posted to the main looper, the test idles it
 * before asserting. gridNames() reads the grid's current page so that participant order can be
 * compared as a list of names.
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
import android.widget.TextView;

import com.ss.android.vc.MeetingFixture;
import com.ss.android.vc.entity.ByteviewUser;
import com.ss.android.vc.entity.InMeetingData;
import com.ss.android.vc.entity.ParticipantType;
import com.ss.android.vc.entity.follow.FollowInfo;
import com.ss.android.vc.entity.vote.MeetingVoteInfo;
import com.ss.android.vc.entity.vote.VoteOptionInfo;
import com.ss.android.vc.entity.whiteboard.WhiteboardInfo;
import com.ss.android.vc.meeting.model.MeetingStatusUtil;
import com.ss.android.vc.meeting.module.MeetingRootControl;
import com.ss.android.vc.meeting.module.audiovideo.AudioVideoPresenter;
import com.ss.android.vc.meeting.module.bottombar.BottomBarControl2;
import com.ss.android.vc.meeting.module.bottombar.BottomBarPresenter3;
import com.ss.android.vc.meeting.module.follow.FollowPresenter;
import com.ss.android.vc.meeting.module.follow.FollowStatus;
import com.ss.android.vc.meeting.module.follow.FollowViewControl;
import com.ss.android.vc.meeting.module.gridcontent.GridContentPresenter;
import com.ss.android.vc.meeting.module.gridcontent.GridContentViewControl;
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity;
import com.ss.android.vc.meeting.module.multi.fullscreenvideo.mvp.FullScreenVideoPresenter;
import com.ss.android.vc.meeting.module.myai.mvp.MyAIViewControl;
import com.ss.android.vc.meeting.module.tipsinfo.mvp.TipsPresenter;
import com.ss.android.vc.meeting.module.topbar.TopBarState;
import com.ss.android.vc.meeting.module.topbar.statusbar.StatusBarPresenter2;
import com.ss.android.vc.meeting.module.transcribe.status.TranscribeStatusControl;
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl;
import com.ss.android.vc.meeting.module.vote.VoteControl;
import com.ss.android.vc.sdk.VcSdk;
import com.ss.android.vc.ui.inmeeting.immersed.ImmersedController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import bu5.ServiceLocator;
import meeting.MeetingSession;

/** The grid, stage, whiteboard, vote, immersive, mic, MyAI and follow parts the modules reach through the meeting screen's root control. */
@RunWith(RobolectricTestRunner.class)
public class RootStageControlsTest {
    /**
     * Set by open(); tests change audio, participants and the active speaker through it and expect
     * the screen's controls to see the change.
     */
    private MeetingSession session;
    /**
     * Set by open(); all view-control lookups go through its root view control.
     */
    private ByteRTCMeetingActivity screen;

    /**
     * Joins before opening the screen, so the screen is built for an existing session. The cast
     * assumes the control found for BottomBarControl2 is a BottomBarPresenter3; otherwise it
     * throws ClassCastException.
     */
    private BottomBarPresenter3 open() {
        session = MeetingFixture.join();
        screen = MeetingFixture.openMeetingScreen();
        return (BottomBarPresenter3) screen.getRootViewControl().findViewControl(BottomBarControl2.class);
    }

    /**
     * Reads the screen field, so calling it before open() throws NullPointerException.
     */
    private <T> T view(Class<T> cls) { return screen.getRootViewControl().findViewControl(cls); }

    /**
     * Takes the first child of the current page as the cell container and reads each cell as a
     * TextView, in child order. After the custom order below, this gives u2, Alice, u3.
     */
    private List<String> gridNames() {
        ViewGroup cells = (ViewGroup) ((ViewGroup) view(GridContentViewControl.class).getCurrentPageView()).getChildAt(0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < cells.getChildCount(); i++) names.add(((TextView) cells.getChildAt(i)).getText().toString());
        return names;
    }

    @Test
    public void gridAnswersAudioPagingAndLaysTheCustomOrderWhileItIsOpen() {
        open();
        GridContentPresenter grid = view(GridContentPresenter.class);
        assertTrue(grid.isAudioOn());
        // Turning audio off on the session is seen by the grid, where isAudioOn() held true just
        // before.
        session.setAudioEnabled(false);
        assertFalse(grid.isAudioEnabled());
        // changePage accepts page 0 and leaves the grid loading until onPageLoaded() clears the
        // flag.
        assertTrue(grid.changePage(0, true));
        assertTrue(grid.isPageLoading());
        grid.onPageLoaded();
        assertFalse(grid.isPageLoading());

        assertFalse(grid.isCustomOrderEnabled());
        grid.setCustomOrderOpen(true);
        // The custom order holds only participant index 1 (u2), so u2 leads. The rest then follow
        // in the order passed to updateParticipants: Alice, then the new u3.
        grid.updateParticipantOrder(new ArrayList<>(session.getParticipants().subList(1, 2)));
        grid.updateParticipants(new ArrayList<>(Arrays.asList(session.getParticipants().get(0), session.getParticipants().get(1), MeetingFixture.participant("u3", "d3"))));
        assertEquals(Arrays.asList("u2", "Alice", "u3"), gridNames());
        // In this state the order check accepts 2 and rejects 3.
        assertTrue(grid.isOrderValid(2));
        assertFalse(grid.isOrderValid(3));
        assertTrue(grid.isHostIgnored(true));
        // With custom order closed, the expected list has two names, not the three passed to
        // updateParticipants, and the custom order no longer reports ready.
        grid.setCustomOrderOpen(false);
        assertEquals(Arrays.asList("Alice", "u2"), gridNames());
        assertFalse(grid.isCustomOrderReady());

        // An update through AudioVideoPresenter with an RTC id makes the grid hold a page view for
        // that id.
        view(AudioVideoPresenter.class).updateParticipantGrid("rtc-u9");
        assertNotNull(grid.getPageViewOrNull("rtc-u9"));
    }

    @Test
    public void aPushedWhiteboardIsSharedAndTheBarPutsItOnScreen() {
        BottomBarPresenter3 bar = open();
        FullScreenVideoPresenter fullScreen = view(FullScreenVideoPresenter.class);
        assertFalse(bar.isSharingScreen());
        WhiteboardInfo info = new WhiteboardInfo();
        info.setSharer(new ByteviewUser("u2", "d2", ParticipantType.LARK_USER));
        // Pushes a whiteboard shared by u2 with no screen-share data. The facade status, the bar,
        // the full-screen sharer and the grid all report the share afterwards.
        MeetingFixture.pushShare(info, null);

        assertTrue(MeetingStatusUtil.isWhiteboardSharing(screen.getRootControl().getMeetingFacade()));
        assertTrue(bar.isSharingScreen());
        assertEquals("u2", fullScreen.getSharer().getUserId());
        assertTrue(view(GridContentPresenter.class).isReceiveScreenSharing());
        assertFalse(bar.getHandsUpState());
        assertTrue(fullScreen.isWhiteboardVisible());
        // Hiding share content is followed by an explicit refreshShareState(). The hands-up state
        // flips from false to true and the board leaves the screen.
        session.hideShareContent();
        bar.refreshShareState();
        assertTrue(bar.getHandsUpState());
        assertFalse(bar.isLiveStreaming());
        assertFalse(fullScreen.isWhiteboardVisible());

        // handleWhiteboard() puts the board back on screen. The bar then reports live streaming,
        // and the top bar state reports whiteboard sharing.
        bar.handleWhiteboard();
        assertTrue(bar.isLiveStreaming());
        assertTrue(fullScreen.isWhiteboardVisible());
        assertTrue(screen.getRootControl().find(TopBarState.class).isWhiteboardSharing());

        // Screen-share data with no whiteboard replaces the board. The grid then reports
        // isReceivingScreen but not isReceiveScreenSharing, so these are separate flags.
        MeetingFixture.pushShare(null, new InMeetingData.ScreenSharedData());
        bar.refreshShareState();
        assertFalse(bar.isSharingScreen());
        assertFalse(fullScreen.isWhiteboardVisible());
        assertTrue(view(GridContentPresenter.class).isReceivingScreen());
        assertFalse(view(GridContentPresenter.class).isReceiveScreenSharing());
    }

    @Test
    public void stageTogglesTheViewModeAndFullScreenAndSpeakerAreSeen() {
        BottomBarPresenter3 bar = open();
        FullScreenVideoPresenter fullScreen = view(FullScreenVideoPresenter.class);
        GridContentPresenter grid = view(GridContentPresenter.class);
        assertFalse(fullScreen.isStageVisible());
        // The stage shows without idling the looper, and the status bar moves to SPEAKER mode.
        fullScreen.toggleWithAnimation(true);
        assertTrue(fullScreen.isStageVisible());
        assertEquals(ViewModeControl.ViewMode.SPEAKER, view(StatusBarPresenter2.class).getCurrentMode());
        assertFalse(grid.isInGridMode());
        // notifyGridUpdated() puts the grid into grid mode even while the stage is showing.
        grid.notifyGridUpdated();
        assertTrue(grid.isInGridMode());

        TipsPresenter tips = view(TipsPresenter.class);
        assertFalse(tips.isFullscreenVideoShowing());
        // Showing participant 1's detail with a null second argument is enough for tips to see
        // full-screen video.
        fullScreen.showParticipantDetail(session.getParticipants().get(1), null);
        assertTrue(tips.isFullscreenVideoShowing());

        assertNull(bar.getHostUser());
        ByteviewUser speaker = session.getParticipants().get(1).getByteviewUser();
        // The bar returns the very speaker instance set on the session's calculator, where it
        // returned null before any speaker was set.
        session.getActiveSpeakerCalculator().setSpeaker(speaker);
        assertSame(speaker, bar.getHostUser());
    }

    @Test
    public void theBarFollowsTheVoteAndItsListener() {
        BottomBarPresenter3 bar = open();
        List<String> heard = new ArrayList<>();
        // Records one entry per callback, so the count shows how often the bar forwarded changes.
        VoteControl.VoteControlListener listener = () -> heard.add("changed");
        bar.addVoteListener(listener);
        assertFalse(bar.isPresenting());

        VoteControl votes = screen.getRootControl().find(VoteControl.class);
        MeetingVoteInfo vote = new MeetingVoteInfo("v1", "Lunch");
        VoteOptionInfo pizza = new VoteOptionInfo("o1", "Pizza");
        vote.getOptions().add(pizza);
        // Publishing is followed by idling the main looper, so the vote is in place before
        // submitVote runs.
        VcSdk.get().publishVote("m1", vote);
        shadowOf(Looper.getMainLooper()).idle();
        votes.submitVote("v1", pizza);
        // Publishing and submitting together produce two callbacks. While the vote is live, the
        // bar reports presenting, breakout active and display mode 1.
        assertEquals(2, heard.size());
        assertTrue(bar.isPresenting());
        assertTrue(bar.isBreakoutActive());
        assertEquals(1, bar.getDisplayMode());

        vote.setFinished(true);
        // The listener is removed before the refresh, so the count stays at 2. The finished vote
        // stops the bar presenting.
        bar.removeVoteListener(listener);
        votes.refreshVoteStatus();
        assertEquals(2, heard.size());
        assertFalse(bar.isPresenting());
    }

    @Test
    public void padPermissionsReachTheImmersiveControllerAndTranscriptionMutesTheMic() {
        BottomBarPresenter3 bar = open();
        List<String> mic = new ArrayList<>();
        // Only updateMicState records anything, as "granted,mute,padForbidden"; every other
        // callback is a no-op.
        bar.setImmersiveController(new ImmersedController() {
            @Override public void setForbidden(boolean isForbidden) { }
            @Override public void setBusy(boolean isBusy) { }
            @Override public void updateMicState(boolean isGranted, boolean isMute, boolean isPadForbidden, String roomsRtcJoinId, Boolean roomsMicEnable, Boolean roomsMicMute) {
                mic.add(isGranted + "," + isMute + "," + isPadForbidden);
            }
            @Override public void attachController(ImmersedController controller) { }
            @Override public void updateCallMeMode(int mode, String roomsRtcJoinId, Boolean roomsMicEnable, Boolean roomsMicMute) { }
            @Override public void setEnabledState(boolean isEnabled) { }
            @Override public void onRoomsMicClicked(boolean clickRoomsMic) { }
        });
        // One setPadPermissions call yields exactly one mic update, with its three flags passed
        // through in order.
        bar.setPadPermissions(true, true, false);
        assertEquals(Arrays.asList("true,true,false"), mic);

        // One call mutes both the participant settings and the RTC engine.
        view(TranscribeStatusControl.class).muteAudio(true, false, false);
        assertTrue(session.getParticipantSettings().isMicrophoneMuted());
        assertTrue(session.getByteRtc().isMute());
    }

    @Test
    public void tipsClearTheMyAiInputAndTheBarClosesItsPopups() {
        // Clears the shared feed controller before the screen is built, so MyAI state from an
        // earlier test is not carried in.
        ServiceLocator.INSTANCE.getFeedController().reset();
        BottomBarPresenter3 bar = open();
        MyAIViewControl myAi = view(MyAIViewControl.class);
        myAi.setInputText("draft");
        // Clearing from tips empties MyAI's input, here from "draft" to "".
        view(TipsPresenter.class).clearAiInput();
        assertEquals("", myAi.getInputText());

        assertTrue(bar.isMyAiActive());
        // resetAi() and refreshAiAssistant() each close whichever MyAI popup is open, whether the
        // summary popup or the action menu.
        myAi.showSummaryPopup(new View(screen));
        bar.resetAi();
        assertNull(myAi.getPopup());
        myAi.showAiActionMenu(new View(screen));
        bar.refreshAiAssistant();
        assertNull(myAi.getPopup());
    }

    @Test
    public void followLoadsUntilTheDocIsReadyAndTheBarStopsFollowing() {
        BottomBarPresenter3 bar = open();
        FollowInfo info = new FollowInfo();
        info.setUrl("https://docs.test/d1");
        info.setUserId("u2");
        info.setDeviceId("d2");
        // The share is accepted, and idling the looper delivers it. The bar then reports loading
        // and the follow control holds share id "m1-doc1".
        assertTrue(VcSdk.get().shareDocument("m1", info));
        shadowOf(Looper.getMainLooper()).idle();
        MeetingRootControl.FollowControl follow = screen.getRootControl().getFollowControl();
        assertTrue(bar.isFollowLoading());
        assertEquals("m1-doc1", follow.getShareId());
        FollowPresenter presenter = view(FollowPresenter.class);
        // onDocReady() ends loading and leaves the view mode at GRID. onFollowShown() then
        // switches to SPEAKER and shows the stage.
        presenter.onDocReady();
        assertFalse(bar.isFollowLoading());
        assertEquals(ViewModeControl.ViewMode.GRID, presenter.getViewMode());
        presenter.onFollowShown();
        assertEquals(ViewModeControl.ViewMode.SPEAKER, presenter.getViewMode());
        assertTrue(view(FullScreenVideoPresenter.class).isStageVisible());

        // Stopping from the bar leaves the follow view in FREE_BROWSING.
        bar.stopFollow();
        assertEquals(FollowStatus.FREE_BROWSING, view(FollowViewControl.class).getFollowStatus());
    }
}
