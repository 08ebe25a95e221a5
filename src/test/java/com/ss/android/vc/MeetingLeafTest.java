/*
 * Exercises small meeting-module parts on the main looper: media controllers competing for
 * MediaMutex locks, the meeting info model with its identity check, and BaseCallState's handlers
 * and event hooks. The controllers are singletons whose results show only after the main looper
 * runs. So each step is followed by idle(), and each test releases what it occupied so later tests
 * find the locks free. MeetingFixture.join sets up meeting m1 for the last two tests.
 */
package com.ss.android.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ss.android.lark.media.MediaMutex;
import com.ss.android.lark.media.MediaType;
import com.ss.android.lark.media.Scene;
import com.ss.android.vc.common.media.OccupyState;
import com.ss.android.vc.meeting.framework.statemachine.StatusNode;
import com.ss.android.vc.sdk.VcSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import call.state.BaseCallState;
import call.state.CallController;
import call.state.CallEventBuilder;
import callback.ErrorInfo;
import callback.ResultCallback;
import media.control.MeetingMediaController;
import media.control.RingingMediaController;
import media.control.ToneMediaController;
import medialock.IMediaResourceLock;
import meeting.MeetingBase;
import meeting.MeetingSession;
import meetinginfo.MeetingInfoModelImpl;
import msginfo.MsgWithUrlInfo;

@RunWith(RobolectricTestRunner.class)
public class MeetingLeafTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs each lock callback as text: "locked" on success, the occupying scene and its tip on
     * error, and "interrupted" when the lock is taken away. Releases are not logged.
     */
    private static IMediaResourceLock recorder(List<String> out) {
        return new IMediaResourceLock() {
            @Override public void onSuccess() { out.add("locked"); }
            @Override public void onError(MediaMutex.LockError error) { out.add(error.getOccupiedScene() + ": " + error.getTip()); }
            @Override public void onReleased(Scene fromScene, MediaType type) { }
            @Override public void onInterrupted(Scene byScene, MediaType type, String msg) { out.add("interrupted"); }
        };
    }

    @Test
    public void anotherSceneGetsTheBusyTipWhileTheMeetingHoldsTheMedia() {
        List<String> tone = new ArrayList<>();
        MeetingMediaController.INSTANCE.occupy(false);
        idle();
        // The meeting lock is released in finally, so a failing tone occupy cannot leave it held
        // for later tests.
        try {
            ToneMediaController.INSTANCE.occupy(recorder(tone));
            idle();
        } finally {
            MeetingMediaController.INSTANCE.release();
            idle();
        }
        // The tone request was refused with the holder scene VC_MEETING and its busy tip.
        assertEquals(List.of("VC_MEETING: You are in a meeting. Try again later."), tone);
        IMediaResourceLock toneLock = recorder(tone);
        ToneMediaController.INSTANCE.occupy(toneLock);
        idle();
        ToneMediaController.INSTANCE.release(toneLock);
        idle();
        // Index 1, because index 0 holds the refusal; with the meeting gone, the tone got the
        // lock.
        assertEquals("locked", tone.get(1));
    }

    @Test
    public void ringingOccupyMadeWhileAReleaseIsQueuedIsKept() {
        RingingMediaController ringing = RingingMediaController.INSTANCE;
        ringing.occupy();
        idle();
        assertSame(OccupyState.OCCUPIED, ringing.getOccupyState());
        ringing.release();
        // Release and occupy are queued back to back with no idle between. After draining, the
        // later occupy wins and VC_RINGING keeps the camera lock.
        ringing.occupy();
        idle();
        assertSame(OccupyState.OCCUPIED, ringing.getOccupyState());
        assertSame(Scene.VC_RINGING, MediaMutex.Companion.getInstance().getHolderScene(MediaType.Camera));
        // Released at the end so the ringing lock does not outlive the test.
        ringing.release();
        idle();
    }

    @Test
    public void liveMeetingInfoLoadsAndTheIdentityCheckAnswers() {
        MeetingSession session = MeetingFixture.join();
        session.setMeetingLink("https://meet.example/m1");
        session.getMeetingData().getMeetingInfoModel().setTopic("Launch");
        // Registers the identity pair that the model's check later accepts.
        VcSdk.get().putIdentity("etk1", "iat1");
        MeetingInfoModelImpl model = new MeetingInfoModelImpl("m1", true);
        List<String> out = new ArrayList<>();
        // create() makes one listener call built from the session's topic and meeting link.
        model.setListener(data -> out.add(data.getMessage() + " " + data.getUrl()));
        model.create();
        ResultCallback<Object> answer = new ResultCallback<Object>() {
            @Override public void onSuccess(Object data) { out.add("verified " + data); }
            @Override public void onError(ErrorInfo errorInfo) { out.add("refused " + errorInfo.getErrorCode()); }
        };
        // A wrong second element is refused with 403 and the right pair is verified with true,
        // each answered in the order the calls were made.
        model.verifyTwoElements("etk1", "wrong", answer);
        model.verifyTwoElements("etk1", "iat1", answer);

        assertSame(session.getVideoChat(), model.getVideoChat());
        assertEquals("not live", model.getSecondaryInfo().getMessage());
        assertEquals(List.of("Launch https://meet.example/m1", "refused 403", "verified true"), out);
    }

    @Test
    public void enteringIdleRunsTheHandlerOfTheStateLastSetAndHooksBecomeEvents() {
        MeetingSession session = MeetingFixture.join();
        List<Integer> events = new ArrayList<>();
        session.addEventListener((event, data) -> events.add(event));
        List<String> handled = new ArrayList<>();
        BaseCallState state = new BaseCallState(session) {
            @Override protected void handleCalling() { handled.add("calling"); }
            @Override protected void handleRinging() { handled.add("ringing"); }
            @Override protected String getCallId() { return callManager.getMeetingId(); }
        };
        // Setting and entering Ringing raise RINGING_SET and RINGING_ENTERED. Entering Idle raises
        // no event and runs only the handler of the state last set, Ringing, so handleCalling
        // never runs.
        state.onStateSet(StatusNode.Ringing);
        state.onStateEnter(StatusNode.Ringing);
        state.onStateEnter(StatusNode.Idle);
        assertEquals(List.of("ringing"), handled);
        assertEquals(List.of(CallController.RINGING_SET, CallController.RINGING_ENTERED), events);

        List<Integer> ui = new ArrayList<>();
        // A UI listener for state code 3 receives that code once when the meeting state is
        // refreshed.
        session.addUiListener(CallEventBuilder.create().setStateCode(3).setListener(ui::add));
        session.refreshMeetingState();
        assertEquals(List.of(3), ui);
    }
}
