/*
 * Robolectric tests for the meeting bottom-bar control and its presenters. They cover mic and
 * camera mute reaching the RTC engine and the bar's button labels, sharing, the participant panel,
 * chat on phone and tablet layouts, defaults when no breakout control exists, vote notifications
 * and document creation. Each test first calls control(), which joins a meeting, opens its screen
 * and stores both in static fields that the assertions read. Every test therefore calls it before
 * touching those fields.
 */
package com.ss.android.vc.bars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ss.android.vc.MeetingFixture;
import com.ss.android.vc.meeting.module.VcRootViewControl;
import com.ss.android.vc.meeting.module.bottombar.BottomBarControl2;
import com.ss.android.vc.meeting.module.bottombar.BottomBarPresenter2;
import com.ss.android.vc.meeting.module.bottombar.BottomBarPresenter3;
import com.ss.android.vc.meeting.module.bottombar.function.FunctionItem.FunctionType;
import com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveTabDialog;
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity;

import com.ss.android.vc.entity.vote.MeetingVoteInfo;
import com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveBottomBarPresenter;
import com.ss.android.vc.meeting.module.vote.VoteControl;

import com.ss.android.vc.entity.request.CreateDocEntityRequest;
import com.ss.android.vc.meeting.module.follow.CreateDocCallback;
import com.ss.android.vc.sdk.VcSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import meeting.MeetingSession;
import participant.ParticipantManagerControl;

@RunWith(RobolectricTestRunner.class)
public class BottomBarControl2Test {
    private static MeetingSession session;
    private static ByteRTCMeetingActivity screen;

    /**
     * The control is found under BottomBarControl2 and cast to BottomBarPresenter3, so one object
     * serves tests that need either type.
     */
    private static BottomBarPresenter3 control() {
        session = MeetingFixture.join();
        screen = MeetingFixture.openMeetingScreen();
        return (BottomBarPresenter3) screen.getRootViewControl().findViewControl(BottomBarControl2.class);
    }

    @Test
    public void micMuteReachesTheRtcEngineAndTheBar() {
        BottomBarControl2 control = control();
        // Muting is expected to update the participant settings, the RTC engine and the mic button
        // label, which changes to Unmute.
        control.setMuteState(true, false);
        assertTrue(session.getParticipantSettings().isMicrophoneMuted());
        assertTrue(session.getByteRtc().isMute());
        assertEquals("Unmute", MeetingFixture.barButtonText(screen, FunctionType.MIC));
        // The toast variant unmutes the engine, and the label returns to Mute.
        control.setMuteWithToast(false, false, true);
        assertFalse(session.getByteRtc().isMute());
        assertEquals("Mute", MeetingFixture.barButtonText(screen, FunctionType.MIC));
    }

    @Test
    public void cameraMuteReachesTheRtcEngineAndTheBar() {
        // setHostMuted with true is expected to mute the camera: the camera setting, the local
        // video and the camera label all change.
        control().setHostMuted(true, false);
        assertTrue(session.getParticipantSettings().isCameraMuted());
        assertTrue(session.getByteRtc().isLocalVideoMuted());
        assertEquals("Start video", MeetingFixture.barButtonText(screen, FunctionType.CAMERA));
    }

    @Test
    public void shareStartsOnConfirmAndStops() {
        BottomBarControl2 control = control();
        // After the stop-share tip is shown, the test expects sharing to be on and the control to
        // report being in breakout. stopSharing then turns sharing off.
        control.showStopShareTip();
        assertTrue(session.getHostShareScreenControl().isSharing());
        assertTrue(control.isInBreakout());
        control.stopSharing();
        assertFalse(session.getHostShareScreenControl().isSharing());
    }

    @Test
    public void participantsOpenTheManagePanel() {
        control().showParticipantManager(true);
        VcRootViewControl root = screen.getRootViewControl();
        assertTrue(root.findComponent(ParticipantManagerControl.class).isPanelVisible());
    }

    @Test
    public void chatOpensTheBarsChatTabOnAPhone() {
        BottomBarPresenter3 control = control();
        control.showChatPanel(screen);
        // On a phone layout, chat opens the bar's tab dialog on tab 1, and the member count reads
        // 1.
        assertEquals(1, WebinarLiveTabDialog.Companion.getCurrent().getTab());
        assertEquals(1, control.getMemberCount());
    }

    /**
     * sw600dp gives Robolectric a tablet-width configuration. There chat opens no dialog, but
     * muting must still reach the engine.
     */
    @Test
    @Config(qualifiers = "sw600dp")
    public void onAPadChatOpensNoTabButMicStillMutes() {
        BottomBarPresenter3 control = control();
        control.showChatPanel(screen);
        assertNull(ShadowDialog.getLatestDialog());
        control.setMuteState(true, false);
        assertTrue(session.getByteRtc().isMute());
    }

    /**
     * With no breakout control, the queries return defaults: an empty title, no panel items, room
     * switch enabled and not in the lobby.
     */
    @Test
    public void withoutABreakoutControlTheBreakoutQueriesFallBack() {
        BottomBarControl2 control = control();
        assertNull(session.getComponents().getBreakoutRoomControl());
        assertEquals("", control.getMeetingTitle());
        assertEquals(0, control.getPanelItemCount());
        assertTrue(control.isRoomSwitchEnabled());
        assertFalse(control.isInLobby());
    }

    /**
     * The presenter's mute goes through the control to the engine and the label. After the setting
     * is changed directly, refreshToolbar rereads it, so the label flips back to Mute.
     */
    @Test
    public void barPresenterRoutesMicThroughTheControlAndRefreshesTheBarFromTheMeeting() {
        control();
        BottomBarPresenter2 presenter = screen.getRootViewControl().findViewControl(BottomBarPresenter2.class);
        presenter.setMuteState(true, false);
        assertTrue(session.getByteRtc().isMute());
        assertEquals("Unmute", MeetingFixture.barButtonText(screen, FunctionType.MIC));
        session.getParticipantSettings().setMicrophoneMuted(false);
        presenter.refreshToolbar();
        assertEquals("Mute", MeetingFixture.barButtonText(screen, FunctionType.MIC));
    }

    @Test
    public void barPresenterReadsTheMeetingStateThroughItsRouteAndHearsVotes() {
        control();
        BottomBarPresenter2 bar = screen.getRootViewControl().findViewControl(BottomBarPresenter2.class);
        assertFalse(bar.isPadMode());
        // Audio on is expected to be the opposite of the mic-muted setting.
        assertTrue(bar.isAudioOn() != session.getParticipantSettings().isMicrophoneMuted());
        assertFalse(bar.isRecordingStarted());
        session.getRecordControl().setRecording(true);
        assertTrue(bar.isRecordingStarted());
        assertFalse(bar.isVoteActive());

        WebinarLiveBottomBarPresenter presenter = screen.getRootViewControl().findPresenter(WebinarLiveBottomBarPresenter.class);
        int[] told = {0};
        // Counts vote notifications. Publishing one vote must notify once and make both the bar
        // and the presenter report an active vote.
        presenter.addVoteListener(() -> told[0]++);
        MeetingVoteInfo vote = new MeetingVoteInfo("v1", "Lunch?");
        screen.getRootControl().find(VoteControl.class).publishVote(vote);
        assertEquals(1, told[0]);
        assertTrue(bar.isVoteActive());
        assertTrue(presenter.isSelfVoting());
    }

    /**
     * While in m1, document creation is expected to answer with a sheet URL that carries the
     * meeting id and a number. After the meeting is left, it is expected to answer with failure
     * code -1.
     */
    @Test
    public void barCreatesADocumentThroughTheMeetingsBackend() {
        control();
        WebinarLiveBottomBarPresenter presenter = screen.getRootViewControl().findPresenter(WebinarLiveBottomBarPresenter.class);
        String[] answer = {null};
        CreateDocCallback callback = new CreateDocCallback() {
            @Override public void onSuccess(String url) { answer[0] = url; }
            @Override public void onFailure(int errorCode) { answer[0] = "failed " + errorCode; }
        };
        presenter.createDocument(CreateDocEntityRequest.CreateDocType.SHEET, callback);
        // The answer is also passed as the assertion message, so a failure shows what came back.
        assertTrue(answer[0], answer[0].matches("https://docs\\.example\\.com/sheet/m1-\\d+"));
        VcSdk.get().leaveMeeting("m1");
        presenter.createDocument(CreateDocEntityRequest.CreateDocType.DOC, callback);
        assertEquals("failed -1", answer[0]);
    }
}
