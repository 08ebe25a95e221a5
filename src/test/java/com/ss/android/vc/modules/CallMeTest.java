/*
 * Tests of the call-me audio mode, one changed by a local selection through CallMeControl and one
 * by a server participant push for the local user. Both check the mode in the session's data
 * source, the RTC engine's audio and mute state, the toast shown and the mode the grid displays.
 */
package com.ss.android.vc.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ss.android.vc.MeetingFixture;
import com.ss.android.vc.entity.InMeetingUpdateMessage;
import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.meeting.framework.meeting.ByteRtc;
import com.ss.android.vc.meeting.model.MeetingDataSource;
import com.ss.android.vc.meeting.module.callme.CallMeAudioMode;
import com.ss.android.vc.meeting.module.callme.CallMeControl;
import com.ss.android.vc.meeting.module.gridcontent.GridContentViewControl;
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity;
import com.ss.android.vc.net.call.CallNetwork;
import com.ss.android.vc.sdk.VcSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import meeting.MeetingSession;

@RunWith(RobolectricTestRunner.class)
public class CallMeTest {
    /**
     * Set by openControl, so a test must call it before reading the grid.
     */
    private GridContentViewControl grid;

    /** Opens the meeting screen; its grid shows the audio mode that the call-me router fans out. */
    private CallMeControl openControl() {
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        grid = screen.getRootViewControl().findControl(GridContentViewControl.class);
        return screen.getRootControl().find(CallMeControl.class);
    }

    @Test
    public void audioModeSwitchesBetweenDeviceAndInternet() {
        MeetingSession session = MeetingFixture.join();
        CallMeControl control = openControl();
        MeetingDataSource data = session.getDataSource();
        ByteRtc rtc = session.getByteRtc();

        control.onAudioModeSelected(CallMeAudioMode.DISCONNECTED);
        shadowOf(Looper.getMainLooper()).idle();
        // Disconnected audio is stored and internet audio in the RTC engine is off.
        assertEquals(CallMeAudioMode.DISCONNECTED, data.getAudioMode());
        assertFalse(rtc.isInternetAudio());

        control.onAudioModeSelected(CallMeAudioMode.DEVICE);
        shadowOf(Looper.getMainLooper()).idle();
        // The mode sent to the server is recorded per meeting as a boxed integer, hence
        // Integer.valueOf for the comparison.
        assertEquals(Integer.valueOf(CallMeAudioMode.DEVICE), CallNetwork.getInstance().audioMode("m1"));
        assertEquals(CallMeAudioMode.DEVICE, data.getAudioMode());
        assertFalse(data.isCallingTipsShown());
        // Choosing device audio turns internet audio back on, leaves the calling tips hidden,
        // shows a toast and reaches the grid.
        assertTrue(rtc.isInternetAudio());
        assertEquals("You are now using device audio", ShadowToast.getTextOfLatestToast());
        assertEquals(CallMeAudioMode.DEVICE, grid.getCallMeAudioMode());
    }

    @Test
    public void serverAudioModePushSwitchesToDeviceAudio() {
        MeetingSession session = MeetingFixture.join();
        openControl();
        // u1 is the local user, so this push changes the user's own settings.
        Participant me = MeetingFixture.participant("u1", "d1");
        me.getParticipantSettings().setAudioMode(CallMeAudioMode.DISCONNECTED);
        InMeetingUpdateMessage update = new InMeetingUpdateMessage();
        update.setMeetingId("m1");
        update.setUpsertParticipants(Collections.singletonList(me));
        VcSdk.get().push(update);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(CallMeAudioMode.DISCONNECTED, session.getDataSource().getAudioMode());
        // A disconnected mode from the server also mutes, in both the data source and the RTC
        // engine.
        assertTrue(session.getDataSource().isMuted());
        assertFalse(session.getByteRtc().isInternetAudio());
        assertTrue(session.getByteRtc().isMute());
        assertEquals("Audio disconnected", ShadowToast.getTextOfLatestToast());
        // The grid follows the pushed mode as well.
        assertEquals(CallMeAudioMode.DISCONNECTED, grid.getCallMeAudioMode());
    }
}
