/*
 * Robolectric tests for the meeting screen and the services behind it. They cover starting a
 * meeting by opening its screen, the meeting details panel, the per-meeting service and its cached
 * sub-services, choosing a host or earliest co-host, a participant tile's render binding, the
 * partial watermark on received shares, and event reporting. Tests either join through a shared
 * fixture or reset the SDK, then open the screen. They drive presenters and view controls found
 * through the screen's root view control, and drain the main looper where pushed updates are
 * posted.
 */
package com.ss.android.vc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ss.android.vc.entity.ByteviewUser;
import com.ss.android.vc.entity.InMeetingData;
import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.entity.ParticipantType;
import com.ss.android.vc.entity.VcDoc;
import com.ss.android.vc.entity.MeetingInfoPushData;
import com.ss.android.vc.irtc.RtcConstants;
import com.ss.android.vc.meeting.framework.meeting.DisplayMode;
import com.ss.android.vc.meeting.module.connection.connectstate.ConnectStateListener;
import com.ss.android.vc.meeting.module.follow.share.desktop.ShareContentViewHolder;
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity;
import com.ss.android.vc.meeting.module.receivescreen.ReceiveScreenEmbedModule;
import com.ss.android.vc.meeting.framework.manager.MeetingManager;
import com.ss.android.vc.sdk.VcSdk;
import com.ss.android.vc.usercomponent.UserComponentHelper;
import com.ss.android.vc.meeting.module.multi.fullscreenvideo.mvp.FullScreenVideoRouterContract;
import com.ss.android.vc.meeting.module.mvptemp.HostRoleHelper;
import com.ss.android.vc.meeting.module.mvptemp.MeetingService;
import com.ss.android.vc.meeting.module.mvptemp.MeetingSubService;
import com.ss.android.vc.statistics.event.EventContext;
import com.ss.android.vc.statistics.event2.ShareEventTracker;
import com.ss.android.vc.statistics.event2.WebinarTopBarEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.meetingdetails.MeetingDetailsPresenter;
import app.meetingdetails.MeetingDetailsView;
import app.participant.ParticipantViewDelegateImpl;
import meeting.MeetingSession;
import session.MeetingStateListener;
import statistics.EventReporter;
import vcdependency.VcDependency;

@RunWith(RobolectricTestRunner.class)
public class MeetingScreenTest {
    /**
     * A sub-service that counts its onCreateService calls, so a test can tell whether the meeting
     * service built it once, more than once or not at all.
     */
    public static class CountingService extends MeetingSubService {
        public int created;

        public CountingService(MeetingSession session) {
            super(session);
        }

        @Override
        public void onCreateService() {
            created++;
        }
    }

    /**
     * Opens the screen after a reset with no prior join, so the meeting the manager reports as
     * current is expected to have been started on opening. The SDK, the manager and the screen
     * must all hold that same session, and its first participant must be a host or co-host.
     */
    @Test
    public void meetingEntryStartsAMeetingThroughTheSdkAndItsScreenStaysOpen() {
        VcSdk.get().reset();
        UserComponentHelper.setCurrentUser("u9", "d9");
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        MeetingSession session = (MeetingSession) MeetingManager.getInstance().getCurrentMeeting();
        assertSame(session, VcSdk.get().getMeeting(session.getMeetingId()));
        assertSame(session, screen.getRootControl().getSession());
        assertFalse(screen.isFinishing());
        assertTrue(session.getVideoChat().getParticipants().get(0).isHostOrCoHost());
        // Opening the screen a second time must not start another meeting: the new screen is
        // expected to share the same session.
        assertSame(session, MeetingFixture.openMeetingScreen().getRootControl().getSession());
    }

    /**
     * Drives the details panel through its lifecycle. A title click shows it, a password push adds
     * a line, a topic push retitles the top bar, a click on the panel hides it, and leaving the
     * meeting marks the presenter finished.
     */
    @Test
    public void meetingDetailsShowRefreshAndHide() {
        MeetingSession session = MeetingFixture.join();
        session.getInfoHolder().getMeetingInfo().setMeetingNumber("123 456 789");
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        MeetingDetailsView details = screen.getRootViewControl().findViewControl(MeetingDetailsView.class);

        screen.getRootControl().getTopBar().getTitleView().performClick();
        assertEquals(View.VISIBLE, details.getPanel().getVisibility());
        // Two lines: the meeting number set above, then the meeting type.
        assertEquals("123 456 789\nMEET", details.getPanel().getText().toString());

        MeetingFixture.pushInMeetingInfo(info -> info.setPassword("9876"));
        // The password line appears with no click and no looper drain, so the panel is expected to
        // refresh as soon as the info is pushed.
        assertEquals("123 456 789\nMEET\npassword 9876", details.getPanel().getText().toString());
        MeetingDetailsPresenter presenter = screen.getRootViewControl().findPresenter(MeetingDetailsPresenter.class);
        assertTrue(presenter.isOwnerOfLarkUser());
        assertFalse(presenter.isMeetingFinished());

        MeetingInfoPushData topic = new MeetingInfoPushData();
        topic.setMeetingId("m1");
        topic.setTopic("Weekly");
        VcSdk.get().push(topic);
        shadowOf(Looper.getMainLooper()).idle();
        // startsWith leaves room for anything the title view shows after the topic.
        assertTrue(((TextView) screen.getRootControl().getTopBar().getTitleView()).getText().toString().startsWith("Weekly"));

        // performClick returns true only when the view has a click listener, so this also checks
        // that the panel handles clicks.
        assertTrue(details.getPanel().performClick());
        assertEquals(View.GONE, details.getPanel().getVisibility());
        VcSdk.get().leaveMeeting("m1");
        assertTrue(presenter.isMeetingFinished());
    }

    @Test
    public void meetingServiceAnswersQueriesRegistersListenersAndMakesSubServicesOnce() {
        MeetingSession session = MeetingFixture.join();
        // The test expects an empty meeting token from the service once the local RTC join id is
        // cleared here.
        session.getLocalParticipant().setRtcJoinId("");
        MeetingService service = MeetingFixture.openMeetingScreen().getMeetingService();
        assertEquals("d1", service.getMeetingNumber());
        assertEquals("", service.getMeetingToken());

        List<DisplayMode> heard = new ArrayList<>();
        // Records only the target mode of each change.
        MeetingStateListener listener = (from, to) -> heard.add(to);
        service.addStateListener(listener);
        service.onDisplayModeChange(DisplayMode.FULL_SCREEN, DisplayMode.FLOATING);
        // The listener is removed between the two changes, so only the first one, to FLOATING,
        // must be heard.
        service.removeStateListener(listener);
        service.onDisplayModeChange(DisplayMode.FLOATING, DisplayMode.BACKGROUND);
        assertEquals(List.of(DisplayMode.FLOATING), heard);

        List<ByteviewUser> speakers = new ArrayList<>();
        service.setActiveSpeakerListener(speakers::add);
        // Setting the speaker on the session's calculator is expected to reach the listener set
        // through the service exactly once.
        session.getActiveSpeakerCalculator().setSpeaker(new ByteviewUser("u2", "d2", ParticipantType.LARK_USER));
        assertEquals(1, speakers.size());

        // The second lookup must return the same instance and onCreateService must have run once,
        // so sub-services are cached by the service.
        CountingService sub = service.getService(CountingService.class);
        assertSame(sub, service.getService(CountingService.class));
        assertEquals(1, sub.created);
    }

    /**
     * With viewer mode on, a new MeetingService returns null for a sub-service instead of building
     * one.
     */
    @Test
    public void viewerModeGetsNoSubService() {
        MeetingSession session = MeetingFixture.join();
        session.setViewerMode(true);
        assertNull(new MeetingService(session).getService(CountingService.class));
    }

    /**
     * Three co-hosts joined at 300, 100 and 100. The last two tie for earliest, and the helper
     * must pick c1, the first of them in list order, over c2.
     */
    @Test
    public void earliestCoHostWinsAndEqualJoinTimesKeepTheFirst() {
        MeetingSession session = MeetingFixture.join();
        List<Participant> coHosts = new ArrayList<>();
        long[] joined = {300, 100, 100};
        for (int i = 0; i < joined.length; i++) {
            Participant p = MeetingFixture.participant("c" + i, "d" + i);
            p.setCoHost(true);
            p.setJoinTime(joined[i]);
            coHosts.add(p);
        }
        // The update carries no meeting id. It is applied directly to the meeting data rather than
        // through the SDK push path.
        com.ss.android.vc.entity.InMeetingUpdateMessage update = new com.ss.android.vc.entity.InMeetingUpdateMessage();
        update.setUpsertParticipants(coHosts);
        session.getMeetingData().onInMeetingUpdate(update);
        assertSame(coHosts.get(1), new HostRoleHelper(session).findHostOrEarliestCoHost());
    }

    /**
     * Builds a tile delegate with a stub router whose sharer is the remote user. It then checks
     * the display name for the local user, and the camera, sharing and render-binding behaviour
     * for the remote one.
     */
    @Test
    public void participantTileAnswersForLocalAndRemoteUsers() {
        MeetingSession session = MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        Participant remote = session.getMeetingData().getParticipants().get(1);
        List<String> dismissed = new ArrayList<>();
        ParticipantViewDelegateImpl tile = new ParticipantViewDelegateImpl(screen.getMeetingService(), new FullScreenVideoRouterContract() {
            // Only dismissSettings records anything. The other router methods do nothing or return
            // fixed answers, and getSharer returns the remote user so that isContentShared can be
            // true for that user.
            @Override public void dismissSettings() { dismissed.add("settings"); }
            @Override public void setControlsVisible(boolean show) { }
            @Override public void setBottomBarVisible(boolean show) { }
            @Override public ByteviewUser getSharer() { return remote.getByteviewUser(); }
            @Override public boolean isWhiteboardVisible() { return false; }
            @Override public void addConnectStateListener(ConnectStateListener listener) { }
            @Override public void toggleWithAnimation(boolean withAnimation) { }
            @Override public ByteviewUser getCurrentUser() { return null; }
            @Override public void removeConnectStateListener(ConnectStateListener listener) { }
        });

        tile.setParticipant(session.getLocalParticipant());
        // The local participant's name comes back as two parts: the name and a (Me) suffix.
        assertArrayEquals(new String[]{"Alice", "(Me)"}, tile.getDisplayNameParts());
        assertFalse(tile.isContentShared());

        tile.setParticipant(remote);
        // Remote video is disabled through the policy provider for this service, and the tile is
        // expected to report that as camera off.
        videopolicy.RemoteVideoPolicyProvider.get(screen.getMeetingService()).setRemoteVideoDisabled(true);
        assertTrue(tile.isCameraOff());
        assertTrue(tile.isContentShared());
        View view = tile.createRenderView(false);
        // Binding a remote view raises that user's RTC priority to HIGH and records the stream
        // bound to the view. Unbinding it lowers the priority to LOW.
        tile.bindRenderView(view, null);
        assertEquals(RtcConstants.RemoteUserPriority.HIGH, session.getByteRtc().getRemoteUserPriority("rtc-u2-d2"));
        assertEquals("rtc-u2-d2", session.getStreamManager().getBoundStream(view));
        tile.unbindRenderView(view);
        assertEquals(RtcConstants.RemoteUserPriority.LOW, session.getByteRtc().getRemoteUserPriority("rtc-u2-d2"));
    }

    /**
     * A share from u2 with the sharer watermark flag on is expected to show a partial watermark on
     * the receive container while u2's tenant differs from the local one. After u2 is moved into
     * the same tenant, no watermark is expected.
     */
    @Test
    public void partialWatermarkShowsForAnotherTenantsShare() {
        MeetingSession session = MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        FrameLayout shown = (FrameLayout) screen.getRootViewControl().findViewControl(ReceiveScreenEmbedModule.class).getContainer();
        InMeetingData.ScreenSharedData share = new InMeetingData.ScreenSharedData();
        share.setParticipantId("u2");
        share.setParticipantDeviceId("d2");
        share.setParticipantType(ParticipantType.LARK_USER);
        share.setExtraInfo(new InMeetingData.ScreenSharedData.ExtraInfo());
        share.getExtraInfo().setSharerWatermarkOpen(true);
        // Tenant t2 differs from the local user's tenant, so the watermark is expected.
        session.getMeetingData().getParticipants().get(1).setTenantId("t2");
        MeetingFixture.pushShare(null, share);
        assertTrue(VcDependency.getLarkService().hasPartialWatermark(shown));

        // The signed-in device user's tenant (device_user.properties) is the sharer's: no watermark.
        session.getMeetingData().getParticipants().get(1).setTenantId("acme");
        // The same share object is pushed again, so only the tenant change decides the new result.
        MeetingFixture.pushShare(null, share);
        assertFalse(VcDependency.getLarkService().hasPartialWatermark(shown));
    }

    /**
     * Checks two reporters. The top-bar click event is sent only when a meeting service is given,
     * and it carries the meeting id. The share-window tracker writes one flat line with its fields
     * in a fixed order.
     */
    @Test
    public void shareAndWebinarTopBarClicksAreReported() {
        MeetingSession session = MeetingFixture.join();
        MeetingService service = MeetingFixture.openMeetingScreen().getMeetingService();
        int before = EventReporter.getSentEvents().size();
        // With a null service nothing is sent, which is why the count grows by only 1 across the
        // two calls.
        WebinarTopBarEvent.sendTopBarBtnClicked(null, "share", "host");
        WebinarTopBarEvent.sendTopBarBtnClicked(service, "share", "host");
        List<EventReporter.Event> sent = EventReporter.getSentEvents();
        assertEquals(before + 1, sent.size());
        EventReporter.Event event = sent.get(sent.size() - 1);
        assertEquals("vc_meeting_onthecall_click", event.name);
        // The params serialize as JSON with click before user_type.
        assertEquals("{\"click\":\"share\",\"user_type\":\"host\"}", event.params.toString());
        assertEquals("m1", event.meetingId);

        VcDoc doc = new VcDoc();
        doc.setDocToken("doc1");
        new ShareEventTracker(new EventContext(session)).reportShareClick("doc", 2, doc, ShareContentViewHolder.SharePanelSource.SEARCH, false);
        // This panel event with a null-session context runs after the share click. The last
        // tracked line is still the share click, so this call is expected to add no line.
        new ShareEventTracker(new EventContext(null)).reportPanelEvent();
        List<String> tracked = com.ss.android.vc.statistics.event2.EventReporter.getInstance().getEvents();
        assertNotNull(tracked);
        assertEquals("vc_meeting_sharewindow_click|m1|click=doc,rank=2,doc=doc1,source=SEARCH,related=false", tracked.get(tracked.size() - 1));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
