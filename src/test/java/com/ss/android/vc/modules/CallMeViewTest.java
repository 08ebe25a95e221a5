/*
 * Robolectric tests that drive the bottom bar's call-me audio dialog on a joined meeting screen.
 * They check where a pick ends up: the network layer's audio mode for meeting m1, the tips banner,
 * the session's data source and RTC engine, a toast and the grid control. Each test joins through
 * the fixture, then opens the screen and stores it in the shared field that the dialog helper
 * reads, so openDialog only works after that. The main looper is idled after opens and clicks so
 * that posted UI work and pushed status updates run before the assertions.
 */
package com.ss.android.vc.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.ss.android.vc.MeetingFixture;
import com.ss.android.vc.meeting.module.bottombar.BottomBarControl2;
import com.ss.android.vc.meeting.module.gridcontent.GridContentViewControl;
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity;
import com.ss.android.vc.meeting.module.tipsinfo.mvp.TipsViewControl;
import com.ss.android.vc.net.call.CallNetwork;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import meeting.MeetingSession;

/** The call-me audio dialog the bottom bar opens: a pick goes to the call-me control, and the phone-call state shows in it. */
@RunWith(RobolectricTestRunner.class)
public class CallMeViewTest {
    /**
     * Set by each test before openDialog runs; openDialog finds the bottom bar through it.
     */
    private ByteRTCMeetingActivity screen;

    /**
     * Asks the bottom bar to show the dialog with curMode as the current selection and a null
     * third argument. It then drains the main looper so the dialog is built and shown, and returns
     * Robolectric's most recently shown AlertDialog.
     */
    private AlertDialog openDialog(int curMode) {
        BottomBarControl2 bar = screen.getRootViewControl().findViewControl(BottomBarControl2.class);
        bar.showCallmeAudioSelectDialog(screen, curMode, null);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * True when any view under the dialog's window matches text through View.findViewsWithText
     * with the text flag, so the matching rules are that method's.
     */
    private static boolean shows(AlertDialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void barDialogPicksPhoneAudioAndTheServerSwitchesToIt() {
        MeetingSession session = MeetingFixture.join();
        screen = MeetingFixture.openMeetingScreen();
        TextView banner = screen.getRootViewControl().findViewControl(TipsViewControl.class).getBanner();
        List<String> shown = new ArrayList<>();
        // Records every text the banner takes. The calling tip is set and then cleared before the
        // assertions run, so only this history can prove it appeared.
        banner.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { shown.add(s.toString()); }
        });
        AlertDialog dialog = openDialog(1);
        assertTrue(dialog.isShowing());
        // Three rows are expected, and with curMode 1 the checked row is 0. Mode numbers and row
        // indexes therefore differ by one: row 0 is mode 1, row 1 is mode 2.
        assertEquals(3, dialog.getListView().getCount());
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
        // Mode 1 is the device's own audio, as its toast says; 3 connects no audio.
        assertEquals("Device audio", dialog.getListView().getItemAtPosition(0).toString());
        assertEquals("Phone audio", dialog.getListView().getItemAtPosition(1).toString());
        assertEquals("Don't connect audio", dialog.getListView().getItemAtPosition(2).toString());

        // Clicking row 1 picks phone audio, which is mode 2 by the offset above. The network
        // record, the data source and the grid all expect that value below.
        shadowOf(dialog).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The network layer returns the mode for meeting m1 as an Integer, so the expected value
        // is boxed for equals.
        assertEquals(Integer.valueOf(2), CallNetwork.getInstance().audioMode("m1"));
        // The tip shows while the phone is called, until the answering phone's pushed status takes it down.
        assertTrue(shown.contains("Calling your phone…"));
        // A hidden banner together with isCalling false confirms that the call finished within the
        // single idle above.
        assertEquals(View.GONE, banner.getVisibility());
        assertFalse(session.getDataSource().isCalling());
        assertEquals(2, session.getDataSource().getAudioMode());
        // With phone audio chosen, the RTC engine is expected to stop using internet audio.
        assertFalse(session.getByteRtc().isInternetAudio());
        assertEquals("You are now using phone audio", ShadowToast.getTextOfLatestToast());
        assertEquals(2, screen.getRootViewControl().findControl(GridContentViewControl.class).getCallMeAudioMode());
    }

    @Test
    public void aRepeatedPhonePickLeavesNoPendingCall() {
        MeetingSession session = MeetingFixture.join();
        screen = MeetingFixture.openMeetingScreen();
        shadowOf(openDialog(1)).clickOnItem(1);
        // Reopening with curMode 2 marks the phone row as current, so this click re-selects the
        // mode already in use.
        shadowOf(openDialog(2)).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(session.getDataSource().isCalling());
        // A third dialog is opened only to read its content; it must not show the calling text.
        assertFalse(shows(openDialog(2), "Calling your phone…"));
    }
}
