/*
 * Robolectric tests for the webinar-live bottom bar view control as a whole. They check that it is
 * the screen's BottomBarView, that mic and camera taps reach both the participant settings and the
 * RTC engine, that chat opens a tab dialog tied to the activity's lifecycle, that unread counts
 * drive the chat badge, that a phone call in progress mutes media when the screen is created, and
 * that a tablet-width screen gets the pad bar with no tab dialog. Every test joins through
 * MeetingFixture first, then opens the screen and finds the bar with the bar helper.
 */
package com.ss.android.vc.bars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.ss.android.vc.MeetingFixture;
import com.ss.android.vc.entity.ParticipantSettings;
import com.ss.android.vc.meeting.module.bottombar.BottomBarView;
import com.ss.android.vc.meeting.module.bottombar.UnreadCount;
import com.ss.android.vc.meeting.module.bottombar.function.FunctionItem.FunctionType;
import com.ss.android.vc.meeting.module.bottombar.webinarlive.MobileWebinarLiveBarView;
import com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveBottomBarViewControl;
import com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveTabDialog;
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import meeting.MeetingSession;

@RunWith(RobolectricTestRunner.class)
public class BottomBarTest {
    /**
     * Finds the bar by class on the screen's root view control; it only works after the screen has
     * been opened.
     */
    private static WebinarLiveBottomBarViewControl bar(ByteRTCMeetingActivity screen) {
        return screen.getRootViewControl().findViewControl(WebinarLiveBottomBarViewControl.class);
    }

    @Test
    public void phoneBarMicAndCameraTapsReachTheBarAndTheRtcEngineAndChatOpensItsTab() {
        MeetingSession session = MeetingFixture.join();
        // The ActivityController is kept, not just the activity, so the test can later drive
        // pause, stop and destroy and watch the tab dialog go away.
        ActivityController<ByteRTCMeetingActivity> controller = MeetingFixture.openMeetingScreenController();
        ByteRTCMeetingActivity screen = controller.get();
        WebinarLiveBottomBarViewControl bar = bar(screen);
        // Both lookups must give the same instance: the webinar bar is what the screen hands out
        // as its BottomBarView.
        assertSame(bar, screen.getRootViewControl().findViewControl(BottomBarView.class));
        MobileWebinarLiveBarView view = (MobileWebinarLiveBarView) bar.getCurrentView();
        ParticipantSettings settings = session.getParticipantSettings();

        // The starting mute state is read rather than assumed, so the checks hold either way: if
        // the mic was muted, one tap unmutes the settings and RTC, and the label becomes "Mute",
        // the action now offered.
        boolean wasMuted = settings.isMicrophoneMuted();
        view.getButton(FunctionType.MIC).performClick();
        assertEquals(!wasMuted, settings.isMicrophoneMuted());
        assertEquals(!wasMuted, session.getByteRtc().isMute());
        assertEquals(wasMuted ? "Mute" : "Unmute", view.getButton(FunctionType.MIC).getText().toString());

        // The camera follows the same pattern, checked against the settings flag and the RTC
        // engine's local video mute.
        boolean cameraWasMuted = settings.isCameraMuted();
        view.getButton(FunctionType.CAMERA).performClick();
        assertEquals(!cameraWasMuted, settings.isCameraMuted());
        assertEquals(!cameraWasMuted, session.getByteRtc().isLocalVideoMuted());

        view.getButton(FunctionType.CHAT).performClick();
        // Chat opens the tab dialog on tab index 1; the test reaches that dialog through the
        // companion's current-dialog accessor.
        assertEquals(1, WebinarLiveTabDialog.Companion.getCurrent().getTab());
        assertTrue(WebinarLiveTabDialog.Companion.getCurrent().isShowing());
        // The tab goes with its screen.
        controller.pause().stop().destroy();
        // After the activity is destroyed the current dialog reads null, so the dialog does not
        // outlive its screen.
        assertNull(WebinarLiveTabDialog.Companion.getCurrent());
    }

    @Test
    public void unreadCountReachesTheBarBadge() {
        MeetingFixture.join();
        WebinarLiveBottomBarViewControl bar = bar(MeetingFixture.openMeetingScreen());
        MobileWebinarLiveBarView view = (MobileWebinarLiveBarView) bar.getCurrentView();
        // The first value of UnreadCount feeds the chat badge here: 5 shows the badge with the
        // text "5", and 0 hides it with GONE instead of showing "0".
        bar.setUnreadCount(new UnreadCount(5, 0, 0));
        assertEquals(View.VISIBLE, view.getChatBadge().getVisibility());
        assertEquals("5", view.getChatBadge().getText().toString());
        bar.setUnreadCount(new UnreadCount(0, 0, 0));
        assertEquals(View.GONE, view.getChatBadge().getVisibility());
    }

    @Test
    public void unhandledPhoneCallAtCreationMutesMicAndCamera() {
        MeetingSession session = MeetingFixture.join();
        // Mic and camera are set unmuted first, so any mute checked below can only come from
        // opening the screen.
        session.getParticipantSettings().setMicrophoneMuted(false);
        session.getParticipantSettings().setCameraMuted(false);
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // The shadow audio manager is put in call mode before the screen is created; opening the
        // screen must then mute mic and camera in both the settings and the RTC engine.
        audio.setMode(AudioManager.MODE_IN_CALL);
        MeetingFixture.openMeetingScreen();
        assertTrue(session.getParticipantSettings().isMicrophoneMuted());
        assertTrue(session.getParticipantSettings().isCameraMuted());
        assertTrue(session.getByteRtc().isMute());
        assertTrue(session.getByteRtc().isLocalVideoMuted());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void padGetsItsBarButNoTabDialog() {
        MeetingFixture.join();
        WebinarLiveBottomBarViewControl bar = bar(MeetingFixture.openMeetingScreen());
        assertTrue(bar.getCurrentView() instanceof com.ss.android.vc.meeting.module.bottombar.webinarlive.PadWebinarLiveBarView);
        bar.openTabPage(2);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
