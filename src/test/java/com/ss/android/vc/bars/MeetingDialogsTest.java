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
import com.ss.android.vc.meeting.module.bottombar.function.FunctionItem.FunctionType;
import com.ss.android.vc.meeting.module.bottombar.webinarlive.MobileWebinarLiveBarView;
import com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveBottomBarViewControl;
import com.ss.android.vc.meeting.module.joinmeetingauth.SecuritySettingDialog;
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeetingDialogsTest {
    static void tapBar(ByteRTCMeetingActivity screen, FunctionType type) {
        WebinarLiveBottomBarViewControl bar = screen.getRootViewControl().findViewControl(WebinarLiveBottomBarViewControl.class);
        ((MobileWebinarLiveBarView) bar.getCurrentView()).getButton(type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the rows of the dialog on top. */
    static List<String> rows() {
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.vc_dialog_rows);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) out.add(((TextView) rows.getChildAt(i)).getText().toString());
        return out;
    }

    static void tapRow(String text) {
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.vc_dialog_rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().equals(text)) {
                rows.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + rows());
    }

    static String title() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.vc_dialog_title)).getText().toString();
    }

    @Test
    public void moreShowsOneRowAnActionTurnsSubtitlesOnAndOpensLabs() {
        MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        tapBar(screen, FunctionType.MORE);
        Dialog more = ShadowDialog.getLatestDialog();
        assertTrue(more.isShowing());
        assertTrue(DialogManager.instance().isShowing());
        assertEquals("More", title());
        assertEquals("[Audio: call me, MyAI, Turn on subtitles, Whiteboard, Votes, Security settings, Labs]", rows().toString());

        tapRow("Turn on subtitles");
        assertFalse(more.isShowing());
        assertTrue(screen.getRootControl().getRealtimeSubtitleView().isSubtitleAvailable());
        tapBar(screen, FunctionType.MORE);
        assertTrue(rows().contains("Turn off subtitles"));

        tapRow("Labs");
        assertEquals("[Blur background, Mirror my video]", rows().toString());
        Dialog labs = ShadowDialog.getLatestDialog();
        labs.findViewById(R.id.vc_dialog_dismiss).performClick();
        assertFalse(labs.isShowing());
    }

    @Test
    public void participantsListTheMeetingByTabAndOpenSecuritySettings() {
        MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        tapBar(screen, FunctionType.PARTICIPANTS);
        assertEquals("Participants (2)", title());
        assertEquals("[In meeting, Attendees, Alice, u2, Security settings]", rows().toString());
        tapRow("Attendees");
        assertEquals("[In meeting, Attendees, Security settings]", rows().toString());
        tapRow("Security settings");
        assertTrue(ShadowDialog.getLatestDialog() instanceof SecuritySettingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
