/*
 * Robolectric tests for the document-follow module of a meeting screen. They cover document shares
 * pushed through the SDK, local sharing and stopping, free browsing versus auto-follow, and the
 * checks that gate sharing and following. openScreen must run first, because it fills the shared
 * session, view, presenter and screen fields that every test reads. Pushes go through share, which
 * asserts that the SDK accepted them and drains the main looper so the follow view has updated
 * before any assertion. A null share is used to end a share.
 */
package com.ss.android.vc.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ss.android.vc.MeetingFixture;
import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.entity.VideoChatSettings;
import com.ss.android.vc.entity.follow.FollowInfo;
import com.ss.android.vc.meeting.module.follow.FollowPresenter;
import com.ss.android.vc.meeting.module.follow.FollowStatus;
import com.ss.android.vc.meeting.module.follow.FollowViewControl;
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity;
import com.ss.android.vc.sdk.VcSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import meeting.MeetingSession;

@RunWith(RobolectricTestRunner.class)
public class FollowTest {
    /**
     * All four fields are set only by openScreen and stay null until it runs; no test resets them.
     */
    private MeetingSession session;
    private FollowViewControl view;
    private FollowPresenter presenter;
    private ByteRTCMeetingActivity screen;

    /** Joins m1 as u1 and opens the meeting screen, whose root control made the follow module. */
    private void openScreen() {
        session = MeetingFixture.join();
        screen = MeetingFixture.openMeetingScreen();
        // The follow view and the presenter are both looked up on the screen's root view control;
        // each test expects both to exist once the screen is open.
        view = screen.getRootViewControl().findControl(FollowViewControl.class);
        presenter = screen.getRootViewControl().findControl(FollowPresenter.class);
    }

    /**
     * Builds a share record with the title fixed to "Plan". The url, sharer user id and device id
     * come from the caller, so a sharer u2 on d2 is someone other than the local user u1.
     */
    private static FollowInfo doc(String url, String sharer, String device) {
        FollowInfo info = new FollowInfo();
        info.setUrl(url);
        info.setTitle("Plan");
        info.setUserId(sharer);
        info.setDeviceId(device);
        return info;
    }

    /**
     * Fails the test at once if shareDocument for meeting m1 returns false, then idles the main
     * looper so the pushed share reaches the follow view.
     */
    private static void share(FollowInfo info) {
        assertTrue(VcSdk.get().shareDocument("m1", info));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sharePushShowsTheDocumentInTheFollowView() {
        openScreen();
        // A share from u2 puts the local user into FOLLOWING. doc sets no share id, so the
        // expected m1-doc1 comes from the push path.
        share(doc("https://docs.test/d1", "u2", "d2"));

        assertEquals(View.VISIBLE, view.getBox().getVisibility());
        assertEquals("https://docs.test/d1", view.getWebViewHelper().getUrl());
        assertEquals("Plan", view.getWebViewHelper().getTitle());
        assertEquals(FollowStatus.FOLLOWING, view.getFollowStatus());
        assertEquals("m1-doc1", view.getShareId());
        assertEquals("m1", presenter.getMeetingId());
        // The root control's follow control and follow view must agree with the module, so the
        // same share is checked through both.
        assertTrue(screen.getRootControl().getFollowControl().isFollowMode());
        assertEquals("https://docs.test/d1", screen.getRootControl().getFollowView().getFollowInfo().getUrl());

        // Sharing null ends the share. Every piece of follow state set above, in the view, the
        // presenter and the root control, must be reset by it.
        share(null);
        assertEquals(View.GONE, view.getBox().getVisibility());
        assertNull(view.getWebViewHelper().getUrl());
        assertEquals(FollowStatus.NONE, view.getFollowStatus());
        assertFalse(presenter.isFollowRunning());
        assertFalse(screen.getRootControl().getFollowControl().isInFollow());
    }

    @Test
    public void sharerStopsTheShareWhileAFollowerBrowsesFreelyUntilAutoFollow() {
        openScreen();
        // Starting a follow locally makes this user the sharer, so the status is SHARING rather
        // than FOLLOWING.
        presenter.startFollow("https://docs.test/mine", "Mine");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(presenter.isSharing());
        assertEquals(FollowStatus.SHARING, view.getFollowStatus());
        // For the sharer, stopping ends the whole follow run and hides the box.
        presenter.stopFollowing();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(presenter.isFollowRunning());
        assertEquals(View.GONE, view.getBox().getVisibility());

        share(doc("https://docs.test/d2", "u2", "d2"));
        // For a follower, the same call only leaves the follow, not the share. The result is
        // FREE_BROWSING with follow inactive, and it is seen without draining the looper.
        presenter.stopFollowing();
        assertEquals(FollowStatus.FREE_BROWSING, view.getFollowStatus());
        assertFalse(presenter.isFollowActive());
        // Turning auto-follow on brings the follower back to FOLLOWING at once.
        presenter.setAutoFollow(true);
        assertEquals(FollowStatus.FOLLOWING, view.getFollowStatus());
        assertTrue(presenter.isFollowActive());
    }

    @Test
    public void shareAndFollowPermissionsFollowRoleSettingsAndCapabilities() {
        openScreen();
        VideoChatSettings settings = session.getVideoChat().getVideoChatSettings();
        Participant self = session.getInfoHolder().getModel().getSelf();
        // Sharing starts allowed. Once only hosts may replace a share, it is refused until the
        // local user becomes co-host, and isHostParticipant stays false for a co-host.
        assertTrue(presenter.isShareAllowed());
        settings.setOnlyHostCanReplaceShare(true);
        assertFalse(presenter.isShareAllowed());
        self.setCoHost(true);
        assertTrue(presenter.isShareAllowed());
        assertFalse(presenter.isHostParticipant());

        share(doc("https://docs.test/d3", "u2", "d2"));
        // Follow permission comes from the participant's capabilities: it is refused with the
        // default capabilities and granted once follow is set to true.
        assertFalse(presenter.hasFollowPermission(presenter.getFollowInfo()));
        assertFalse(view.checkFollowPermission(false));
        Participant.Capabilities capabilities = new Participant.Capabilities();
        capabilities.setFollow(true);
        self.setCapabilities(capabilities);
        assertTrue(view.checkFollowPermission(false));

        // onScreenShareState shows the follow box while the settings sub type is not SCREEN_SHARE
        // and hides it once it is.
        presenter.onScreenShareState();
        assertEquals(View.VISIBLE, view.getBox().getVisibility());
        settings.setSubType(VideoChatSettings.SubType.SCREEN_SHARE);
        presenter.onScreenShareState();
        assertEquals(View.GONE, view.getBox().getVisibility());
    }
}
