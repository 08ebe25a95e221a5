/*
 * Robolectric tests that drive the webinar-live bottom bar through real button clicks on a meeting
 * screen, then check the result in the session, the presenter and the button labels. Each test
 * joins a meeting before it opens the screen, so the screen's root view control can return the
 * presenter and bar view bound to that session. The tests cover share and hands-up toggles in both
 * directions, an attendee role that keeps the mic muted, and the count of online participants that
 * sets isAudioPretested.
 */
package com.ss.android.vc.bars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ss.android.vc.MeetingFixture;
import com.ss.android.vc.entity.ByteviewUser;
import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.entity.ParticipantMeetingRole;
import com.ss.android.vc.entity.ParticipantType;
import com.ss.android.vc.entity.VideoChat;
import com.ss.android.vc.meeting.module.bottombar.BottomBarControl;
import com.ss.android.vc.meeting.module.bottombar.BottomBarRouter;
import com.ss.android.vc.meeting.module.bottombar.function.FunctionItem.FunctionType;
import com.ss.android.vc.meeting.module.bottombar.webinarlive.MobileWebinarLiveBarView;
import com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveBottomBarPresenter;
import com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveBottomBarViewControl;
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity;
import com.ss.android.vc.sdk.VcSdk;
import com.ss.android.vc.usercomponent.UserComponentHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import meeting.MeetingSession;

@RunWith(RobolectricTestRunner.class)
public class BottomBarPresenterTest {
    /**
     * Reads the current label of the button for one function type; the tests call it after each
     * click to check that the bar redrew with the new state.
     */
    private static String text(MobileWebinarLiveBarView view, FunctionType type) {
        return view.getButton(type).getText().toString();
    }

    @Test
    public void shareReactionParticipantsAndMoreTapsReachThePresenterAndChangeTheBar() {
        MeetingSession session = MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        // The presenter and the view come from the same root view control, so a click on the view
        // and a check on the presenter concern one bar.
        WebinarLiveBottomBarPresenter presenter = screen.getRootViewControl().findPresenter(WebinarLiveBottomBarPresenter.class);
        MobileWebinarLiveBarView view = (MobileWebinarLiveBarView) screen.getRootViewControl()
                .findViewControl(WebinarLiveBottomBarViewControl.class).getCurrentView();

        // Each toggle is clicked twice so both directions are checked: sharing starts and the
        // label becomes "Stop sharing", then sharing stops and the label goes back to "Share".
        view.getButton(FunctionType.SHARE).performClick();
        assertTrue(session.getHostShareScreenControl().isSharing());
        assertEquals("Stop sharing", text(view, FunctionType.SHARE));
        view.getButton(FunctionType.SHARE).performClick();
        assertFalse(session.getHostShareScreenControl().isSharing());
        assertEquals("Share", text(view, FunctionType.SHARE));

        view.getButton(FunctionType.REACTION).performClick();
        // Hands-up is checked in two places, the presenter flag and the session's reaction view,
        // so one click must reach both, and the second click must clear both.
        assertTrue(presenter.isHandsUpOn());
        assertEquals("Hand down", text(view, FunctionType.REACTION));
        assertTrue(session.getComponents().getReactionView().isHandsUp());
        view.getButton(FunctionType.REACTION).performClick();
        assertFalse(presenter.isHandsUpOn());
        assertFalse(session.getComponents().getReactionView().isHandsUp());

        // Participants and More are checked only for reaching their controls: the participants tap
        // must leave BottomBarControl showing a panel, and the More tap must leave BottomBarRouter
        // with its more menu shown.
        view.getButton(FunctionType.PARTICIPANTS).performClick();
        assertTrue(screen.getRootViewControl().findControl(BottomBarControl.class).isShowingPanel());
        view.getButton(FunctionType.MORE).performClick();
        assertTrue(screen.getRootViewControl().findControl(BottomBarRouter.class).isMoreMenuShown());
    }

    @Test
    public void webinarAttendeeCannotUnmuteFromTheBar() {
        MeetingSession session = MeetingFixture.join();
        // The mic is muted before the screen opens, so the bar starts muted and the attendee's tap
        // is an attempt to unmute.
        session.getParticipantSettings().setMicrophoneMuted(true);
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        WebinarLiveBottomBarViewControl bar = screen.getRootViewControl().findViewControl(WebinarLiveBottomBarViewControl.class);
        // The role is set after the screen is built, so the view already on screen must follow the
        // change; the tap that follows must leave the mic muted and the label at "Unmute".
        bar.setMeetingRole(ParticipantMeetingRole.WEBINAR_ATTENDEE);
        ((MobileWebinarLiveBarView) bar.getCurrentView()).getButton(FunctionType.MIC).performClick();
        assertTrue(session.getParticipantSettings().isMicrophoneMuted());
        assertEquals("Unmute", text((MobileWebinarLiveBarView) bar.getCurrentView(), FunctionType.MIC));
    }

    @Test
    public void largeMeetingCountsOnlyOnlineParticipantsAgainstTheDefaultThresholdOf80() {
        // The SDK is reset and the meeting joined by hand instead of through MeetingFixture.join,
        // so this meeting holds exactly the participants built below.
        VcSdk.get().reset();
        UserComponentHelper.setCurrentUser("u1", "d1");
        VideoChat vc = new VideoChat();
        vc.setId("m1");
        vc.setMeetingOwner(new ByteviewUser("u1", "d1", ParticipantType.LARK_USER));
        List<Participant> all = new ArrayList<>();
        // Builds users u1 to u80 on devices d1 to d80, 80 in all; u1 is both the current user and
        // the meeting owner set above.
        for (int i = 1; i <= 80; i++) all.add(MeetingFixture.participant("u" + i, "d" + i));
        VcSdk.get().joinMeeting(vc, all.get(0).getByteviewUser(), all);
        WebinarLiveBottomBarPresenter presenter = MeetingFixture.openMeetingScreen().getRootViewControl()
                .findPresenter(WebinarLiveBottomBarPresenter.class);
        // With all 80 online the presenter reports the meeting as audio-pretested; setting index
        // 79, the 80th participant, offline leaves 79 online and the flag turns false, so offline
        // participants are not counted.
        assertTrue(presenter.isAudioPretested());
        presenter.getParticipants().get(79).setOnline(false);
        assertFalse(presenter.isAudioPretested());
    }
}
