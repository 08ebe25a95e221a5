/*
 * Opens a meeting screen, looks presenters and view controls up by type through its root view
 * control, then drives one module and checks the view another module owns. The pairs covered are:
 * MyAI and the status bar; the bottom bar and MyAI and the subtitle panel; the grid and
 * full-screen video; Call Me and the received-screen and whiteboard parts. open() fills the three
 * shared fields and must run first in each test. The session it returns lets tests set meeting
 * state directly, such as transcription status, before acting through the views.
 */
package com.ss.android.vc.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ss.android.vc.MeetingFixture;
import com.ss.android.vc.entity.CallMeInfo;
import com.ss.android.vc.entity.InMeetingData;
import com.ss.android.vc.entity.MeetingAISummaryData;
import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.meeting.module.VcRootViewControl;
import com.ss.android.vc.meeting.module.bottombar.BottomBarPresenter2;
import com.ss.android.vc.meeting.module.bottombar.pad.PadBottomBarProvider;
import com.ss.android.vc.meeting.module.callme.CallMeAudioMode;
import com.ss.android.vc.meeting.module.callme.CallMeControl;
import com.ss.android.vc.meeting.module.gridcontent.GridContentPresenter;
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity;
import com.ss.android.vc.meeting.module.multi.fullscreenvideo.mvp.FullScreenVideoPresenter;
import com.ss.android.vc.meeting.module.multi.fullscreenvideo.mvp.FullScreenVideoViewControl;
import com.ss.android.vc.meeting.module.multi.whiteboard.WhiteboardViewControl;
import com.ss.android.vc.meeting.module.myai.mvp.MyAIPresenter;
import com.ss.android.vc.meeting.module.receivescreen.ReceiveScreenContentView;
import com.ss.android.vc.meeting.module.receivescreen.ReceiveScreenEmbedModule;
import com.ss.android.vc.meeting.module.subtitle.realtime.mvp.SubtitleViewControl;
import com.ss.android.vc.meeting.module.topbar.statusbar.StatusBarPresenter2;
import com.ss.android.vc.meeting.module.topbar.statusbar.UserKvStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import meeting.MeetingSession;

/** The interfaces other modules look the meeting's views up by reach the views the root creates. */
@RunWith(RobolectricTestRunner.class)
public class MeetingViewLookupTest {
    /**
     * Set only by open(). JUnit builds a new test instance for each method, so these fields never
     * carry state from one test into the next.
     */
    private MeetingSession session;
    private ByteRTCMeetingActivity screen;
    private VcRootViewControl views;

    private void open() {
        // The meeting is joined before the screen opens, the same order every test in this package
        // uses.
        session = MeetingFixture.join();
        screen = MeetingFixture.openMeetingScreen();
        views = screen.getRootViewControl();
    }

    @Test
    public void myAiTranscribeStartAndMeetingEndReachTheStatusBar() {
        open();
        StatusBarPresenter2 status = views.findPresenter(StatusBarPresenter2.class);
        UserKvStore strip = views.findViewControl(UserKvStore.class);
        MyAIPresenter myAi = views.findPresenter(MyAIPresenter.class);
        // Transcription is switched on in the session first. Even so, the strip's transcribe view
        // must stay GONE until MyAI reports the start.
        session.getComponents().getTranscribeStatusHelper().setStatus(InMeetingData.TranscribeStatusData.Status.TRANSCRIPT_ON);
        assertEquals(View.GONE, strip.getTranscribeView().getVisibility());

        myAi.onTranscribeStart();
        assertEquals("Transcribing", strip.getTranscribeView().getText().toString());
        // After this single start, the top bar's layout version is expected to read 1.
        assertEquals(1, screen.getRootControl().getTopBarControl().getLayoutVersion());

        // The popup is anchored to the transcribe view so that the meeting-end call below has an
        // open popup to close.
        status.showAnchorPopup(strip.getTranscribeView());
        assertTrue(status.isPopupShowing());
        myAi.onMeetingEnd();
        assertFalse(status.isPopupShowing());
        // Ending the meeting closes the popup but must leave the presenter ready.
        assertTrue(status.isPresenterReady());
    }

    @Test
    public void bottomBarLaysOutAndMyAiSummarisesThroughTheSubtitleHost() {
        open();
        SubtitleViewControl subtitles = views.findViewControl(SubtitleViewControl.class);
        BottomBarPresenter2 bar = views.findPresenter(BottomBarPresenter2.class);
        // A plain view laid out from 0 to 48 gives a height of 48. Once it is the pad provider's
        // bar, the subtitle panel's bottom padding must match that height.
        View padBar = new View(screen);
        padBar.layout(0, 0, 100, 48);
        bar.setPadProvider(new PadBottomBarProvider() {
            @Override
            public View getPadBottomBarView() { return padBar; }
        });
        assertEquals(48, subtitles.getPanel().getPaddingBottom());
        // Re-laying the bar out to 96 tall does not update the panel by itself. Toggling the
        // subtitle through the bar makes the panel read the new height, 96.
        padBar.layout(0, 0, 100, 96);
        bar.toggleSubtitle();
        assertEquals(96, subtitles.getPanel().getPaddingBottom());

        MeetingAISummaryData summary = new MeetingAISummaryData();
        summary.setSummary("Budget agreed");
        // The summary is sent through MyAI, but it has to show on the subtitle panel found
        // earlier.
        views.findPresenter(MyAIPresenter.class).showSummaryData(summary);
        assertEquals("Budget agreed", subtitles.getPanel().getText().toString());
    }

    @Test
    public void gridParticipantClickShowsFullScreenVideoAndEnteringGridHidesControls() {
        open();
        GridContentPresenter grid = views.findPresenter(GridContentPresenter.class);
        FullScreenVideoViewControl video = views.findViewControl(FullScreenVideoViewControl.class);
        // Index 1 assumes the fixture's meeting lists at least two participants.
        Participant u2 = session.getMeetingData().getParticipants().get(1);
        // Full screen starts disabled, so the flag checked after the click can only come from that
        // click.
        assertFalse(grid.isFullScreenEnabled());

        // The status callback is a no-op because the test checks only the views.
        grid.onParticipantClick(u2, status -> { });
        assertTrue(video.isViewVisible());
        assertSame(u2, video.getParticipant());
        assertTrue(grid.isFullScreenEnabled());

        // The full-screen controls are made visible first, so entering grid view must clear the
        // status bar's full-screen state even while they show.
        views.findPresenter(FullScreenVideoPresenter.class).setControlsVisible(true);
        grid.onEnterGridView();
        assertFalse(screen.getRootControl().getStatusBarControl().isFullScreen());
    }

    @Test
    public void callMePhoneAudioReachesReceivedScreenAndWhiteboard() {
        open();
        CallMeControl callMe = screen.getRootControl().find(CallMeControl.class);
        // The mode is first selected, then confirmed with ON_THE_CALL status. The main looper is
        // drained so the change reaches the other modules before the checks below.
        callMe.onAudioModeSelected(CallMeAudioMode.PHONE);
        callMe.updateAudioMode(CallMeAudioMode.PHONE, true, new CallMeInfo(CallMeInfo.ParticipantStatus.ON_THE_CALL), false);
        shadowOf(Looper.getMainLooper()).idle();

        ReceiveScreenEmbedModule received = views.findControl(ReceiveScreenEmbedModule.class);
        // One object is registered under both lookup types, so either lookup reaches the same
        // state.
        assertSame(received, views.findControl(ReceiveScreenContentView.class));
        assertEquals(CallMeAudioMode.PHONE, received.getAudioMode());
        assertEquals(CallMeAudioMode.PHONE, views.findControl(WhiteboardViewControl.class).getCallMeAudioMode());
    }
}
