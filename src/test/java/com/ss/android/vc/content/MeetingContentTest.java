package com.ss.android.vc.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ss.android.vc.MeetingFixture;
import com.ss.android.vc.lark.setting.VideoChatSetting;
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity;
import com.ss.android.vc.meeting.module.reaction.ReactionMeetingControl;
import com.ss.android.vc.meeting.module.reaction.ReactionPanelController;
import com.ss.android.vc.meeting.module.reaction.ReactionPresenter;
import com.ss.android.vc.sdk.VcSdk;
import com.ss.android.vc.meeting.module.receivescreen.ReceiveScreenEmbedModule;
import com.ss.android.vc.meeting.module.sketch.SketchStateService;
import com.ss.android.vc.module.inmeeting.embedgrid.widget.EmbedGridPageIndicator;
import com.ss.android.vc.entity.InMeetingUpdateMessage;
import com.ss.android.vc.meeting.module.gridcontent.GridContentPresenter;
import com.ss.android.vc.meeting.module.gridcontent.GridContentViewControl;
import com.ss.android.vc.statistics.event2.EventReporter;
import com.ss.android.vc.entity.follow.FollowInfo;
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl.ShareType;
import com.ss.android.vc.meeting.module.viewmode.base.ShareContentViewControl;
import android.view.View;
import android.view.ViewGroup;
import com.ss.android.vc.entity.InMeetingData;
import com.ss.android.vc.meeting.module.follow.FollowViewControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import meeting.MeetingSession;

/** The meeting content modules: reactions, the grid, the received share and the view-mode base. */
@RunWith(RobolectricTestRunner.class)
public class MeetingContentTest {
    @Test
    public void reactionGoesToServerAndItsPushShowsOnThePanel() {
        MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        ReactionPresenter reactions = screen.getRootViewControl().findPresenter(ReactionPresenter.class);
        reactions.sendReaction("THUMBSUP", true, "bar");
        reactions.sendReactionKey("THUMBSUP", false, "panel");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("u1:THUMBSUP", "u1:THUMBSUP"), VcSdk.get().getReactions("m1"));
        ReactionPanelController panel = screen.getRootViewControl().findViewControl(ReactionPanelController.class);
        assertEquals(2, reactions.getReactionCount());
        assertTrue(panel.isReactionShowing());
        assertEquals(2, screen.getRootControl().find(ReactionMeetingControl.class).getReactionMsgCount());
    }

    @Test
    public void webinarAttendeeSendsNoReactionWhileTheSettingForbidsIt() {
        MeetingSession session = MeetingFixture.join();
        session.getLocalParticipant().setWebinarAttendee(true);
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        ReactionPresenter reactions = screen.getRootViewControl().findPresenter(ReactionPresenter.class);
        List<Boolean> heard = new ArrayList<>();
        reactions.addControlListener(heard::add);
        VideoChatSetting setting = new VideoChatSetting();
        setting.setAllowSendReaction(false);
        VcSdk.get().push(setting);
        shadowOf(Looper.getMainLooper()).idle();
        reactions.sendReaction("CLAP", true, "bar");
        assertTrue(VcSdk.get().getReactions("m1").isEmpty());
        setting.setAllowSendReaction(true);
        VcSdk.get().push(setting);
        shadowOf(Looper.getMainLooper()).idle();
        reactions.sendReaction("CLAP", true, "bar");
        assertEquals(Arrays.asList("u1:CLAP"), VcSdk.get().getReactions("m1"));
        assertEquals(Arrays.asList(false, true), heard);
    }

    /** A followed document is the share shown, in its follow box; a screen share over it keeps the document's view, which comes back when it ends. */
    @Test
    public void followedDocumentShowsInTheShareBaseAndOutlastsAScreenShareOverIt() {
        MeetingSession session = MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        ViewGroup base = screen.getRootViewControl().findViewControl(ShareContentViewControl.class).getContainer();
        FollowInfo doc = new FollowInfo();
        doc.setUrl("https://docs.example.com/doc/1");
        VcSdk.get().shareDocument("m1", doc);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShareType.MAGIC_SHARE, session.getShareContentState().shareType);
        View followBox = base.getChildAt(0);
        assertSame(followBox, screen.getRootViewControl().findViewControl(FollowViewControl.class).getBox().getParent());

        FollowInfo followed = session.getInfoHolder().getFollowModel().getInMeetingInfo().getFollowInfo();
        MeetingFixture.pushInMeetingInfo(info -> {
            info.setFollowInfo(followed);
            info.setScreenSharedData(new InMeetingData.ScreenSharedData());
        });
        assertSame(screen.getRootViewControl().findViewControl(ReceiveScreenEmbedModule.class).getContainer(), base.getChildAt(0));
        assertTrue(session.isMagicShareEnabled());
        MeetingFixture.pushInMeetingInfo(info -> info.setFollowInfo(followed));
        assertSame(followBox, base.getChildAt(0));
    }

    @Test
    public void gridPagesFourParticipantsAPageAndMovesTheDots() {
        MeetingFixture.join();
        InMeetingUpdateMessage update = new InMeetingUpdateMessage();
        update.setMeetingId("m1");
        update.setUpsertParticipants(new ArrayList<>(Arrays.asList(MeetingFixture.participant("u3", "d3"), MeetingFixture.participant("u4", "d4"),
                MeetingFixture.participant("u5", "d5"))));
        VcSdk.get().push(update);
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        GridContentPresenter grid = screen.getRootViewControl().findPresenter(GridContentPresenter.class);
        GridContentViewControl view = screen.getRootViewControl().findViewControl(GridContentViewControl.class);
        assertEquals(2, grid.getPageCount());
        assertTrue(view.getIndicator().isVisible());
        assertTrue(grid.isLocalPageVisible());
        List<Integer> heard = new ArrayList<>();
        screen.getRootControl().getPageListenerManager().addPageListener(heard::add);
        long before = EventReporter.getInstance().getEvents().stream().filter(e -> e.startsWith("vc_meeting_page_switch|m1|")).count();
        assertFalse(grid.changePage(2, false));
        assertTrue(grid.changePage(1, false));
        assertFalse(grid.changePage(1, false));
        assertEquals(1, grid.getCurrentPage());
        assertFalse(grid.isLocalPageVisible());
        assertEquals(Arrays.asList(1), heard);
        long switches = EventReporter.getInstance().getEvents().stream().filter(e -> e.startsWith("vc_meeting_page_switch|m1|")).count();
        assertEquals(before + 1, switches);
    }

    @Test
    public void landscapeEmbedsTheGridUnderTheShareAndSketchingStopsPaging() {
        MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        ReceiveScreenEmbedModule share = screen.getRootViewControl().findViewControl(ReceiveScreenEmbedModule.class);
        GridContentViewControl grid = screen.getRootViewControl().findViewControl(GridContentViewControl.class);
        EmbedGridPageIndicator dots = share.getEmbedIndicator();
        View gridPage = grid.getCurrentPageView();
        View gridHome = (View) gridPage.getParent();
        // The grid embeds only beside a received share.
        MeetingFixture.pushShare(null, new com.ss.android.vc.entity.InMeetingData.ScreenSharedData());
        share.onOrientation(true, true);
        assertTrue(dots.isVisible());
        assertTrue(dots.isEnabled());
        assertNotSame(gridHome, gridPage.getParent());
        screen.getRootControl().find(SketchStateService.class).setSketchOn(true);
        assertFalse(dots.isEnabled());
        share.onOrientation(false, true);
        assertFalse(dots.isVisible());
        assertSame(gridHome, gridPage.getParent());
    }
}
