/*
 * Sends reactions and hand raises through the bottom bar. It checks that they reach the SDK's
 * reaction list, the window's views and the reaction view exposed by the root control. A second
 * test checks that, for a webinar attendee, the bar's webinar flag follows the pushed
 * VideoChatSetting. The bar() helper opens the screen and stores it in the screen field, so each
 * test joins a meeting first and calls bar() before touching screen.
 */
package com.ss.android.vc.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ss.android.vc.MeetingFixture;
import com.ss.android.vc.lark.setting.VideoChatSetting;
import com.ss.android.vc.meeting.module.bottombar.BottomBarControl2;
import com.ss.android.vc.meeting.module.bottombar.BottomBarPresenter3;
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity;
import com.ss.android.vc.meeting.module.reaction.ReactionView;
import com.ss.android.vc.sdk.VcSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import callback.ErrorInfo;
import callback.ResultCallback;
import meeting.MeetingSession;

/** The meeting's reaction view, as the bottom bar reaches it through the root control. */
@RunWith(RobolectricTestRunner.class)
public class ReactionViewTest {
    /**
     * Filled only by bar(), so it stays null until bar() runs.
     */
    private ByteRTCMeetingActivity screen;

    private BottomBarPresenter3 bar() {
        screen = MeetingFixture.openMeetingScreen();
        // The view control found under BottomBarControl2 is cast to BottomBarPresenter3. The cast
        // throws if a different implementation is registered.
        return (BottomBarPresenter3) screen.getRootViewControl().findViewControl(BottomBarControl2.class);
    }

    @Test
    public void barReactionShowsOnThePanelAndHandsUpFollows() {
        MeetingFixture.join();
        BottomBarPresenter3 bar = bar();
        ReactionView reactions = screen.getRootControl().getReactionControl();
        bar.sendReaction("THUMBSUP", "bar");
        shadowOf(Looper.getMainLooper()).idle();
        // The SDK records each reaction as the sender's user id and the reaction key, joined by a
        // colon.
        assertEquals(Arrays.asList("u1:THUMBSUP"), VcSdk.get().getReactions("m1"));
        ArrayList<View> shown = new ArrayList<>();
        // The whole decor view is searched, and exactly one view must show the key, so the
        // reaction is drawn once.
        screen.getWindow().getDecorView().findViewsWithText(shown, "THUMBSUP", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        assertTrue(reactions.isReactionShowing());
        assertEquals("THUMBSUP", reactions.getReactionKey());

        List<String> keys = new ArrayList<>();
        // The callback collects each key passed to onSuccess. The list is checked right after the
        // call, so the test expects that call to happen synchronously.
        bar.updateHandsUp(true, false, "HAND", true, new ResultCallback<String>() {
            @Override public void onSuccess(String data) { keys.add(data); }
            @Override public void onError(ErrorInfo errorInfo) { }
        });
        assertTrue(reactions.isHandsUp());
        assertEquals(Arrays.asList("HAND"), keys);
        // The host lowering the user's hand must clear the hands-up state that the bar set.
        reactions.onHostHandsDownYou();
        assertFalse(reactions.isHandsUp());
    }

    @Test
    public void webinarAttendeeReactsOnlyWhileTheSettingAllows() {
        MeetingSession session = MeetingFixture.join();
        // The attendee flag is set before bar() opens the screen, so the bar is built for an
        // attendee.
        session.getLocalParticipant().setWebinarAttendee(true);
        BottomBarPresenter3 bar = bar();
        VideoChatSetting setting = new VideoChatSetting();
        setting.setAllowSendReaction(false);
        VcSdk.get().push(setting);
        // The setting arrives through the main looper, so the bar is read only after queued work
        // runs.
        shadowOf(Looper.getMainLooper()).idle();
        // While the setting forbids sending reactions, isWebinar reads false.
        assertFalse(bar.isWebinar());
        // The same setting object is changed and pushed again. The bar must respond to the second
        // push, not only to the first.
        setting.setAllowSendReaction(true);
        VcSdk.get().push(setting);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bar.isWebinar());
    }
}
