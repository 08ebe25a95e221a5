package com.ss.android.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ss.android.vc.entity.ByteviewUser;
import com.ss.android.vc.entity.InMeetingChangedInfo;
import com.ss.android.vc.entity.InMeetingUpdateMessage;
import com.ss.android.vc.entity.InteractionPushData;
import com.ss.android.vc.entity.MeetingInfoPushData;
import com.ss.android.vc.entity.ParticipantType;
import com.ss.android.vc.entity.VideoChatInMeetingInfo;
import com.ss.android.vc.entity.VideoChatNoticeUpdate;
import com.ss.android.vc.lark.setting.VideoChatSetting;
import com.ss.android.vc.meeting.module.chat.mvp.ChatDecryptor;
import com.ss.android.vc.meeting.module.reaction.entity.InteractionMessageType;
import com.ss.android.vc.sdk.VcSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import interaction.InteractionMessage;
import lobby.LobbyPushData;
import meeting.MeetingModules;
import meeting.MeetingSession;
import notice.NoticeDispatcher;

@RunWith(RobolectricTestRunner.class)
public class MeetingPushTest {
    private static LobbyPushData lobby(String meetingId) {
        LobbyPushData data = new LobbyPushData();
        data.setMeetingId(meetingId);
        data.setLobbyUsers(Collections.singletonList(new ByteviewUser("u3", "d3", ParticipantType.LARK_USER)));
        return data;
    }

    @Test
    public void pushesChangeTheMeetingTheyName() {
        MeetingSession session = MeetingFixture.join();
        VcSdk sdk = VcSdk.get();
        assertTrue(sdk.push(lobby("m1")));
        MeetingInfoPushData info = new MeetingInfoPushData();
        info.setMeetingId("m1");
        info.setTopic("Weekly");
        sdk.push(info);
        InMeetingUpdateMessage update = new InMeetingUpdateMessage();
        update.setMeetingId("m1");
        update.setUpsertParticipants(Collections.singletonList(MeetingFixture.participant("u3", "d3")));
        update.setRemovedParticipants(Collections.singletonList(MeetingFixture.participant("u2", "d2")));
        sdk.push(update);
        InMeetingChangedInfo changed = new InMeetingChangedInfo();
        changed.setInMeetingInfo(new VideoChatInMeetingInfo());
        changed.getInMeetingInfo().setPassword("1234");
        sdk.push(changed);
        List<String> settings = new ArrayList<>();
        session.getModules().settingControl = s -> settings.add("general " + s.isAllowSendMessage());
        sdk.push(new VideoChatSetting());

        assertEquals(1, session.getMeetingData().getLobbyData().getLobbyUsers().size());
        assertEquals("Weekly", session.getMeetingSubject());
        assertEquals("u3", session.getMeetingData().getParticipants().get(1).getId());
        assertEquals(2, session.getMeetingData().getParticipantCount());
        assertEquals("1234", session.getInfoHolder().getFollowModel().getInMeetingInfo().getPassword());
        assertEquals(Collections.singletonList("general true"), settings);
    }

    @Test
    public void pushForAMeetingThatIsNotThereIsDropped() {
        MeetingSession session = MeetingFixture.join();
        List<VideoChatNoticeUpdate> unhandled = new ArrayList<>();
        NoticeDispatcher.NoticeListener listener = unhandled::add;
        NoticeDispatcher.addListener(listener);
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
        assertTrue(session.getMeetingData().getLobbyData().getLobbyUsers().isEmpty());
        assertEquals(1, unhandled.size());
    }

    @Test
    public void recordingConsentNoticeHidesTheRecordTipsOfItsMeeting() {
        MeetingSession session = MeetingFixture.join();
        session.getMeetingData().setRecordingNotice("consent");
        List<String> hidden = new ArrayList<>();
        session.setRecordTipsControl(() -> hidden.add("hidden"));
        VideoChatNoticeUpdate notice = new VideoChatNoticeUpdate();
        notice.setMeetingId("m1");
        notice.setType(2);
        notice.setKey("View_M_RecordingConsentTitle");
        VcSdk.get().push(notice);
        assertNull(session.getMeetingData().getRecordingNotice());
        assertEquals(1, hidden.size());
    }

    @Test
    public void encryptedInteractionMessagesReachReactionsAndChatAsText() {
        MeetingSession session = MeetingFixture.join();
        session.getSecuritySetting().setEncryptedMeeting(true);
        session.getModules().encryptInfo = new MeetingModules.EncryptInfo(MeetingModules.EncryptInfo.Algorithm.AES_256_GCM, "secret");
        List<String> seen = new ArrayList<>();
        session.getModules().reactionControl = new MeetingModules.ReactionControl() {
            @Override
            public void showMessages(List<InteractionMessage> messages, String meetingId) {
                seen.add("reaction " + meetingId + " " + messages.get(0).getType() + " " + messages.get(0).getContent());
            }

            @Override
            public void setReactionMsgCount(int count) {
                seen.add("count " + count);
            }

            @Override
            public void applySetting(VideoChatSetting setting) {
            }
        };
        session.getModules().chatPresenter = (messages, expired) -> seen.add("chat " + messages.get(0).getContent() + " " + expired);
        InteractionMessage message = new InteractionMessage();
        message.setType(InteractionMessageType.ENCRYPTED);
        message.setEncryptedContent(new InteractionMessage.EncryptedContent(ChatDecryptor.encrypt("hi", "secret")));
        InteractionPushData data = new InteractionPushData();
        data.setMessages(Collections.singletonList(message));
        data.setExpiredPosition(7);
        data.setReactionMsgCount(4);

        VcSdk.get().push(data);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, seen.size());
        assertTrue(seen.contains("count 4"));
        assertTrue(seen.contains("reaction m1 TEXT hi"));
        assertTrue(seen.contains("chat hi 7"));
        assertSame(InteractionMessageType.TEXT, message.getType());
    }
}
