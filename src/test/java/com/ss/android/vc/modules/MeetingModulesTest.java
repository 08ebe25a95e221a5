/*
 * Robolectric tests for several meeting-screen modules, each starting from a fresh fixture join.
 * They cover the host screen-share prompt, grid page dots, the whiteboard bitmap pool, the pad
 * audio menu, the camera and microphone permission flow, breakout-room gates for the whiteboard
 * and votes, mute fan-out and full-screen video. Analytics are checked by counting entries in the
 * shared EventReporter list before and after an action, since earlier work may already have logged
 * events. Breakout-room and reaction modules are swapped for dynamic proxies that answer a few
 * method names. Permission answers go either straight to onRequestPermissionsResult or through
 * answerPermission, which dispatches them the way the system does.
 */
package com.ss.android.vc.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.ss.android.lark.utils.LarkContext;
import com.ss.android.vc.MeetingFixture;
import com.ss.android.vc.bars.MeetingDialogsTest;
import com.ss.android.vc.entity.InMeetingUpdateMessage;
import com.ss.android.vc.sdk.VcSdk;
import com.ss.android.vc.common.widget.insta.InstagramDotView;
import com.ss.android.vc.entity.ParticipantSettings;
import com.ss.android.vc.entity.VideoChatSettings;
import com.ss.android.vc.meeting.module.audiovideo.AudioVideoPresenter;
import com.ss.android.vc.meeting.module.audiovideo.AudioVideoViewControl;
import com.ss.android.vc.meeting.module.audiovideo.MeetingAudioVideoDependency;
import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.meeting.module.MeetingRootControl;
import com.ss.android.vc.meeting.module.breakoutroom.IBreakoutRoomControl;
import com.ss.android.vc.meeting.module.connection.connectstate.WeakNetworkStrategy;
import com.ss.android.vc.meeting.module.multi.fullscreenvideo.mvp.FullScreenVideoPresenter;
import com.ss.android.vc.meeting.module.reaction.ReactionView;
import com.ss.android.vc.meeting.module.gridcontent.widget.GridPageIndicator;
import com.ss.android.vc.meeting.module.hostsharescreen.HostShareScreenViewControl;
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity;
import com.ss.android.vc.meeting.module.multi.whiteboard.WhiteboardBitmapPoolFactory;
import com.ss.android.vc.meeting.module.multi.whiteboard.WhiteboardBreakoutPresenter;
import com.ss.android.vc.meeting.module.preview.widget.PadPreviewAudioTypeMenuItemLayout;
import com.ss.android.vc.meeting.module.bottombar.webinarlive.PadWebinarLiveBarView;
import com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveBottomBarViewControl;
import com.ss.android.vc.meeting.module.audio.MeetingAudioManager;
import com.ss.android.vc.meeting.module.audio.AudioType;
import com.ss.android.vc.entity.AudioDevice;
import org.robolectric.annotation.Config;
import androidx.recyclerview.widget.RecyclerView;
import com.ss.android.vc.meeting.module.bottombar.function.FunctionItem.FunctionType;
import com.ss.android.vc.meeting.module.vote.VoteModule;
import com.ss.android.vc.statistics.event2.EventReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;

import meeting.MeetingSession;

@RunWith(RobolectricTestRunner.class)
public class MeetingModulesTest {
    /**
     * Counts reported events whose text starts with prefix. Events are strings joined by '|', such
     * as vc_share_start_click|m1|type=meet, so a prefix picks out one event kind for one meeting.
     * The list is not cleared here, so callers compare counts taken before and after.
     */
    private static int countEvents(String prefix) {
        int n = 0;
        for (String e : EventReporter.getInstance().getEvents()) if (e.startsWith(prefix)) n++;
        return n;
    }

    @Test
    public void ownScreenSharePromptStartsShareAndAudioFollowsPermission() {
        MeetingSession session = MeetingFixture.join();
        // The sub type is set before the screen opens, so the meeting starts as a screen-share
        // meeting.
        session.getVideoChat().getVideoChatSettings().setSubType(VideoChatSettings.SubType.SCREEN_SHARE);
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        HostShareScreenViewControl prompt = screen.getRootViewControl().findViewControl(HostShareScreenViewControl.class);

        // The first prompt, while not yet sharing, shows start and hides stop; the stop label is
        // checked even while it is hidden.
        prompt.showPrompt(session);
        View start = prompt.getPromptView().findViewById(com.ss.android.lark.resources.R.id.tv_start_share);
        TextView stop = prompt.getPromptView().findViewById(com.ss.android.lark.resources.R.id.tv_stop_share);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.GONE, stop.getVisibility());
        assertEquals("Stop mirroring", stop.getText().toString());

        // Reading the count first makes the check exact: one click must add exactly one
        // start-click event for meeting m1 of type meet.
        int clicks = countEvents("vc_share_start_click|m1|type=meet");
        start.performClick();
        assertTrue(session.getHostShareScreenControl().isSharing());
        assertEquals(clicks + 1, countEvents("vc_share_start_click|m1|type=meet"));

        // Turning audio on asks for the record permission: a refusal flips the switch back off.
        android.widget.CompoundButton audio = prompt.getPromptView().findViewById(com.ss.android.lark.resources.R.id.audio_share_switch);
        shadowOf((Application) LarkContext.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        audio.setChecked(true);
        assertFalse(audio.isChecked());
        assertFalse(session.getHostShareScreenControl().getShareAudioEnabled());
        // After the grant, the same setChecked(true) keeps the switch on and enables share audio,
        // the opposite of the refused case just above.
        shadowOf((Application) LarkContext.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        audio.setChecked(true);
        assertTrue(audio.isChecked());
        assertTrue(session.getHostShareScreenControl().getShareAudioEnabled());

        // Once sharing, showing the prompt again swaps to the stop pair.
        prompt.showPrompt(session);
        // start and stop are the references found before the first show, so this check expects the
        // prompt to reuse the same views on the second show.
        assertEquals(View.GONE, start.getVisibility());
        assertEquals(View.VISIBLE, stop.getVisibility());
    }

    @Test
    public void gridPageDotsShowOnlyWhenVisibleAndTrackPageDirection() {
        MeetingSession session = MeetingFixture.join();
        // The indicator gets a bare container holding only an InstagramDotView with the
        // scIndicator id, which it is expected to find by that id.
        FrameLayout container = new FrameLayout(LarkContext.getApplication());
        InstagramDotView dots = new InstagramDotView(LarkContext.getApplication());
        dots.setId(com.ss.android.lark.vc.R.id.scIndicator);
        container.addView(dots);
        GridPageIndicator indicator = new GridPageIndicator(container, session);
        // A new FrameLayout starts VISIBLE, so seeing GONE here shows that constructing the
        // indicator hides its container.
        assertEquals(View.GONE, container.getVisibility());
        indicator.setVisible(true);
        assertEquals(View.VISIBLE, container.getVisibility());

        // With four pages, moving to 2, then to 2 again, then to 1 should log two switch events.
        // The repeat of page 2 logs nothing, and the last move, from 2 down to 1, is logged as
        // to_right=false.
        indicator.setPageCount(4);
        int before = countEvents("vc_meeting_page_switch|m1|");
        indicator.setPage(2);
        indicator.setPage(2);
        indicator.setPage(1);
        assertEquals(before + 2, countEvents("vc_meeting_page_switch|m1|"));
        java.util.List<String> events = EventReporter.getInstance().getEvents();
        assertEquals("vc_meeting_page_switch|m1|to_right=false", events.get(events.size() - 1));
        // The dots follow the last page set, which is 1.
        assertEquals(1, dots.getCurrentPage());

        // destroy hides the container again.
        indicator.destroy();
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void whiteboardPoolOnlyWhenOneScreenFits() {
        Application app = (Application) LarkContext.getApplication();
        // Bytes for one full-screen bitmap at four bytes per pixel; a 1080 by 1920 display, for
        // example, gives 2,073,600 pixels and 8,294,400 bytes.
        int screenBytes = app.getResources().getDisplayMetrics().widthPixels * app.getResources().getDisplayMetrics().heightPixels * 4;
        // Glide's MemorySizeCalculator is asked for a bitmap pool of one screen, with no array
        // pool and no memory cache. Its result depends on the device's memory and screen, so both
        // branches below are kept.
        int poolSize = new MemorySizeCalculator.Builder(app).setArrayPoolSize(0).setMemoryCacheScreens(0f).setBitmapPoolScreens(1f).build().getBitmapPoolSize();
        BitmapPool pool = WhiteboardBitmapPoolFactory.createBitmapPool(app);
        // The factory must build a pool of exactly that size when it holds at least one screen,
        // and no pool otherwise.
        if (poolSize >= screenBytes) {
            assertNotNull(pool);
            assertEquals(poolSize, pool.getMaxSize());
        } else {
            assertNull(pool);
        }
    }

    /**
     * Runs with the sw600dp qualifier so the screen takes the pad layout; the cast to
     * PadWebinarLiveBarView below depends on it.
     */
    @Test
    @Config(qualifiers = "sw600dp")
    public void padAudioChoiceShowsAudioTypeRowsWithTheCurrentRouteCheckedAndBold() {
        MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        // The route is switched to the speaker before the menu opens, so Speaker is the one row
        // expected to be checked.
        MeetingAudioManager.getInstance().switchAudio(new AudioDevice(AudioType.Speaker, null));
        PadWebinarLiveBarView bar = (PadWebinarLiveBarView) screen.getRootViewControl().findViewControl(WebinarLiveBottomBarViewControl.class).getCurrentView();
        bar.getAudioButton().performClick();
        // The audio button opens a popup window, and the list is read from Robolectric's latest
        // popup for the application.
        RecyclerView list = shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView().findViewById(com.ss.android.lark.resources.R.id.vc_pad_audio_list);
        // The list is measured and laid out by hand at 600 by up to 900 pixels. RecyclerView binds
        // no rows without a layout pass, so every row must fit in that height for its view holder
        // to exist in the loop.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 600, 900);
        int checked = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            PadPreviewAudioTypeMenuItemLayout row = (PadPreviewAudioTypeMenuItemLayout) list.findViewHolderForAdapterPosition(i).itemView;
            TextView title = row.findViewById(com.ss.android.lark.resources.R.id.title_tv);
            CheckBox box = row.findViewById(com.ss.android.lark.resources.R.id.checkbox_cb);
            // No row checkbox is clickable. A checked row has a bold title and every other row the
            // default face.
            assertFalse(box.isClickable());
            assertEquals(box.isChecked() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT, title.getTypeface());
            if (box.isChecked()) {
                checked++;
                assertEquals("Speaker", title.getText().toString());
            }
        }
        // Exactly one row, Speaker, may be checked.
        assertEquals(1, checked);
    }

    @Test
    public void meetingStartAsksMicThenCameraAndUnmutesOnGrant() {
        MeetingSession session = MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        // Resuming without camera permission shows the "muted, no talking" toast.
        assertEquals("You are muted. Unmute to talk.", ShadowToast.getTextOfLatestToast());

        // On opening, the screen's first permission request is for the microphone.
        ShadowActivity.PermissionsRequest audio = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, audio.requestedPermissions[0]);
        // The mic is marked muted before the grant so that the effect can be seen: a granted
        // record permission is expected to unmute it.
        session.getLocalParticipant().getParticipantSettings().setMicrophoneMuted(true);
        shadowOf((Application) LarkContext.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The result is passed straight to onRequestPermissionsResult, unlike answerPermission
        // below, so only the activity's handler runs.
        screen.onRequestPermissionsResult(audio.requestCode, audio.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertFalse(session.getLocalParticipant().getParticipantSettings().isMicrophoneMuted());

        // The camera request is made only after the microphone answer, so it is now the last
        // request.
        ShadowActivity.PermissionsRequest camera = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, camera.requestedPermissions[0]);
        // A denied camera must leave video muted in both the settings and the RTC engine, with the
        // camera status NO_PERMISSION.
        screen.onRequestPermissionsResult(camera.requestCode, camera.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(session.getLocalParticipant().getParticipantSettings().isCameraMuted());
        assertTrue(session.getByteRtc().isLocalVideoMuted());
        assertEquals("Start video", MeetingFixture.barButtonText(screen, FunctionType.CAMERA));
        assertEquals(ParticipantSettings.EquipmentStatus.NO_PERMISSION, session.getLocalParticipant().getParticipantSettings().getCameraStatus());
    }

    @Test
    public void meetingStartWithTheMicAllowedAsksForTheCamera() {
        MeetingFixture.join();
        // Granting the record permission before the screen opens skips the microphone request, so
        // the camera is asked first.
        shadowOf((Application) LarkContext.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        assertEquals(Manifest.permission.CAMERA, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
    }

    /** Android answers the screen's last permission request, as its permission dialog does. */
    private static void answerPermission(ByteRTCMeetingActivity screen, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // Sends the answer through the activity's result dispatch under the requestPermissions
        // key, with the name and result extras of a platform permission reply, so the activity's
        // own routing to onRequestPermissionsResult runs. Only one result is sent, so it fits a
        // single-permission request.
        shadowOf(screen).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
    }

    @Test
    public void unmuteAfterARefusalAsksAgainAndStaysMutedWhenRefused() {
        MeetingSession session = MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        // Both opening requests, microphone and then camera, are refused before the bar is used.
        answerPermission(screen, PackageManager.PERMISSION_DENIED);
        answerPermission(screen, PackageManager.PERMISSION_DENIED);

        // After a refusal, tapping the camera button asks for the permission again; a second
        // refusal keeps video off and the label at Start video.
        MeetingDialogsTest.tapBar(screen, FunctionType.CAMERA);
        assertEquals(Manifest.permission.CAMERA, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        answerPermission(screen, PackageManager.PERMISSION_DENIED);
        assertEquals("Start video", MeetingFixture.barButtonText(screen, FunctionType.CAMERA));
        assertTrue(session.getByteRtc().isLocalVideoMuted());
        // Once the permission is granted, the same button turns video on.
        MeetingDialogsTest.tapBar(screen, FunctionType.CAMERA);
        answerPermission(screen, PackageManager.PERMISSION_GRANTED);
        assertEquals("Stop video", MeetingFixture.barButtonText(screen, FunctionType.CAMERA));

        // The mic follows the same flow: tapping it asks again, and a refusal keeps the engine
        // muted and the label at Unmute.
        MeetingDialogsTest.tapBar(screen, FunctionType.MIC);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        answerPermission(screen, PackageManager.PERMISSION_DENIED);
        assertEquals("Unmute", MeetingFixture.barButtonText(screen, FunctionType.MIC));
        assertTrue(session.getByteRtc().isMute());
    }

    @Test
    public void mutedMicAtStartAsksNothing() {
        MeetingSession session = MeetingFixture.join();
        session.getLocalParticipant().getParticipantSettings().setMicrophoneMuted(true);
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        // With the mic already muted at join, opening the screen requests no permission at all,
        // the camera included.
        assertNull(shadowOf(screen).getLastRequestedPermission());
    }
    @Test
    public void whiteboardReadsBreakoutHostFromTheRoomControl() {
        MeetingSession session = MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        WhiteboardBreakoutPresenter breakout = new WhiteboardBreakoutPresenter(screen.getRootControl());
        // With no breakout control set, the host answer is null rather than false.
        assertNull(breakout.isBreakoutRoomHost());
        // A dynamic proxy replaces the session's breakout control. isHost answers true and
        // getBreakoutRoomId answers room-2; other methods answer false when they return boolean
        // and null otherwise.
        session.getModules().breakoutRoomControl = (IBreakoutRoomControl) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IBreakoutRoomControl.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isHost": return true;
                        case "getBreakoutRoomId": return "room-2";
                        default: return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    }
                });
        // The presenter was built before the swap yet sees the new control, so it reads the
        // control from the session on each call.
        assertEquals(Boolean.TRUE, breakout.isBreakoutRoomHost());
        assertEquals("room-2", breakout.getBreakoutRoomId());
    }
    /**
     * Builds a breakout control proxy that answers isBreakoutRoomOn and isAutoMode with the given
     * flags; other methods answer false when they return boolean and null otherwise.
     */
    private static IBreakoutRoomControl breakout(boolean on, boolean autoMode) {
        return (IBreakoutRoomControl) Proxy.newProxyInstance(MeetingModulesTest.class.getClassLoader(),
                new Class<?>[]{IBreakoutRoomControl.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isBreakoutRoomOn": return on;
                        case "isAutoMode": return autoMode;
                        default: return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    }
                });
    }

    @Test
    public void votesAreClosedOnlyInManualBreakoutRoomsAndPublishedByHosts() {
        MeetingSession session = MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        VoteModule votes = new VoteModule(screen.getRootControl());
        // Each (on, autoMode) pair is checked in turn. (true, true) allows votes, (true, false)
        // closes them, and (false, false) allows them again, so only manual rooms close voting.
        // VoteModule picks up each swap, so it reads the control on every call.
        assertTrue(votes.isAllowVote());
        session.getModules().breakoutRoomControl = breakout(true, true);
        assertTrue(votes.isAllowVote());
        session.getModules().breakoutRoomControl = breakout(true, false);
        assertFalse(votes.isAllowVote());
        session.getModules().breakoutRoomControl = breakout(false, false);
        assertTrue(votes.isAllowVote());

        // The local participant starts without the needed role; becoming co-host grants it and
        // enables voting.
        assertFalse(votes.isSelfRoleAllowed());
        session.getLocalParticipant().setCoHost(true);
        assertTrue(votes.isSelfRoleAllowed());
        assertTrue(votes.isSelfVoteEnabled());
    }
    @Test
    public void muteChangesFanOutToTheBottomBarAndTheLocalParticipant() {
        MeetingSession session = MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        AudioVideoPresenter events = screen.getRootViewControl().findPresenter(AudioVideoPresenter.class);
        // Mute is set through the audio-video view control's dependency, and the change is
        // expected to reach both the session settings and the bar label.
        MeetingAudioVideoDependency dep = (MeetingAudioVideoDependency) screen.getRootViewControl()
                .findViewControl(AudioVideoViewControl.class).getViewDependency();

        dep.setAudioMute(true, false);
        assertTrue(session.getParticipantSettings().isMicrophoneMuted());
        assertEquals("Unmute", MeetingFixture.barButtonText(screen, FunctionType.MIC));
        // A toolbar update with these flags must not undo the mute just set.
        events.updateAudioMuteToolbar(false, true);
        assertEquals("Unmute", MeetingFixture.barButtonText(screen, FunctionType.MIC));
        dep.setAudioMute(false, false);
        assertEquals("Mute", MeetingFixture.barButtonText(screen, FunctionType.MIC));
        // The server mutes the local participant's mic and camera: the RTC engine and the bar follow.
        com.ss.android.vc.entity.Participant me = MeetingFixture.participant("u1", "d1");
        me.getParticipantSettings().setMicrophoneMuted(true);
        me.getParticipantSettings().setCameraMuted(true);
        InMeetingUpdateMessage update = new InMeetingUpdateMessage();
        update.setMeetingId("m1");
        update.setUpsertParticipants(java.util.Collections.singletonList(me));
        // The push is delivered through the main looper, so the looper is idled before the engine
        // and the bar are checked.
        VcSdk.get().push(update);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(session.getByteRtc().isMute());
        assertEquals("Unmute", MeetingFixture.barButtonText(screen, FunctionType.MIC));
        assertTrue(session.getByteRtc().isLocalVideoMuted());
        assertEquals("Start video", MeetingFixture.barButtonText(screen, FunctionType.CAMERA));
        // The mic is unmuted again so that the hand-raise and mute steps below do not start from a
        // muted state.
        dep.setAudioMute(false, false);

        // Each call flips the hand status between PUT_UP and PUT_DOWN.
        events.toggleHandRaise();
        assertEquals(ParticipantSettings.HandsStatus.PUT_UP, session.getParticipantSettings().getHandsStatus());
        events.toggleHandRaise();
        assertEquals(ParticipantSettings.HandsStatus.PUT_DOWN, session.getParticipantSettings().getHandsStatus());

        // With the arguments true, false, false, the session's camera ends up muted.
        events.updateParticipantMuteState(true, false, false);
        assertTrue(session.getParticipantSettings().isCameraMuted());
        // The media SDK's state wins over the local flag unless a local change is pending.
        events.onRustAudioMuteChanged(false);
        assertFalse(session.getParticipantSettings().isMicrophoneMuted());
    }
    @Test
    public void fullScreenVideoHidesControlsAndShowsOneParticipant() {
        MeetingSession session = MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        java.util.List<String> calls = new java.util.ArrayList<>();
        // The toolbar callback and the reaction proxy write to the same list, so the list records
        // the order in which a controls change reaches each.
        screen.getRootControl().register(MeetingRootControl.ToolbarControl.class, visible -> calls.add("toolbar=" + visible));
        session.getModules().reactionView = (ReactionView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ReactionView.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("setFullScreen")) calls.add("reactions=" + args[0]);
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        FullScreenVideoPresenter fullScreen = screen.getRootViewControl().findPresenter(FullScreenVideoPresenter.class);

        fullScreen.setControlsVisible(false);
        // Hiding controls informs the toolbar before the reactions, each with false, and leaves
        // the status bar out of full screen; showing the controls turns status-bar full screen on.
        assertEquals(java.util.Arrays.asList("toolbar=false", "reactions=false"), calls);
        assertFalse(screen.getRootControl().getStatusBarControl().isFullScreen());
        fullScreen.setControlsVisible(true);
        assertTrue(screen.getRootControl().getStatusBarControl().isFullScreen());

        assertFalse(fullScreen.isViewVisible());
        Participant u2 = session.getMeetingData().getParticipants().get(1);
        // Showing u2 with a null second argument puts only u2 in the full-screen view; the local
        // participant is not in view.
        fullScreen.showParticipantDetail(u2, null);
        assertTrue(fullScreen.isViewVisible());
        assertTrue(fullScreen.isParticipantInView(u2));
        assertFalse(fullScreen.isParticipantInView(session.getLocalParticipant()));
        // For the fixture meeting, the full-screen presenter reports no local share and a GOOD
        // network status.
        assertEquals(Boolean.FALSE, fullScreen.isLocalSharing());
        assertEquals(WeakNetworkStrategy.NetworkStatus.GOOD, fullScreen.getWeakNetworkStrategy());
    }
}
