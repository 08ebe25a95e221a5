package com.ss.android.vc.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import com.ss.android.vc.MeetingFixture;
import com.ss.android.vc.entity.CallMeInfo;
import com.ss.android.vc.meeting.module.bottombar.BottomBarControl2;
import com.ss.android.vc.meeting.module.callme.CallMeControl;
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

import meeting.MeetingSession;

/** The call-me audio dialog the bottom bar opens: a pick goes to the call-me control, and the phone-call state shows in it. */
@RunWith(RobolectricTestRunner.class)
public class CallMeViewTest {
    private ByteRTCMeetingActivity screen;

    private AlertDialog openDialog(int curMode) {
        BottomBarControl2 bar = screen.getRootViewControl().findViewControl(BottomBarControl2.class);
        bar.showCallmeAudioSelectDialog(screen, curMode, null);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static boolean shows(AlertDialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void barDialogPicksPhoneAudioAndTheServerSwitchesToIt() {
        MeetingSession session = MeetingFixture.join();
        screen = MeetingFixture.openMeetingScreen();
        AlertDialog dialog = openDialog(1);
        assertTrue(dialog.isShowing());
        assertEquals(3, dialog.getListView().getCount());
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
        // Mode 1 is the device's own audio, as its toast says; 3 connects no audio.
        assertEquals("Device audio", dialog.getListView().getItemAtPosition(0).toString());
        assertEquals("Phone audio", dialog.getListView().getItemAtPosition(1).toString());
        assertEquals("Don't connect audio", dialog.getListView().getItemAtPosition(2).toString());

        shadowOf(dialog).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(Integer.valueOf(2), CallNetwork.getInstance().audioMode("m1"));
        assertEquals("CALLING", screen.getRootViewControl().findViewControl(TipsViewControl.class).getBanner().getText().toString());
        assertEquals(2, session.getDataSource().getAudioMode());
        assertFalse(session.getByteRtc().isInternetAudio());
        assertEquals("You are now using phone audio", ShadowToast.getTextOfLatestToast());
        assertEquals(2, screen.getRootViewControl().findControl(GridContentViewControl.class).getCallMeAudioMode());
    }

    @Test
    public void openDialogShowsThePendingCallAndItsEnd() {
        MeetingSession session = MeetingFixture.join();
        screen = MeetingFixture.openMeetingScreen();
        CallMeControl control = screen.getRootControl().find(CallMeControl.class);
        session.getDataSource().setCalling(true);
        AlertDialog dialog = openDialog(1);
        assertTrue(shows(dialog, "Calling your phone…"));

        control.updateAudioMode(3, false, new CallMeInfo(CallMeInfo.ParticipantStatus.IDLE), false);
        assertTrue(shows(dialog, "The phone call ended"));
    }
}
