/*
 * A single Robolectric test that joins a meeting, opens the meeting screen and drives the grid and
 * the full-screen video control through real view clicks rather than presenter calls. Tiles are
 * found by their visible text, so the test relies on u2's tile showing "u2".
 */
package com.ss.android.vc.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ss.android.vc.MeetingFixture;
import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.meeting.module.VcRootViewControl;
import com.ss.android.vc.meeting.module.gridcontent.GridContentViewControl;
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity;
import com.ss.android.vc.meeting.module.multi.fullscreenvideo.mvp.FullScreenVideoViewControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import meeting.MeetingSession;

/** A tap on a participant's tile in the meeting grid shows that participant full screen; a tap on the full-screen video goes back to the grid. */
@RunWith(RobolectricTestRunner.class)
public class GridClickTest {
    @Test
    public void tappingATileShowsThatParticipantFullScreenAndATapOnTheVideoGoesBack() {
        MeetingSession session = MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        VcRootViewControl views = screen.getRootViewControl();
        FullScreenVideoViewControl video = views.findViewControl(FullScreenVideoViewControl.class);
        // Index 1 of the fixture's participant list is taken as u2, the participant whose name the
        // tile search below uses.
        Participant u2 = session.getMeetingData().getParticipants().get(1);
        ArrayList<View> tiles = new ArrayList<>();
        views.findViewControl(GridContentViewControl.class).getCurrentPageView().findViewsWithText(tiles, "u2", View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view on the current grid page must show u2; more than one would make the
        // click target ambiguous.
        assertEquals(1, tiles.size());
        assertFalse(video.isViewVisible());

        // performClick returns true only when a click listener ran, so this also proves that the
        // tile has one.
        assertTrue(tiles.get(0).performClick());
        assertTrue(video.isViewVisible());
        assertSame(u2, video.getParticipant());

        ArrayList<View> shown = new ArrayList<>();
        views.getContainer().findViewsWithText(shown, "u2", View.FIND_VIEWS_WITH_TEXT);
        // Removing the grid tile's views leaves the u2 text inside the full-screen view. The
        // parent of that text is the view clicked to close full screen.
        shown.removeAll(tiles);
        assertTrue(((View) shown.get(0).getParent()).performClick());
        assertFalse(video.isViewVisible());
    }
}
