/*
 * Robolectric tests that drive the meeting screen's bottom bar and the row dialogs it opens, then
 * check both the dialog text and the meeting state behind it. Each test first joins through
 * MeetingFixture and only then opens the meeting screen. The static helpers are shared with the
 * other bar tests: tapBar clicks a bar button, rows and title read the most recently shown dialog,
 * and tapRow clicks a row by its exact text. Both tap helpers drain the main looper afterwards, so
 * work the click posts has run before the next assertion.
 */
package com.ss.android.vc.bars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.lark.resources.R;
import com.ss.android.vc.MeetingFixture;
import com.ss.android.vc.meeting.basedialog.DialogManager;
import com.ss.android.vc.meeting.module.bottombar.BottomBarControl;
import com.ss.android.vc.meeting.module.bottombar.BottomBarRouter;
import com.ss.android.vc.meeting.module.bottombar.function.FunctionItem.FunctionType;
import com.ss.android.vc.meeting.module.bottombar.webinarlive.MobileWebinarLiveBarView;
import com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveBottomBarViewControl;
import com.ss.android.vc.meeting.module.joinmeetingauth.SecuritySettingDialog;
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity;

import com.ss.android.vc.meeting.module.subtitle.realtime.mvp.SubtitleViewControl;
import com.ss.android.vc.speech.SpeechEngine;

import meeting.MeetingSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.ss.android.vc.entity.InMeetingUpdateMessage;
import com.ss.android.vc.sdk.VcSdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeetingDialogsTest {
    public static void tapBar(ByteRTCMeetingActivity screen, FunctionType type) {
        // The bar's current view must be a MobileWebinarLiveBarView; any other view makes the cast
        // throw ClassCastException.
        WebinarLiveBottomBarViewControl bar = screen.getRootViewControl().findViewControl(WebinarLiveBottomBarViewControl.class);
        ((MobileWebinarLiveBarView) bar.getCurrentView()).getButton(type).performClick();
        // Runs the tasks the click posted to the main looper, so a dialog it opens is already the
        // latest one when the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the rows of the dialog on top. */
    static List<String> rows() {
        // ShadowDialog.getLatestDialog still returns the last shown dialog after it is dismissed,
        // so this can read a closed dialog too.
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.vc_dialog_rows);
        List<String> out = new ArrayList<>();
        // Each child must be a TextView; the list keeps child order, so the tests compare it as
        // one toString string such as "[Yes · 0, No · 0]".
        for (int i = 0; i < rows.getChildCount(); i++) out.add(((TextView) rows.getChildAt(i)).getText().toString());
        return out;
    }

    /**
     * Clicks the first row whose text equals the argument exactly, counts such as "Yes · 0"
     * included, then drains the main looper.
     */
    public static void tapRow(String text) {
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.vc_dialog_rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().equals(text)) {
                rows.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // With no match the error quotes the current rows, so a failing test shows what the dialog
        // held.
        throw new AssertionError("no row " + text + " in " + rows());
    }

    /**
     * Reads the latest dialog's title view the same way rows reads its rows.
     */
    static String title() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.vc_dialog_title)).getText().toString();
    }

    @Test
    public void moreShowsOneRowAnActionTurnsSubtitlesOnAndOpensLabs() {
        MeetingSession session = MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        tapBar(screen, FunctionType.MORE);
        Dialog more = ShadowDialog.getLatestDialog();
        assertTrue(more.isShowing());
        assertTrue(DialogManager.instance().isShowing());
        assertEquals("More", title());
        // Row order is asserted as a whole, so adding or moving a More action changes this string.
        assertEquals("[Audio: call me, MyAI, Turn on subtitles, Whiteboard, Votes, Security settings, Labs]", rows().toString());

        // Choosing an action closes the More dialog before its effect is checked.
        tapRow("Turn on subtitles");
        assertFalse(more.isShowing());
        assertTrue(screen.getRootControl().getRealtimeSubtitleView().isSubtitleAvailable());
        SubtitleViewControl panel = screen.getRootViewControl().findViewControl(SubtitleViewControl.class);
        // With subtitles on, hear returns true and the panel shows " good   morning " trimmed,
        // single-spaced, capitalised and ended with a period.
        assertTrue(SpeechEngine.get().hear("m1", session.getParticipants().get(1).getByteviewUser(), " good   morning "));
        assertEquals("Good morning.", panel.getPanel().getText().toString());
        tapBar(screen, FunctionType.MORE);
        tapRow("Turn off subtitles");
        // Once subtitles are off, hear returns false and the panel keeps its last line rather than
        // clearing it.
        assertFalse(SpeechEngine.get().hear("m1", session.getParticipants().get(1).getByteviewUser(), "anyone"));
        assertEquals("Good morning.", panel.getPanel().getText().toString());
        tapBar(screen, FunctionType.MORE);
        // The row label flips back to its on wording, so More is reopened to check it.
        assertTrue(rows().contains("Turn on subtitles"));

        // Labs opens its own row dialog, which replaces More as the latest dialog; each row's
        // label changes to its Stop wording once tapped.
        tapRow("Labs");
        assertEquals("[Blur background, Mirror my video]", rows().toString());
        tapRow("Blur background");
        tapRow("Mirror my video");
        assertEquals("[Stop blurring background, Stop mirroring my video]", rows().toString());
        // Blur is read from BottomBarControl and mirroring from BottomBarRouter, so both owners
        // see their toggle.
        assertTrue(screen.getRootViewControl().findControl(BottomBarControl.class).isEffectOn());
        assertTrue(screen.getRootViewControl().findViewControl(BottomBarRouter.class).isMirrorOn());
        Dialog labs = ShadowDialog.getLatestDialog();
        // The dismiss view closes the Labs dialog without any row tap.
        labs.findViewById(R.id.vc_dialog_dismiss).performClick();
        assertFalse(labs.isShowing());
    }

    @Test
    public void participantsListTheMeetingByTabAndOpenSecuritySettings() {
        MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        tapBar(screen, FunctionType.PARTICIPANTS);
        assertEquals("Participants (2)", title());
        // The title counts the fixture's two participants; the In meeting tab lists them by name,
        // Alice for u1 and the plain id for u2, between the tabs and the Security settings row.
        assertEquals("[In meeting, Attendees, Alice, u2, Security settings]", rows().toString());
        tapRow("Attendees");
        // The Attendees tab lists no names here, yet keeps both tabs and Security settings.
        assertEquals("[In meeting, Attendees, Security settings]", rows().toString());
        tapRow("Security settings");
        // The row opens a SecuritySettingDialog, which becomes the latest dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SecuritySettingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void chatTabShowsTheMeetingsMessagesAndNewOnesWhileOpen() {
        MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        // A message pushed before the chat opens is still listed once it does.
        MeetingBarsTest.pushChat("u1", "hi all");
        tapBar(screen, FunctionType.CHAT);
        assertEquals("Chat", title());
        assertEquals("[Alice: hi all]", rows().toString());
        // A push while the dialog is open adds a row to it without reopening, since rows() reads
        // the live view.
        MeetingBarsTest.pushChat("u2", "hello");
        assertEquals("[Alice: hi all, u2: hello]", rows().toString());
        // Messages arriving while the chat is open leave the unread count at zero.
        assertEquals(0, screen.getRootControl().getMeetingControl().getUnreadCount());
        // Hiding the bar's panels also dismisses the chat dialog.
        screen.getRootViewControl().findViewControl(WebinarLiveBottomBarViewControl.class).hideAllPanels();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void participantCountOnTheBarFollowsJoinsAndLeaves() {
        MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        // The bar button text starts at the fixture's two participants.
        assertEquals("Participants (2)", MeetingFixture.barButtonText(screen, FunctionType.PARTICIPANTS));
        InMeetingUpdateMessage joins = new InMeetingUpdateMessage();
        joins.setMeetingId("m1");
        // Two participants upserted in one message raise the count by two, to four.
        joins.setUpsertParticipants(Arrays.asList(MeetingFixture.participant("u3", "d3"), MeetingFixture.participant("u4", "d4")));
        VcSdk.get().push(joins);
        // The push is handled on the main looper, so the count only updates after draining it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Participants (4)", MeetingFixture.barButtonText(screen, FunctionType.PARTICIPANTS));
        InMeetingUpdateMessage leave = new InMeetingUpdateMessage();
        leave.setMeetingId("m1");
        // Removing u3 drops the count from four to three.
        leave.setRemovedParticipants(Collections.singletonList(MeetingFixture.participant("u3", "d3")));
        VcSdk.get().push(leave);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Participants (3)", MeetingFixture.barButtonText(screen, FunctionType.PARTICIPANTS));
    }
}
