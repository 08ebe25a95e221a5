/*
 * Each test starts from a joined meeting and an open screen made in setUp, and reads its result
 * either through the root view control or from captured log output. For the meeting-end check, the
 * signal is a log line from the bar, not a view state.
 */
package com.ss.android.vc.bars;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ss.android.vc.MeetingFixture;
import com.ss.android.vc.entity.ByteviewUser;
import com.ss.android.vc.entity.ParticipantType;
import com.ss.android.vc.meeting.module.VcRootViewControl;
import com.ss.android.vc.meeting.module.bottombar.BottomBarPresenter2;
import com.ss.android.vc.meeting.module.bottombar.BottomBarRouter;
import com.ss.android.vc.meeting.module.bottombar.MeetingBottomBarRouter;
import com.ss.android.vc.meeting.module.gridcontent.GridContentPresenter;
import com.ss.android.vc.sdk.VcSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The bar and grid hooks that nothing started: the bar hears the meeting end, the grid hears its page laid out, the bar presenter's base reaches the bar's router. */
@RunWith(RobolectricTestRunner.class)
public class BarJoinsTest {
    private VcRootViewControl views;

    @Before
    public void setUp() {
        MeetingFixture.join();
        views = MeetingFixture.openMeetingScreen().getRootViewControl();
    }

    /**
     * True once the bar view control has logged a line starting with the hangup marker. ShadowLog
     * keeps the logs for the test, so the check can run after the calls.
     */
    private boolean barToldOfEnd() {
        return ShadowLog.getLogsForTag("BaseBottomBarViewControl").stream().anyMatch(l -> l.msg.startsWith("[disableViewAfterHangup]"));
    }

    @Test
    public void meetingEndedByTheServerReachesTheBar() {
        // A second meeting is started and left first. The bar belongs to m1, so it must not react
        // to that meeting ending.
        String other = VcSdk.get().startMeeting(new ByteviewUser("u1", "d1", ParticipantType.LARK_USER), "Other").getMeetingId();
        VcSdk.get().leaveMeeting(other);
        assertFalse(barToldOfEnd());
        VcSdk.get().leaveMeeting("m1");
        assertTrue(barToldOfEnd());
    }

    @Test
    public void changedGridPageIsLoadingUntilItsTilesAreLaidOut() {
        GridContentPresenter grid = views.findPresenter(GridContentPresenter.class);
        // changePage returns true for page 0 and leaves the page loading until the looper drain
        // lets its tiles lay out.
        assertTrue(grid.changePage(0, true));
        assertTrue(grid.isPageLoading());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(grid.isPageLoading());
    }

    @Test
    public void barPresenterBaseRoutesThroughTheBarsRouter() {
        BottomBarPresenter2 presenter = views.findViewControl(BottomBarPresenter2.class);
        MeetingBottomBarRouter router = (MeetingBottomBarRouter) views.findViewControl(BottomBarRouter.class);
        // Route-back and chat-hide calls go through the presenter's base. The router is then
        // expected to show the recording banner and hide the toolbar's more entry.
        presenter.onRouteBack();
        presenter.setChatVisible(false);
        assertTrue(router.getRecordingBannerShown());
        assertFalse(router.getToolbarMoreVisible());
    }
}
