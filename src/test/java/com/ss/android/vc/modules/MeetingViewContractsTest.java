/*
 * Checks that the objects modules reach through the meeting screen's root view control are the
 * ones the screen shows, and that a call on one module changes a view owned by another. Each test
 * joins a meeting through MeetingFixture and only then opens the screen. In the second test a
 * server update is pushed through VcSdk, and the top bar is read only after the main looper has
 * been drained.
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
import com.ss.android.vc.entity.InMeetingUpdateMessage;
import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.meeting.module.VcRootViewControl;
import com.ss.android.vc.meeting.module.callme.CallMeAudioMode;
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity;
import com.ss.android.vc.meeting.module.myai.mvp.MyAIPresenter;
import com.ss.android.vc.meeting.module.topbar.TopBarPresenter;
import com.ss.android.vc.meeting.module.topbar.statusbar.UserKvStore;
import com.ss.android.vc.sdk.VcSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The view contracts the meeting's modules reach through the root answer from the views the meeting screen creates. */
@RunWith(RobolectricTestRunner.class)
public class MeetingViewContractsTest {
    @Test
    public void myAiListeningReachesTheStatusStrip() {
        MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        VcRootViewControl views = screen.getRootViewControl();
        UserKvStore strip = views.findViewControl(UserKvStore.class);
        MyAIPresenter myAi = views.findPresenter(MyAIPresenter.class);
        // The strip found by type must be the same instance the root control hands out as its
        // status bar view. Otherwise an update sent through one path would never show on the
        // other.
        assertSame(strip, screen.getRootControl().getStatusBarView());
        // The listening label starts hidden, so the text checked below can only come from the MyAI
        // call.
        assertEquals(View.GONE, strip.getListeningView().getVisibility());

        // Listening is turned on with both other flags false. The test expects the listening label
        // to appear and the minutes area to become visible.
        myAi.onListeningChanged(true, false, false);
        assertEquals("My AI listening", strip.getListeningView().getText().toString());
        assertTrue(strip.isMinutesVisible());

        // Listening is turned off with only the third flag set, and the minutes area must hide
        // again.
        myAi.onListeningChanged(false, false, true);
        assertFalse(strip.isMinutesVisible());
    }

    @Test
    public void serverAudioModePushReachesTheTopBar() {
        MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        TopBarPresenter topBar = screen.getRootViewControl().findControl(TopBarPresenter.class);
        // With no server update yet, the top bar starts at NONE.
        assertEquals(CallMeAudioMode.NONE, topBar.getAudioMode());

        // The upserted participant carries DISCONNECTED in its own settings. The top bar has to
        // pick the mode up from that participant record.
        Participant me = MeetingFixture.participant("u1", "d1");
        me.getParticipantSettings().setAudioMode(CallMeAudioMode.DISCONNECTED);
        InMeetingUpdateMessage update = new InMeetingUpdateMessage();
        // The update is tagged with m1, the meeting id these tests expect from the fixture's
        // meeting.
        update.setMeetingId("m1");
        update.setUpsertParticipants(Collections.singletonList(me));
        VcSdk.get().push(update);
        // The push is delivered through the main looper, so the top bar is read only after queued
        // work has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CallMeAudioMode.DISCONNECTED, topBar.getAudioMode());
    }
}
