/*
 * Tests that publish votes through VcSdk, then read the vote badge on the bar and answer from the
 * vote list that the More dialog's Votes row opens. The first covers one vote, its count rows and
 * a second tap that changes nothing; the second publishes two votes and shows the list stepping
 * from one to the next as each is answered, in publishing order.
 */
package com.ss.android.vc.bars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ss.android.lark.resources.R;
import com.ss.android.vc.MeetingFixture;
import com.ss.android.vc.entity.vote.MeetingVoteInfo;
import com.ss.android.vc.entity.vote.VoteOptionInfo;
import com.ss.android.vc.meeting.module.bottombar.function.FunctionItem.FunctionType;
import com.ss.android.vc.meeting.module.bottombar.webinarlive.MobileWebinarLiveBarView;
import com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveBottomBarViewControl;
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity;
import com.ss.android.vc.meeting.module.vote.VoteControl;
import com.ss.android.vc.sdk.VcSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** A vote the server publishes badges the bar until the user chooses in the vote list that More opens; the choice goes to the server once. */
@RunWith(RobolectricTestRunner.class)
public class VotesTest {
    @Test
    public void aPushedVoteBadgesTheBarAndTheVotesRowSendsTheChoice() {
        MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        MobileWebinarLiveBarView bar = (MobileWebinarLiveBarView) screen.getRootViewControl()
                .findViewControl(WebinarLiveBottomBarViewControl.class).getCurrentView();
        // Vote id v1 titled Lunch?, with options a (Yes) and b (No) added in row order.
        MeetingVoteInfo vote = new MeetingVoteInfo("v1", "Lunch?");
        vote.getOptions().add(new VoteOptionInfo("a", "Yes"));
        vote.getOptions().add(new VoteOptionInfo("b", "No"));
        assertTrue(VcSdk.get().publishVote("m1", vote));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, bar.getVoteBadge().getVisibility());
        // The badge shows how many votes still wait for an answer: one here.
        assertEquals("1", bar.getVoteBadge().getText().toString());

        MeetingDialogsTest.tapBar(screen, FunctionType.MORE);
        MeetingDialogsTest.tapRow("Votes");
        assertEquals("Lunch?", MeetingDialogsTest.title());
        // Each row reads the option label, a middle dot and its current vote count.
        assertEquals("[Yes · 0, No · 0]", MeetingDialogsTest.rows().toString());

        // Rows are tapped by their full text, so the count in the argument must match what is
        // shown.
        MeetingDialogsTest.tapRow("Yes · 0");
        assertEquals("[Yes · 1, No · 0]", MeetingDialogsTest.rows().toString());
        // The stored choice for v1 is the option id a, not its label.
        assertEquals(Collections.singletonList("a"), new java.util.ArrayList<>(VcSdk.get().getVoteChoices("m1", "v1").values()));
        // With its only vote answered, the badge hides.
        assertEquals(View.GONE, bar.getVoteBadge().getVisibility());
        // A second tap is no second vote.
        MeetingDialogsTest.tapRow("No · 0");
        assertEquals("[Yes · 1, No · 0]", MeetingDialogsTest.rows().toString());
        // Still one choice for v1, and the counts stay at one and zero.
        assertEquals(1, VcSdk.get().getVoteChoices("m1", "v1").size());

        ShadowDialog.getLatestDialog().findViewById(R.id.vc_dialog_dismiss).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Dismissing the list also clears VoteControl's open flag.
        assertFalse(screen.getRootControl().find(VoteControl.class).isVoteListOpen());
    }

    @Test
    public void twoOpenVotesBothBadgeTheBarAndEachCanBeVoted() {
        MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        MobileWebinarLiveBarView bar = (MobileWebinarLiveBarView) screen.getRootViewControl()
                .findViewControl(WebinarLiveBottomBarViewControl.class).getCurrentView();
        for (String title : new String[]{"Lunch?", "Dinner?"}) {
            // The title is used as the vote id too, so the choices below are looked up by title.
            MeetingVoteInfo vote = new MeetingVoteInfo(title, title);
            vote.getOptions().add(new VoteOptionInfo("a", "Yes"));
            VcSdk.get().publishVote("m1", vote);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", bar.getVoteBadge().getText().toString());

        MeetingDialogsTest.tapBar(screen, FunctionType.MORE);
        MeetingDialogsTest.tapRow("Votes");
        assertEquals("Lunch?", MeetingDialogsTest.title());
        MeetingDialogsTest.tapRow("Yes · 0");
        // Answering Lunch? drops the badge from two to one and moves the list on to Dinner?.
        assertEquals("1", bar.getVoteBadge().getText().toString());
        assertEquals("Dinner?", MeetingDialogsTest.title());
        MeetingDialogsTest.tapRow("Yes · 0");
        // With both answered the badge hides, and each vote holds exactly one choice.
        assertEquals(View.GONE, bar.getVoteBadge().getVisibility());
        assertEquals(1, VcSdk.get().getVoteChoices("m1", "Lunch?").size());
        assertEquals(1, VcSdk.get().getVoteChoices("m1", "Dinner?").size());
    }
}
