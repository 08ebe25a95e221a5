/*
 * Robolectric tests that push server data objects through the SDK's single push entry point and
 * check where each one lands: the meeting session's data, the meeting screen's presenters and view
 * controls, or a notice listener when no meeting matches. Most tests join a meeting and open its
 * screen through a shared fixture, push, then drain the main looper before asserting, because the
 * screen-side effects are checked only after queued main-thread work has run. Pushes are matched
 * to a meeting by their meeting id, so an object carrying an unknown id is expected to change
 * nothing in the joined meeting.
 */
package com.ss.android.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ss.android.vc.entity.ByteviewUser;
import com.ss.android.vc.entity.InMeetingUpdateMessage;
import com.ss.android.vc.entity.InteractionPushData;
import com.ss.android.vc.entity.MeetingInfoPushData;
import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.entity.ParticipantType;
import com.ss.android.vc.entity.RtcMessagePushData;
import com.ss.android.vc.entity.VideoChat;
import com.ss.android.vc.entity.VideoChatSettings;
import com.ss.android.vc.entity.rtcnetstatus.PushVCRemoteRtcNetStatus;
import com.ss.android.vc.entity.VideoChatNoticeUpdate;
import com.ss.android.vc.lark.setting.VideoChatSetting;
import com.ss.android.vc.meeting.module.bottombar.webinarlive.MobileWebinarLiveBarView;
import com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveBottomBarViewControl;
import com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveBottomBarPresenter;
import com.ss.android.vc.meeting.module.chat.mvp.ChatDecryptor;
import com.ss.android.vc.meeting.module.lobby.pb.VCManageResult;
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity;
import com.ss.android.vc.meeting.module.multi.fullscreenvideo.mvp.FullScreenVideoViewControl;
import com.ss.android.vc.meeting.module.record.RecordViewControl;
import com.ss.android.vc.meeting.module.tipsinfo.mvp.TipsViewControl;
import com.ss.android.vc.meeting.module.reaction.entity.InteractionMessageType;
import com.ss.android.vc.sdk.VcSdk;
import com.ss.android.vc.usercomponent.UserComponentHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import interaction.InteractionMessage;
import lobby.LobbyPushData;
import meeting.MeetingSession;
import notice.NoticeDispatcher;

@RunWith(RobolectricTestRunner.class)
public class MeetingPushTest {
    /**
     * Builds a lobby push for the given meeting id with exactly one waiting user, u3 on device d3.
     * Tests can then tell whether it was applied by looking for that user or for an empty lobby.
     */
    private static LobbyPushData lobby(String meetingId) {
        LobbyPushData data = new LobbyPushData();
        data.setMeetingId(meetingId);
        data.setLobbyUsers(Collections.singletonList(new ByteviewUser("u3", "d3", ParticipantType.LARK_USER)));
        return data;
    }

    /**
     * Pushes one object of each kind for m1 and checks the combined end state: lobby, topic,
     * participant upsert and removal, in-meeting info, chat setting and admit result. The admit
     * for u3 comes after the lobby push, so the lobby that briefly held u3 is expected to be empty
     * again.
     */
    @Test
    public void pushesChangeTheMeetingTheyName() {
        MeetingSession session = MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        VcSdk sdk = VcSdk.get();
        // push returns true here, which shows that the lobby push was accepted for the joined
        // meeting m1.
        assertTrue(sdk.push(lobby("m1")));
        // Drains queued main-thread work so the bottom-bar presenter has seen the lobby before its
        // counts are read.
        shadowOf(Looper.getMainLooper()).idle();
        WebinarLiveBottomBarPresenter bar = screen.getRootViewControl().findPresenter(WebinarLiveBottomBarPresenter.class);
        // One lobby user, so the presenter's total is 1 and its first entry is u3.
        assertEquals(1, bar.getParticipantTotal());
        assertEquals("u3", bar.getLobbyParticipants().get(0).getUser().getUserId());
        MeetingInfoPushData info = new MeetingInfoPushData();
        info.setMeetingId("m1");
        info.setTopic("Weekly");
        sdk.push(info);
        InMeetingUpdateMessage update = new InMeetingUpdateMessage();
        update.setMeetingId("m1");
        // The upsert adds u3 and the removal drops u2. The later assertions therefore expect u3 at
        // index 1 and a participant count of 2.
        update.setUpsertParticipants(Collections.singletonList(MeetingFixture.participant("u3", "d3")));
        update.setRemovedParticipants(Collections.singletonList(MeetingFixture.participant("u2", "d2")));
        sdk.push(update);
        // The lambda sets only the password, and the assertion below reads it back from the follow
        // model's in-meeting info.
        MeetingFixture.pushInMeetingInfo(changed -> changed.setPassword("1234"));
        // This setting forbids sending messages. The test expects the very same object to reach
        // the screen's setting control, and the flag to show in the video chat's attendee
        // permission.
        VideoChatSetting setting = new VideoChatSetting();
        setting.setAllowSendMessage(false);
        sdk.push(setting);
        // Admitting u3, the only lobby user, is expected to leave the lobby empty.
        VCManageResult admitted = new VCManageResult();
        admitted.setMeetingId("m1");
        admitted.setUserId("u3");
        sdk.push(admitted);
        // A second drain lets the queued work from all the pushes above run before the final
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(session.getMeetingData().getLobbyData().getLobbyParticipants().isEmpty());
        assertEquals("Weekly", session.getMeetingSubject());
        assertEquals("u3", session.getMeetingData().getParticipants().get(1).getId());
        assertEquals(2, session.getMeetingData().getParticipantCount());
        assertEquals("1234", session.getInfoHolder().getFollowModel().getInMeetingInfo().getPassword());
        assertSame(setting, screen.getRootControl().getSettingControl().getVideoChatSetting());
        assertFalse(session.getVideoChat().getVideoChatSettings().getAttendeePermission().getAllowSendMessage());
    }

    /**
     * A lobby push and a notice for meeting "other" are sent while m1 is joined. Neither may touch
     * m1, and only the notice is expected to reach the listener as unhandled.
     */
    @Test
    public void pushForAMeetingThatIsNotThereIsDropped() {
        MeetingSession session = MeetingFixture.join();
        List<VideoChatNoticeUpdate> unhandled = new ArrayList<>();
        NoticeDispatcher.NoticeListener listener = unhandled::add;
        NoticeDispatcher.addListener(listener);
        // The listener is removed in finally, so it stays off the static dispatcher for later
        // tests even if a push throws.
        try {
            VcSdk.get().push(lobby("other"));
            VideoChatNoticeUpdate notice = new VideoChatNoticeUpdate();
            notice.setMeetingId("other");
            notice.setType(2);
            notice.setKey("View_M_RecordingConsentTitle");
            VcSdk.get().push(notice);
        } finally {
            NoticeDispatcher.removeListener(listener);
        }
        assertTrue(session.getMeetingData().getLobbyData().getLobbyParticipants().isEmpty());
        // Exactly one unhandled entry: the notice arrives, but the lobby push for "other" does not
        // go to notice listeners.
        assertEquals(1, unhandled.size());
    }

    @Test
    public void recordingConsentNoticeHidesTheRecordTipsOfItsMeeting() {
        MeetingSession session = MeetingFixture.join();
        RecordViewControl record = MeetingFixture.openMeetingScreen().getRootViewControl().findViewControl(RecordViewControl.class);
        // The test starts from a visible tip, so the GONE check below shows a change made by the
        // push.
        record.updateRecordingState(true, true, null);
        assertEquals(View.VISIBLE, record.getTipView().getVisibility());
        session.getMeetingData().setRecordingNotice("consent");
        VideoChatNoticeUpdate notice = new VideoChatNoticeUpdate();
        notice.setMeetingId("m1");
        notice.setType(2);
        notice.setKey("View_M_RecordingConsentTitle");
        // No looper drain follows, so clearing the stored notice and hiding the tip are both
        // expected to happen within push itself.
        VcSdk.get().push(notice);
        assertNull(session.getMeetingData().getRecordingNotice());
        assertEquals(View.GONE, record.getTipView().getVisibility());
    }

    /**
     * Joins through the SDK directly rather than the fixture, with the E2EE flag set on the
     * meeting settings. It then pushes two encrypted messages, one under the meeting's secret and
     * one under another key.
     */
    @Test
    public void encryptedChatMessagesAreDecryptedWithTheMeetingKeyAndOnlyDecryptedOnesCountOnTheChatBadge() {
        // Clears SDK state from earlier tests before setting the current user and joining m1 with
        // the encrypted setting.
        VcSdk.get().reset();
        UserComponentHelper.setCurrentUser("u1", "d1");
        VideoChat vc = new VideoChat();
        vc.setId("m1");
        vc.setType(VideoChat.Type.MEET);
        vc.setVideoChatSettings(new VideoChatSettings());
        vc.getVideoChatSettings().setE2eeMeeting(true);
        Participant me = MeetingFixture.participant("u1", "d1");
        VcSdk.get().joinMeeting(vc, me.getByteviewUser(), new ArrayList<>(Arrays.asList(me, MeetingFixture.participant("u2", "d2"))));
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        InteractionMessage message = new InteractionMessage();
        message.setType(InteractionMessageType.ENCRYPTED);
        // Encrypted with the secret the SDK holds for m1, so the push should decrypt it in place
        // into a TEXT message reading hi.
        message.setEncryptedContent(new InteractionMessage.EncryptedContent(ChatDecryptor.encrypt("hi", VcSdk.get().getMeetingSecret("m1"))));
        InteractionMessage wrongKey = new InteractionMessage();
        wrongKey.setType(InteractionMessageType.ENCRYPTED);
        // Encrypted under a different key, so decryption is expected to fail and leave this
        // message ENCRYPTED.
        wrongKey.setEncryptedContent(new InteractionMessage.EncryptedContent(ChatDecryptor.encrypt("hi", "other")));
        InteractionPushData data = new InteractionPushData();
        data.setMessages(Arrays.asList(message, wrongKey));
        // The reaction count is set to 4, yet the badge below is expected to read 1: only the one
        // successfully decrypted message counts.
        data.setReactionMsgCount(4);

        VcSdk.get().push(data);
        shadowOf(Looper.getMainLooper()).idle();

        // The push changes the message objects themselves, which is why the originals are checked
        // here.
        assertSame(InteractionMessageType.TEXT, message.getType());
        assertEquals("hi", message.getContent());
        assertSame(InteractionMessageType.ENCRYPTED, wrongKey.getType());
        MobileWebinarLiveBarView bar = (MobileWebinarLiveBarView) screen.getRootViewControl().findViewControl(WebinarLiveBottomBarViewControl.class).getCurrentView();
        assertEquals("1", bar.getChatBadge().getText().toString());
        assertEquals(View.VISIBLE, bar.getChatBadge().getVisibility());
    }

    /**
     * Checks two pushes. An RTC text message shows in the tips banner only for its own meeting,
     * and a remote network-quality push adds or removes a weak-network label on the full-screen
     * tile of the participant it names.
     */
    @Test
    public void rtcMessagesShowInTheTipsBannerAndNetworkStatusOnTheFullScreenTile() {
        MeetingSession session = MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        RtcMessagePushData rtc = new RtcMessagePushData();
        rtc.setMeetingId("m1");
        rtc.setMessage("Host muted everyone");
        VcSdk.get().push(rtc);
        // The same object is reused with meeting id "other". The banner must still show the first
        // message, so this push is expected to be ignored.
        rtc.setMeetingId("other");
        rtc.setMessage("not ours");
        VcSdk.get().push(rtc);
        shadowOf(Looper.getMainLooper()).idle();
        TipsViewControl tips = screen.getRootViewControl().findViewControl(TipsViewControl.class);
        assertEquals("Host muted everyone", tips.getBanner().getText().toString());

        FullScreenVideoViewControl video = screen.getRootViewControl().findViewControl(FullScreenVideoViewControl.class);
        // Opens the full-screen detail for participant index 1. The status push below keys on
        // rtc-u2-d2, which the test expects to be that participant's join id.
        video.showParticipantDetail(session.getMeetingData().getParticipants().get(1), null);
        shadowOf(Looper.getMainLooper()).idle();
        PushVCRemoteRtcNetStatus status = new PushVCRemoteRtcNetStatus();
        // With quality 4 the test expects exactly one view reading Weak network. After the same
        // status object is set to 1 below, it expects none.
        status.getQualityByRtcJoinId().put("rtc-u2-d2", 4);
        VcSdk.get().push(status);
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        screen.getRootViewControl().getContainer().findViewsWithText(found, "Weak network", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());

        status.getQualityByRtcJoinId().put("rtc-u2-d2", 1);
        VcSdk.get().push(status);
        shadowOf(Looper.getMainLooper()).idle();
        // The list is cleared because findViewsWithText appends to the given list rather than
        // replacing its contents.
        found.clear();
        screen.getRootViewControl().getContainer().findViewsWithText(found, "Weak network", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(found.isEmpty());
    }
}
