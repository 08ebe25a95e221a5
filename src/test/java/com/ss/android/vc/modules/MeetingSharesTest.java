/*
 * Robolectric tests of the meeting content area: grid pages filling up as participants join by
 * push, the local share prompt over the grid, and a received screen share with its landscape grid
 * embedding. Each test joins through MeetingFixture and opens the meeting activity. It then
 * changes state by push, click, swipe or configuration change, drains the main looper, and reads
 * back the views or the session's share state.
 */
package com.ss.android.vc.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ss.android.vc.MeetingFixture;
import com.ss.android.vc.entity.InMeetingData;
import com.ss.android.vc.entity.InMeetingUpdateMessage;
import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.meeting.module.VcRootViewControl;
import com.ss.android.vc.meeting.module.bottombar.function.FunctionItem.FunctionType;
import com.ss.android.vc.meeting.module.bottombar.webinarlive.MobileWebinarLiveBarView;
import com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveBottomBarViewControl;
import com.ss.android.vc.meeting.module.gridcontent.GridContentViewControl;
import com.ss.android.vc.meeting.module.hostsharescreen.HostShareScreenViewControl;
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity;
import com.ss.android.vc.meeting.module.receivescreen.ReceiveScreenEmbedModule;
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl;
import com.ss.android.vc.sdk.VcSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import meeting.MeetingSession;

/** What the meeting content shows as participants join, the local user shares, and the server pushes a screen share. */
@RunWith(RobolectricTestRunner.class)
public class MeetingSharesTest {
    /**
     * Reads the text of every cell on the current grid page. Cells must be TextViews in the page's
     * first child, in display order.
     */
    private static List<String> tiles(VcRootViewControl views) {
        ViewGroup cells = (ViewGroup) views.findViewControl(GridContentViewControl.class).getCurrentPageView().getChildAt(0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < cells.getChildCount(); i++) names.add(((TextView) cells.getChildAt(i)).getText().toString());
        return names;
    }

    /**
     * Sends down, move and up events 100 ms apart at y = 50. Going from 400 to 100 swipes left to
     * the next page, and 100 to 400 swipes right to the previous one. The looper is drained so the
     * page change settles before tiles are read.
     */
    private static void swipe(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 50, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void participantsWhoJoinByPushFillPagesThatASwipeTurns() {
        MeetingFixture.join();
        VcRootViewControl views = MeetingFixture.openMeetingScreen().getRootViewControl();
        GridContentViewControl grid = views.findViewControl(GridContentViewControl.class);
        // With only the fixture's participants, everything fits on one page, so there is no page
        // indicator.
        assertFalse(grid.getIndicator().isVisible());

        InMeetingUpdateMessage joined = new InMeetingUpdateMessage();
        joined.setMeetingId("m1");
        List<Participant> more = new ArrayList<>();
        // Adds u3 to u9, seven participants, for nine in all with Alice and u2. At four per page
        // that gives pages of 4, 4 and 1.
        for (int i = 3; i <= 9; i++) more.add(MeetingFixture.participant("u" + i, "d" + i));
        joined.setUpsertParticipants(more);
        VcSdk.get().push(joined);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Arrays.asList("Alice", "u2", "u3", "u4"), tiles(views));
        assertTrue(grid.getIndicator().isVisible());

        swipe(grid.getCurrentPageView(), 400, 100);
        assertEquals(java.util.Arrays.asList("u5", "u6", "u7", "u8"), tiles(views));
        swipe(grid.getCurrentPageView(), 400, 100);
        assertEquals(java.util.Collections.singletonList("u9"), tiles(views));
        // Swiping left on the last page stays there.
        swipe(grid.getCurrentPageView(), 400, 100);
        assertEquals(java.util.Collections.singletonList("u9"), tiles(views));
        // Swiping right goes back one page, to the page that starts with u5.
        swipe(grid.getCurrentPageView(), 100, 400);
        assertEquals("u5", tiles(views).get(0));
    }

    @Test
    public void ownSharePromptCoversTheGridWhileTheLocalShareRuns() {
        MeetingSession session = MeetingFixture.join();
        VcRootViewControl views = MeetingFixture.openMeetingScreen().getRootViewControl();
        HostShareScreenViewControl prompt = views.findViewControl(HostShareScreenViewControl.class);
        MobileWebinarLiveBarView bar = (MobileWebinarLiveBarView) views.findViewControl(WebinarLiveBottomBarViewControl.class).getCurrentView();

        // The share button starts a local share. Its prompt is attached directly to the root
        // container, so it covers the grid.
        bar.getButton(FunctionType.SHARE).performClick();
        assertSame(views.getContainer(), prompt.getPromptView().getParent());
        TextView stop = prompt.getPromptView().findViewById(com.ss.android.lark.resources.R.id.tv_stop_share);
        assertEquals(View.VISIBLE, stop.getVisibility());
        assertEquals("Stop sharing", stop.getText().toString());

        // Stopping from the prompt ends the share, detaches the prompt and restores the bar button
        // label.
        stop.performClick();
        assertFalse(session.getHostShareScreenControl().isSharing());
        assertNull(prompt.getPromptView().getParent());
        assertEquals("Share", bar.getButton(FunctionType.SHARE).getText().toString());
    }

    @Test
    public void aReceivedScreenShareShowsTheSharersStreamAndEmbedsTheGridInLandscape() {
        MeetingSession session = MeetingFixture.join();
        ActivityController<ByteRTCMeetingActivity> controller = MeetingFixture.openMeetingScreenController();
        VcRootViewControl views = controller.get().getRootViewControl();
        ReceiveScreenEmbedModule share = views.findViewControl(ReceiveScreenEmbedModule.class);
        assertEquals(View.GONE, share.getContainer().getVisibility());

        InMeetingData.ScreenSharedData data = new InMeetingData.ScreenSharedData();
        data.setParticipantId("u2");
        data.setParticipantDeviceId("d2");
        // Pushing a screen share from u2 shows the share container and records the screen-share
        // type in the session.
        MeetingFixture.pushShare(null, data);
        assertEquals(View.VISIBLE, share.getContainer().getVisibility());
        assertEquals(ViewModeControl.ShareType.SCREEN_SHARE, session.getShareContentState().shareType);
        ViewPager pager = (ViewPager) share.getContainer().getChildAt(0);
        // Measuring makes the pager create its page, so the render view can be read and checked
        // for u2's stream.
        pager.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        View surface = ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
        assertEquals("rtc-u2-d2", session.getStreamManager().getBoundStream(surface));
        assertEquals(1, pager.getAdapter().getCount());

        Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The rotation reuses the same root view control instead of rebuilding it. The pager gains
        // a second page holding the grid, shown by the embed indicator.
        controller.configurationChange(landscape);
        assertSame(controller.get().getRootViewControl(), views);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(share.getEmbedIndicator().isVisible());
        assertTrue(views.findViewControl(GridContentViewControl.class).isLandscape());

        // A null share hides the container, drops the grid page and removes the screen-share entry
        // from the session's view map.
        MeetingFixture.pushShare(null, null);
        assertEquals(View.GONE, share.getContainer().getVisibility());
        assertEquals(1, pager.getAdapter().getCount());
        assertFalse(session.getShareContentState().views.containsKey(ViewModeControl.ShareType.SCREEN_SHARE));

        // A sharer the meeting does not hold has no stream to show.
        data.setParticipantId("u9");
        // With sharer u9 the container still shows, but its page has no render view.
        MeetingFixture.pushShare(null, data);
        assertEquals(View.VISIBLE, share.getContainer().getVisibility());
        assertEquals(0, ((ViewGroup) pager.getChildAt(0)).getChildCount());
    }
}
