/*
 * Robolectric tests for the bars and overlays around a meeting screen: the status strip
 * (recording, transcribing, lock, duration, network, minutes), the top bar state, the subtitle
 * panel, the tips banner, the immersive overlay's chat badge, the pad audio-route popup and the
 * transcription control. Each test joins with MeetingFixture, opens the screen, then feeds in
 * state through session setters, SDK pushes or clicks, and checks views and reported events. SDK
 * pushes are followed by idling the main looper so posted work runs before the checks. Event
 * counts are taken from a baseline read before the action, because earlier events may already be
 * recorded.
 */
package com.ss.android.vc.bars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ss.android.lark.resources.R;
import com.ss.android.vc.MeetingFixture;
import com.ss.android.vc.entity.InMeetingChangedInfo;
import com.ss.android.vc.entity.InMeetingData;
import com.ss.android.vc.entity.MeetingSubtitleData;
import com.ss.android.vc.entity.VCTipsNormalType;
import com.ss.android.vc.entity.VideoChatInMeetingInfo;
import com.ss.android.vc.entity.VideoChatNoticeUpdate;
import com.ss.android.vc.meeting.module.MeetingRootControl;
import com.ss.android.vc.meeting.module.VcRootViewControl;
import com.ss.android.vc.meeting.module.chat.ChatStateHub;
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity;
import com.ss.android.vc.meeting.module.subtitle.realtime.mvp.RealtimeSubtitlePresenter;
import com.ss.android.vc.meeting.module.subtitle.realtime.mvp.SubtitleViewControl;
import com.ss.android.vc.meeting.module.tipsinfo.mvp.TipsPresenter;
import com.ss.android.vc.meeting.module.tipsinfo.mvp.TipsViewControl;
import com.ss.android.vc.meeting.module.topbar.TopBarControl;
import com.ss.android.vc.meeting.module.topbar.TopBarState;
import com.ss.android.vc.meeting.module.topbar.minutes.MinutesHelper;
import com.ss.android.vc.meeting.module.topbar.minutes.MinutesStatusEvent;
import com.ss.android.vc.meeting.module.topbar.statusbar.StatusBarDataProvider;
import com.ss.android.vc.meeting.module.topbar.statusbar.StatusBarPresenter2;
import com.ss.android.vc.meeting.module.topbar.statusbar.UserKvStore;
import com.ss.android.vc.sdk.VcSdk;
import com.ss.android.vc.statistics.event2.MeetingSubtitleEvent;
import com.ss.android.vc.ui.inmeeting.immersed.InMeetingImmersedView;

import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.vc.entity.AudioDevice;
import com.ss.android.vc.meeting.module.audio.AudioType;
import com.ss.android.vc.meeting.module.audio.MeetingAudioManager;
import com.ss.android.vc.meeting.module.bottombar.webinarlive.PadWebinarLiveBarView;
import com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveBottomBarViewControl;
import com.ss.android.vc.meeting.module.transcribe.content.TranscribeContentRouter;
import com.ss.android.vc.meeting.module.transcribe.status.TranscribeStatusControl;
import com.ss.android.vc.speech.SpeechEngine;

import com.ss.android.vc.entity.InteractionPushData;
import com.ss.android.vc.meeting.module.bottombar.function.FunctionItem.FunctionType;
import com.ss.android.vc.meeting.module.reaction.entity.InteractionMessageType;

import interaction.InteractionMessage;

import com.ss.android.vc.entity.rtcnetstatus.PushVCRemoteRtcNetStatus;
import com.ss.android.vc.meeting.module.record.RecordViewControl;

import com.ss.android.vc.meeting.module.topbar.minutes.UpdateMinutesStatusCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import callback.ErrorInfo;
import meeting.MeetingSession;
import statistics.EventReporter;

@RunWith(RobolectricTestRunner.class)
public class MeetingBarsTest {
    /**
     * Collects, in send order, the params as strings of every sent event with this name. Tests
     * compare the size against a count taken earlier to see only new events, and read the last
     * entry for the latest one.
     */
    private static List<String> sent(String name) {
        List<String> out = new ArrayList<>();
        for (EventReporter.Event e : EventReporter.getSentEvents()) if (e.name.equals(name)) out.add(e.params.toString());
        return out;
    }

    @Test
    public void statusBarShowsLockRecordingTranscribeAndDurationAndReportsClicks() {
        MeetingSession session = MeetingFixture.join();
        // Recording and transcribing are set before the screen opens, so the strip must pick them
        // up at creation and show "Recording" and "Transcribing" without any later update.
        session.getRecordControl().setRecordingStatus(InMeetingData.RecordMeetingData.RecordingStatus.MEETING_RECORDING);
        session.getComponents().getTranscribeStatusHelper().setStatus(InMeetingData.TranscribeStatusData.Status.TRANSCRIPT_ON);
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        VcRootViewControl views = screen.getRootViewControl();
        StatusBarPresenter2 presenter = views.findPresenter(StatusBarPresenter2.class);
        UserKvStore strip = views.findViewControl(UserKvStore.class);
        assertEquals("Recording", strip.getRecordingView().getText().toString());
        assertEquals("Transcribing", strip.getTranscribeView().getText().toString());

        // Turning the lock on shows the lock view, and the top bar control's layout version reads
        // 1 afterwards.
        presenter.updateLockState(true);
        assertEquals(View.VISIBLE, strip.getLockView().getVisibility());
        assertEquals(1, screen.getRootControl().getTopBarControl().getLayoutVersion());

        // 3725 seconds is 1 hour, 2 minutes and 5 seconds (3600 + 120 + 5), shown as "1:02:05"
        // with minutes and seconds padded to two digits.
        presenter.updateDuration(3725L);
        assertEquals("1:02:05", strip.getDurationView().getText().toString());
        // A one-element array lets the lambda record the value it is given; -1 stays there if the
        // control is never called.
        long[] toDurationControl = {-1};
        screen.getRootControl().register(MeetingRootControl.DurationControl.class, d -> toDurationControl[0] = d);
        // A null duration must clear the countdown module's duration to null and reach the
        // registered DurationControl as 0.
        screen.getRootControl().find(StatusBarDataProvider.class).setMeetingDuration(null);
        assertNull(screen.getRootControl().getCountDownModule().getMeetingDuration());
        assertEquals(0L, toDurationControl[0]);

        // Minutes are turned on with the id "s1" before the tap; the tap must add exactly one
        // onthecall click event with click "minutes" and is_sharing "false", open the minutes for
        // meeting m1 and leave the presenter marked as opened.
        presenter.updateMinutesState(true, "s1");
        int before = sent("vc_meeting_onthecall_click").size();
        strip.getMinutesView().performClick();
        List<String> clicks = sent("vc_meeting_onthecall_click");
        assertEquals(before + 1, clicks.size());
        assertEquals("{\"click\":\"minutes\",\"is_sharing\":\"false\"}", clicks.get(clicks.size() - 1));
        assertTrue(MinutesHelper.opened.contains("m1"));
        assertTrue(presenter.isMinutesOpened());
    }

    /** "h:mm:ss" as seconds. */
    private static long seconds(String shown) {
        // Folds each colon-separated field into the total with base 60, so "1:02:05" becomes (1 ×
        // 60 + 2) × 60 + 5 = 3725, and a two-field "2:05" gives 125.
        long total = 0;
        for (String part : shown.split(":")) total = total * 60 + Long.parseLong(part);
        return total;
    }

    @Test
    public void statusStripFollowsRecordingTheClockNetworkAndMinutes() {
        MeetingSession session = MeetingFixture.join();
        // The start time is set 3725 seconds in the past, so the first shown duration is at least
        // 3725; the upper bound of 3735 leaves room for the time spent opening the screen.
        session.getMeetingData().setStartTime(System.currentTimeMillis() - 3725000L);
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        UserKvStore strip = screen.getRootViewControl().findViewControl(UserKvStore.class);
        long shownFirst = seconds(strip.getDurationView().getText().toString());
        assertTrue(shownFirst >= 3725 && shownFirst < 3735);
        // Moving the main looper forward 2 seconds must move the shown clock forward exactly 2, so
        // the clock ticks on main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(shownFirst + 2, seconds(strip.getDurationView().getText().toString()));

        // Record permission is granted first so the record button's click can start recording,
        // which the strip then shows as "Recording".
        session.getRecordControl().setRecordPermission(true);
        screen.getRootViewControl().findViewControl(RecordViewControl.class).getRecordButton().performClick();
        assertEquals("Recording", strip.getRecordingView().getText().toString());

        PushVCRemoteRtcNetStatus net = new PushVCRemoteRtcNetStatus();
        // A quality of 4 for this RTC join id must make the network view visible with the text
        // "BAD".
        net.getQualityByRtcJoinId().put("rtc-u1-d1", 4);
        VcSdk.get().push(net);
        // The push is handled through the main looper, so the looper is idled before the view is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("BAD", strip.getNetworkView().getText().toString());
        assertEquals(View.VISIBLE, strip.getNetworkView().getVisibility());

        // Baseline count of onthecall view events; the minutes push below must add exactly one
        // while showing the minutes view.
        int shown = sent("vc_meeting_onthecall_view").size();
        InMeetingData.MinutesStatusData minutes = new InMeetingData.MinutesStatusData();
        minutes.setStatus(InMeetingData.MinutesStatusData.Status.OPEN);
        MeetingFixture.pushInMeetingInfo(info -> info.setMinutesStatusData(minutes));
        assertEquals(View.VISIBLE, strip.getMinutesView().getVisibility());
        assertEquals(shown + 1, sent("vc_meeting_onthecall_view").size());

        // A CLOSE status pushed for another meeting, m2, must leave the minutes view of m1
        // visible, so the strip ignores in-meeting info for other meetings.
        InMeetingChangedInfo another = new InMeetingChangedInfo();
        another.setMeetingId("m2");
        another.setInMeetingInfo(new VideoChatInMeetingInfo());
        another.getInMeetingInfo().setMinutesStatusData(new InMeetingData.MinutesStatusData());
        another.getInMeetingInfo().getMinutesStatusData().setStatus(InMeetingData.MinutesStatusData.Status.CLOSE);
        VcSdk.get().push(another);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, strip.getMinutesView().getVisibility());
    }

    @Test
    public void topBarStateSaysTranscribingWhileTheMeetingIsTranscribed() {
        MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        TopBarState state = screen.getRootControl().find(TopBarState.class);
        assertFalse(state.isTranscribing());
        // requestTranscription returns true here, but the top bar state only reads transcribing
        // after the main looper has run.
        assertTrue(VcSdk.get().requestTranscription("m1", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(state.isTranscribing());
    }

    @Test
    public void topBarStateTogglesNotesAndNeedsBothWhiteboardFlags() {
        MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        MeetingRootControl root = screen.getRootControl();
        boolean[] notes = {false};
        // A stub notes control backed by a single boolean, so the test can see what openNotes
        // sets: the first call turns notes on and the second turns them off.
        root.register(MeetingRootControl.NotesControl.class, new MeetingRootControl.NotesControl() {
            @Override public boolean isNotesVisible() { return notes[0]; }
            @Override public void setNotesVisible(boolean visible) { notes[0] = visible; }
        });
        TopBarState state = root.find(TopBarState.class);
        state.openNotes();
        assertTrue(notes[0]);
        state.openNotes();
        assertFalse(notes[0]);

        assertFalse(state.isWhiteboardSharing());
        // A whiteboard that is showing but not being shared must still read as not sharing, so
        // isWhiteboardSharing needs both flags true.
        root.register(MeetingRootControl.WhiteboardControl.class, new MeetingRootControl.WhiteboardControl() {
            @Override public boolean isWhiteboardShowing() { return true; }
            @Override public boolean isSharingWhiteboard() { return false; }
            @Override public com.ss.android.vc.entity.whiteboard.WhiteboardInfo getWhiteboardInfo() { return null; }
        });
        assertFalse(state.isWhiteboardSharing());
    }

    @Test
    public void stripMinutesShowIsReportedOnceTapAndStopAreReportedAndAFailedStopShowsTheToast() {
        MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        UserKvStore strip = screen.getRootViewControl().findViewControl(UserKvStore.class);
        int before = sent("vc_meeting_onthecall_view").size();
        // Minutes and transcription both change, yet exactly one view event is added, with
        // is_show_interview_record "false" and is_sharing "false".
        VcSdk.get().updateMinutesStatus("m1", true, new UpdateMinutesStatusCallback());
        VcSdk.get().requestTranscription("m1", true);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> views = sent("vc_meeting_onthecall_view");
        assertEquals(before + 1, views.size());
        assertEquals("{\"is_show_interview_record\":\"false\",\"is_sharing\":\"false\"}", views.get(views.size() - 1));
        // A long click on the minutes view stops minutes: it reports click "minutes_stop" and
        // hides the view once the looper has run.
        strip.getMinutesView().performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> clicks = sent("vc_meeting_onthecall_click");
        assertEquals("{\"click\":\"minutes_stop\",\"is_sharing\":\"false\"}", clicks.get(clicks.size() - 1));
        assertEquals(View.GONE, strip.getMinutesView().getVisibility());

        // An error from the minutes status callback, here code 500, must show the retry toast
        // after the looper runs.
        new UpdateMinutesStatusCallback().onError(new ErrorInfo(500, "busy"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Unable to stop recording. Try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void barShareTapIsReportedWithTheHostsRoleAndOnlyAStartedShareAsASharePanelView() {
        // The local participant is made host before the screen opens, so the share click reports
        // user_type "host".
        MeetingFixture.join().getLocalParticipant().setHost(true);
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        com.ss.android.vc.statistics.event2.EventReporter tracked = com.ss.android.vc.statistics.event2.EventReporter.getInstance();
        int before = tracked.getEvents().size();
        MeetingDialogsTest.tapBar(screen, FunctionType.SHARE);
        List<String> clicks = sent("vc_meeting_onthecall_click");
        assertEquals("{\"click\":\"share\",\"user_type\":\"host\"}", clicks.get(clicks.size() - 1));
        // After the first tap, exactly one tracked event is added: the share window view for
        // meeting m1. The second tap stops sharing, and the count must stay at before + 1.
        assertEquals(Arrays.asList("vc_meeting_sharewindow_view|m1|"), tracked.getEvents().subList(before, tracked.getEvents().size()));
        // Stop opens no share window.
        MeetingDialogsTest.tapBar(screen, FunctionType.SHARE);
        assertEquals(before + 1, tracked.getEvents().size());
    }

    @Test
    public void subtitlesTurnOnShowLinesCloseWithEventsAndOpenSettings() {
        MeetingSession session = MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        RealtimeSubtitlePresenter presenter = screen.getRootViewControl().findPresenter(RealtimeSubtitlePresenter.class);
        SubtitleViewControl panel = screen.getRootViewControl().findViewControl(SubtitleViewControl.class);
        // Subtitle events are cleared first, so the count of 5 below covers only this test's
        // events.
        MeetingSubtitleEvent.getInstance().clear();

        // Turning subtitles on must open the panel and start streaming.
        presenter.setSubtitleActivated(true);
        assertTrue(presenter.isSubtitlePanelOn());
        assertTrue(presenter.isSubtitleStreaming());
        // Speech heard from the second participant shows in the panel as "Hello.", with a capital
        // first letter and a closing period.
        SpeechEngine.get().hear("m1", session.getParticipants().get(1).getByteviewUser(), "hello");
        assertEquals("Hello.", panel.getPanel().getText().toString());

        presenter.closeSubtitle();
        assertEquals(View.GONE, panel.getPanel().getVisibility());
        assertFalse(presenter.isSubtitleStreaming());
        List<String> events = MeetingSubtitleEvent.getInstance().getEvents();
        // Five events in order: one onthecall view event for m1 with position subtitle_view, then
        // four that each end in "|CLOSE".
        assertEquals(5, events.size());
        assertTrue(events.get(0).startsWith("vc_meeting_onthecall_view|m1|"));
        assertTrue(events.get(0).contains("\"position\":\"subtitle_view\""));
        for (String e : events.subList(1, 5)) assertTrue(e.endsWith("|CLOSE"));

        // On a phone, opening subtitle settings shows the history and logs a realtime_subtitle
        // event with action sidebar_window; the pad test below makes the same call and expects no
        // realtime_subtitle event.
        presenter.openSubtitleSettings();
        assertTrue(panel.isHistoryShown());
        assertTrue(screen.getMeetingService().getEventRepo().getEvents().contains("realtime_subtitle{\"action\":\"sidebar_window\"}"));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void subtitleSettingsOnAPadSendNoSidebarReport() {
        MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        RealtimeSubtitlePresenter presenter = screen.getRootViewControl().findPresenter(RealtimeSubtitlePresenter.class);
        // On a tablet-width screen the history still opens, but no event in the repo may start
        // with realtime_subtitle.
        presenter.openSubtitleSettings();
        assertTrue(screen.getRootViewControl().findViewControl(SubtitleViewControl.class).isHistoryShown());
        assertTrue(screen.getMeetingService().getEventRepo().getEvents().stream().noneMatch(e -> e.startsWith("realtime_subtitle")));
    }

    @Test
    public void tipsBannerShowsTheMeetingNoticePushAndOrdinaryTips() {
        MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        TipsPresenter presenter = screen.getRootViewControl().findPresenter(TipsPresenter.class);
        TextView banner = screen.getRootViewControl().findViewControl(TipsViewControl.class).getBanner();
        assertFalse(presenter.isTipsVisible());

        // A local tip shows its type name, "RECORDING", in the banner, and dismissTips(false)
        // hides the banner again.
        screen.getRootControl().getTipsInfoControl().showTips(VCTipsNormalType.RECORDING);
        assertEquals("RECORDING", banner.getText().toString());
        presenter.dismissTips(false);
        assertEquals(View.GONE, banner.getVisibility());

        // A notice for meeting m2 must leave the banner hidden. The same notice type for m1 shows
        // its key as the banner text, and that notice cannot be dismissed.
        VideoChatNoticeUpdate other = new VideoChatNoticeUpdate();
        other.setMeetingId("m2");
        other.setType(1);
        other.setKey("Other meeting");
        VcSdk.get().push(other);
        assertEquals(View.GONE, banner.getVisibility());
        VideoChatNoticeUpdate notice = new VideoChatNoticeUpdate();
        notice.setMeetingId("m1");
        notice.setType(1);
        notice.setKey("Host muted everyone");
        VcSdk.get().push(notice);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Host muted everyone", banner.getText().toString());
        assertTrue(presenter.isTipsVisible());
        assertFalse(presenter.isTipsDismissible());
    }

    /**
     * Sends one InteractionPushData holding one TEXT message per given text, all from the same
     * user, then idles the main looper so the push is handled before the caller checks any view.
     */
    static void pushChat(String from, String... texts) {
        List<InteractionMessage> messages = new ArrayList<>();
        for (String text : texts) {
            InteractionMessage m = new InteractionMessage();
            m.setType(InteractionMessageType.TEXT);
            m.setFromUserId(from);
            m.setContent(text);
            messages.add(m);
        }
        InteractionPushData data = new InteractionPushData();
        data.setMessages(messages);
        VcSdk.get().push(data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void overlayBadgeCountsChatMessagesClearsWhenTheChatOpensAndItsDownButtonLeavesImmersiveMode() {
        MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        InMeetingImmersedView overlay = screen.getRootViewControl().findViewControl(InMeetingImmersedView.class);
        assertEquals(View.GONE, overlay.findViewById(R.id.function_num_notify_container).getVisibility());
        // Two pushes of one message each must show the badge with "2", so the count adds up across
        // pushes.
        pushChat("u2", "hello");
        pushChat("u2", "anyone?");
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.function_num_notify_container).getVisibility());
        assertEquals("2", ((TextView) overlay.findViewById(R.id.function_num_notify)).getText().toString());

        // Opening chat from the bar clears the badge; after unregisterListeners, a further message
        // leaves the badge hidden, so the overlay no longer counts.
        MeetingDialogsTest.tapBar(screen, FunctionType.CHAT);
        assertEquals(View.GONE, overlay.findViewById(R.id.function_num_notify_container).getVisibility());
        overlay.unregisterListeners();
        pushChat("u2", "late");
        assertEquals(View.GONE, overlay.findViewById(R.id.function_num_notify_container).getVisibility());

        // Hiding the toolbar must show the overlay, and a click on its down button must hide it
        // again.
        screen.getRootControl().getImmersedControl().setToolbarVisible(false);
        assertTrue(screen.getRootControl().getOverlayControl().isShow());
        overlay.findViewById(R.id.immersed_down_container).performClick();
        assertFalse(screen.getRootControl().getOverlayControl().isShow());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void padBarAudioButtonOpensTheRoutePopupAndARowSwitchesTheRoute() {
        MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        PadWebinarLiveBarView bar = (PadWebinarLiveBarView) screen.getRootViewControl().findViewControl(WebinarLiveBottomBarViewControl.class).getCurrentView();
        // The participants label carries the count in brackets, 2 for the fixture meeting.
        assertEquals("Participants (2)", bar.getButton(FunctionType.PARTICIPANTS).getText().toString());
        // The route is set to Speaker first, so picking Bluetooth is a real change.
        MeetingAudioManager.getInstance().switchAudio(new AudioDevice(AudioType.Speaker, null));
        TextView audio = bar.getAudioButton();
        audio.performClick();
        assertTrue(audio.isSelected());
        PopupWindow window = shadowOf(screen.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        RecyclerView list = window.getContentView().findViewById(R.id.vc_pad_audio_list);
        // The popup's list is measured and laid out by hand at 600 × 900, because a RecyclerView
        // creates no view holders before layout, and findViewHolderForAdapterPosition would return
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 600, 900);
        // Row 3 is Bluetooth; tapping it must switch the route, close the popup and clear the
        // audio button's selected state.
        assertEquals("Bluetooth", ((TextView) list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.title_tv)).getText().toString());
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(AudioType.Bluetooth, MeetingAudioManager.getInstance().getType());
        assertFalse(window.isShowing());
        assertFalse(audio.isSelected());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void padBarAudioButtonTappedAgainShowsOnePopup() {
        MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        PadWebinarLiveBarView bar = (PadWebinarLiveBarView) screen.getRootViewControl().findViewControl(WebinarLiveBottomBarViewControl.class).getCurrentView();
        bar.getAudioButton().performClick();
        PopupWindow first = shadowOf(screen.getApplication()).getLatestPopupWindow();
        // A second tap must dismiss the first popup and show a new one, so only one popup is
        // showing at a time.
        bar.getAudioButton().performClick();
        assertFalse(first.isShowing());
        assertTrue(shadowOf(screen.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void transcriptionControlStopsSpeechRefreshesContentAndMutesWithAToast() {
        MeetingSession session = MeetingFixture.join();
        // Transcription is on before the screen opens, so the control starts in the transcribing
        // state.
        session.getComponents().getTranscribeStatusHelper().setStatus(InMeetingData.TranscribeStatusData.Status.TRANSCRIPT_ON);
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        TranscribeStatusControl transcribe = screen.getRootViewControl().findControl(TranscribeStatusControl.class);
        SpeechEngine.get().start("m1");
        // Stopping transcription must stop the speech engine that was started for m1.
        transcribe.stopTranscribing();
        assertFalse(SpeechEngine.get().isRunning("m1"));

        // After the stop, refresh gives the content router TRANSCRIPT_OFF, and reset clears its
        // status to null.
        transcribe.refreshTranscribeContent();
        TranscribeContentRouter content = screen.getRootViewControl().findControl(TranscribeContentRouter.class);
        assertEquals(InMeetingData.TranscribeStatusData.Status.TRANSCRIPT_OFF, content.getStatus());
        transcribe.resetTranscribeContent();
        assertNull(content.getStatus());

        assertFalse(transcribe.isInBreakoutRoom());
        assertFalse(transcribe.isTranscribeShowing());
        // Outside a breakout room and with transcription not showing, muteAudio(true, false,
        // false) must mute the mic and, once the looper runs, show the muted-microphone toast.
        transcribe.muteAudio(true, false, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(session.getParticipantSettings().isMicrophoneMuted());
        assertTrue(ShadowToast.showedToast("Your microphone is muted"));
    }
}
