/*
 * One Robolectric test joins a meeting, opens the screen and taps the AI summary so that MyAI is
 * listening. It then starts transcription through VcSdk and checks the speech engine, the strip's
 * label and the top bar layout. Clicking the label must then stop all of them. The shared feed
 * controller is reset both before the test and after it. The main looper is idled after each step
 * so that posted updates land before asserting.
 */
package com.ss.android.vc.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ss.android.vc.MeetingFixture;
import com.ss.android.vc.meeting.module.VcRootViewControl;
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity;
import com.ss.android.vc.meeting.module.myai.mvp.MyAIViewControl;
import com.ss.android.vc.meeting.module.topbar.statusbar.UserKvStore;
import com.ss.android.vc.sdk.VcSdk;
import com.ss.android.vc.speech.SpeechEngine;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bu5.FeedController;
import bu5.ServiceLocator;
import meeting.ai.AiSummaryViewControl;

/** Transcription turned on in the backend shows on the status strip and reaches MyAI; the strip's label stops it the same way. */
@RunWith(RobolectricTestRunner.class)
public class TranscribeFlowTest {
    /**
     * A single shared instance from ServiceLocator; tearDown resets it so later tests start clean.
     */
    private final FeedController aiService = ServiceLocator.INSTANCE.getFeedController();

    @After
    public void tearDown() {
        aiService.reset();
    }

    @Test
    public void transcriptionStartsShowsOnTheStripAndTheLabelStopsIt() {
        aiService.reset();
        MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        VcRootViewControl views = screen.getRootViewControl();
        UserKvStore strip = views.findViewControl(UserKvStore.class);
        MyAIViewControl myAi = views.findViewControl(MyAIViewControl.class);
        // The summary tap sets MyAI listening before any transcription starts, so the later false
        // shows the stop reaches MyAI.
        views.findViewControl(AiSummaryViewControl.class).onSummaryTapped();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(myAi.isListening());
        // Captured so the test can require exactly one top bar relayout when the label appears.
        int layouts = screen.getRootControl().getTopBarControl().getLayoutVersion();

        // Our client has no start request: another client (the host) asks the server.
        assertTrue(VcSdk.get().requestTranscription("m1", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SpeechEngine.get().isRunning("m1"));
        assertEquals("Transcribing", strip.getTranscribeView().getText().toString());
        assertEquals(View.VISIBLE, strip.getTranscribeView().getVisibility());
        assertEquals(layouts + 1, screen.getRootControl().getTopBarControl().getLayoutVersion());

        // One click stops transcription in VcSdk and in the speech engine, hides the label and
        // ends MyAI listening.
        strip.getTranscribeView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(VcSdk.get().isTranscribing("m1"));
        assertFalse(SpeechEngine.get().isRunning("m1"));
        assertEquals(View.GONE, strip.getTranscribeView().getVisibility());
        assertFalse(myAi.isListening());
    }
}
