/*
 * Drives the MyAI presenter through the meeting's own events and checks where the results land:
 * the status strip, the subtitle panel and the status popup. Each test clears the FeedController
 * from the ServiceLocator singleton, joins a meeting and opens a fresh screen. The controller is
 * cleared again after the test, so chats opened in one test never leak into the next. Tapping the
 * summary card starts a chat, and the main looper is drained so the chat's queued work finishes
 * before anything is checked.
 */
package com.ss.android.vc.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ss.android.vc.MeetingFixture;
import com.ss.android.vc.entity.ByteviewUser;
import com.ss.android.vc.entity.ParticipantType;
import com.ss.android.vc.meeting.module.VcRootViewControl;
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity;
import com.ss.android.vc.meeting.module.myai.mvp.MyAIViewControl;
import com.ss.android.vc.meeting.module.subtitle.realtime.mvp.SubtitleViewControl;
import com.ss.android.vc.meeting.module.topbar.statusbar.StatusBarPresenter2;
import com.ss.android.vc.meeting.module.topbar.statusbar.UserKvStore;
import com.ss.android.vc.sdk.VcSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bu5.FeedController;
import bu5.ServiceLocator;
import meeting.ai.AiSummaryViewControl;

/** The MyAI presenter's event hooks hear the meeting: its chat starting, a summary arriving and the meeting ending. */
@RunWith(RobolectricTestRunner.class)
public class MyAIEventsTest {
    /**
     * This controller comes from a singleton and outlives each test instance, which is why it is
     * reset in both setUp and tearDown.
     */
    private final FeedController aiService = ServiceLocator.INSTANCE.getFeedController();
    private VcRootViewControl views;

    @Before
    public void setUp() {
        aiService.reset();
        MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        views = screen.getRootViewControl();
    }

    @After
    public void tearDown() {
        aiService.reset();
    }

    private void tapSummaryCard() {
        views.findViewControl(AiSummaryViewControl.class).onSummaryTapped();
        // Draining the main looper lets the work queued by the tap finish before the caller checks
        // the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startedChatShowsMyAiListening() {
        UserKvStore strip = views.findViewControl(UserKvStore.class);
        // The listening label starts hidden, so the later text must come from the chat started by
        // the tap.
        assertEquals(View.GONE, strip.getListeningView().getVisibility());
        tapSummaryCard();
        assertEquals("My AI listening", strip.getListeningView().getText().toString());
        assertTrue(views.findViewControl(MyAIViewControl.class).isListening());
    }

    @Test
    public void chatAnswerShowsOnTheSubtitlePanel() {
        tapSummaryCard();
        // Index 0 is the chat that the tap just opened. Tapping its first quick action produces
        // the answer checked on the subtitle panel.
        aiService.getOpenedChats().get(0).tapQuickAction(0);
        shadowOf(Looper.getMainLooper()).idle();
        String shown = views.findViewControl(SubtitleViewControl.class).getPanel().getText().toString();
        // The shown text is passed as the failure message, so a failing run prints what the panel
        // actually holds.
        assertTrue(shown, shown.startsWith("summary_meeting for MEETING m1"));
    }

    @Test
    public void meetingEndedByTheServerClosesTheStatusPopup() {
        StatusBarPresenter2 status = views.findPresenter(StatusBarPresenter2.class);
        status.showAnchorPopup(views.findViewControl(UserKvStore.class).getTranscribeView());
        // A second meeting is started and left at once. Leaving it must not close the popup that
        // belongs to meeting m1.
        String other = VcSdk.get().startMeeting(new ByteviewUser("u1", "d1", ParticipantType.LARK_USER), "Other").getMeetingId();
        VcSdk.get().leaveMeeting(other);
        assertTrue(status.isPopupShowing());
        // Only leaving m1 itself closes the popup.
        VcSdk.get().leaveMeeting("m1");
        assertFalse(status.isPopupShowing());
    }
}
