/*
 * Checks the MyAI summary flow from the meeting's AI summary card. A tap opens a chat aimed at
 * meeting m1 with a single summarize tool, the chat's answer lands on the card, and the action is
 * recorded by EventReporter. When the service is unavailable, the tap instead shows a toast and
 * records a failed start, and no chat is opened. The FeedController is a singleton, so it is reset
 * before and after every test to keep one test's chats out of another.
 */
package com.ss.android.vc.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ss.android.vc.MeetingFixture;
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity;
import com.ss.android.vc.meeting.module.myai.mvp.MyAIViewControl;
import com.ss.android.vc.statistics.event2.EventReporter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import ae4.ChatTarget;
import bu5.FeedController;
import bu5.MyAIChat;
import bu5.ServiceLocator;
import meeting.ai.AiSummaryViewControl;

@RunWith(RobolectricTestRunner.class)
public class MyAIMeetingTest {
    /**
     * The FeedController is shared process-wide through ServiceLocator, so its opened chats
     * persist until reset.
     */
    private final FeedController aiService = ServiceLocator.INSTANCE.getFeedController();
    private ByteRTCMeetingActivity screen;
    private AiSummaryViewControl card;

    @Before
    public void setUp() {
        aiService.reset();
        MeetingFixture.join();
        screen = MeetingFixture.openMeetingScreen();
        card = screen.getRootViewControl().findViewControl(AiSummaryViewControl.class);
    }

    @After
    public void tearDown() {
        aiService.reset();
    }

    /** The user taps the meeting's AI summary card, which opens the MyAI panel. */
    private MyAIViewControl tapSummaryCard() {
        card.onSummaryTapped();
        // The panel is looked up only after the main looper drains, once the tap's queued work has
        // created or shown it.
        idle();
        return screen.getRootViewControl().findViewControl(MyAIViewControl.class);
    }

    /**
     * Runs all tasks already due on the paused main looper. Without this, posted UI work would
     * never run inside a test.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void summaryCardOpensTheChatAndItsAnswerShowsOnTheCard() {
        MyAIViewControl panel = tapSummaryCard();
        assertEquals(View.VISIBLE, panel.getPanelView().getVisibility());

        MyAIChat chat = aiService.getOpenedChats().get(0);
        // The chat context is a function that the test invokes, and its target must name meeting
        // m1 with the MEETING type.
        assertEquals(new ChatTarget("m1", "MEETING"), chat.getParams().getChatContext().invoke().getTarget());
        // Exactly one tool id is expected, compared as a one-element list.
        assertEquals(Collections.singletonList("summarize_meeting"), chat.getParams().getToolIds());

        chat.tapQuickAction(0);
        idle();
        String shown = card.getSummaryView().getText().toString();
        // The answer must begin with the action, the target and the prompt. It must also carry the
        // meeting id and a participant count of 2 from the fixture's meeting.
        assertTrue(shown, shown.startsWith("summary_meeting for MEETING m1: Summarize the meeting"));
        assertTrue(shown, shown.contains("meeting_id=m1") && shown.contains("participant_count=2"));
        assertEquals(View.VISIBLE, card.getSummaryView().getVisibility());
        // The event string is compared in full, so a change to the chat id or the field order
        // breaks this check.
        assertTrue(EventReporter.getInstance().getEvents().contains("vc_myai_action|m1|chat_id=ai-chat-1,action=summary_meeting"));
    }

    @Test
    public void noChatParamsShowsTryAgainAndReportsTheFailedStart() {
        // With the service marked unavailable, the tap should get no chat parameters.
        aiService.setAvailable(false);
        tapSummaryCard();
        assertEquals("Something went wrong. Try again.", ShadowToast.getTextOfLatestToast());
        assertTrue(aiService.getOpenedChats().isEmpty());
        // The failed start is recorded on the meeting facade's event repository with failed=true
        // and a null code. It does not go to EventReporter as the successful action does.
        assertTrue(screen.getRootControl().getMeetingFacade().getEventRepo().getEvents().contains("my_ai_start|failed=true|code=null"));
    }
}
