/*
 * Robolectric tests of per-user component contexts. Each test switches the Passport user and loads
 * that session's context through ComponentLoader and PassportAccessor's user container. The tests
 * check that the context is created, the current user id, the tenant suffix on names, and
 * EventTracker join events. EventTracker's list is shared, so events are counted from the size
 * taken before the action. The last test joins a meeting owned by a background account and expects
 * the screen to switch to that account.
 */
package com.ss.android.vc.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ss.android.lark.passport.signinsdk_api.account.User;
import com.ss.android.lark.passportc.api.Passport;
import com.ss.android.lark.passportc.entity.UserSession;
import com.ss.android.lark.passportc.internal.PassportAccessor;
import com.ss.android.vc.usercomponent.CrossTenantJoinStatistics;
import com.ss.android.vc.usercomponent.UserComponentHelper;
import com.ss.android.vc.usercomponent.UserComponentUtils;
import com.ss.android.vc.usercomponent.VcUserComponentContext;

import android.widget.TextView;

import com.ss.android.vc.MeetingFixture;
import com.ss.android.vc.entity.ByteviewUser;
import com.ss.android.vc.entity.ParticipantType;
import com.ss.android.vc.entity.VideoChat;
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity;
import com.ss.android.vc.sdk.VcSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import loader.ComponentLoader;
import passportuser.PassportUser;
import tracker.EventTracker;
import usercontext.UserComponentContext;

@RunWith(RobolectricTestRunner.class)
public class UserComponentTest {
    /**
     * The cast assumes the loader hands back a VcUserComponentContext for UserComponentContext.
     */
    private static VcUserComponentContext contextOf(UserSession session) {
        return (VcUserComponentContext) ComponentLoader.load(new PassportAccessor().userContainer(session), UserComponentContext.class);
    }

    @Test
    public void switchingUsersBringsUpTheNewUsersComponents() {
        UserSession s7 = new UserSession("u7", "s7");
        UserSession s8 = new UserSession("u8", "s8");
        Passport.getInstance().switchTo(new PassportUser(new User("u7", "T1", null), s7));
        // After each switch, the new session's context is created and UserComponentHelper reports
        // the new user id.
        assertTrue(contextOf(s7).isCreated());
        assertEquals("u7", UserComponentHelper.getUserId());

        Passport.getInstance().switchTo(new PassportUser(new User("u8", null, null), s8));
        assertTrue(contextOf(s8).isCreated());
        assertEquals("u8", UserComponentHelper.getUserId());

        // Names carry the tenant only for a multi-tenant user.
        assertEquals("Host - T1", UserComponentUtils.appendTenantName(contextOf(s7), "Host"));
        // u8's user has no tenant name, so "Guest" comes back unchanged.
        assertEquals("Guest", UserComponentUtils.appendTenantName(contextOf(s8), "Guest"));
        // A null name stays null rather than gaining a suffix.
        assertEquals(null, UserComponentUtils.appendTenantName(contextOf(s7), null));
    }

    @Test
    public void crossTenantJoinReportsOneEventPerResult() {
        UserSession s9 = new UserSession("u9", "s9");
        Passport.getInstance().switchTo(new PassportUser(new User("u9", "T9", null), s9));
        int before = EventTracker.events().size();
        // Two reports are made: reportJoinResult(false) with the flag true, and
        // reportJoinSuccess(false) with the flag false. Together they add one event, which carries
        // call_type 1, action 2 and user u9.
        new CrossTenantJoinStatistics("m1", true).reportJoinResult(contextOf(s9), false);
        new CrossTenantJoinStatistics("m1", false).reportJoinSuccess(contextOf(s9), false);
        List<EventTracker.Event> events = EventTracker.events();
        assertEquals(before + 1, events.size());
        EventTracker.Event e = events.get(events.size() - 1);
        assertEquals("vc_multiuser_join_meeting", e.getName());
        assertEquals("u9", e.getUserId());
        assertEquals(1, e.getParams().optInt("call_type"));
        assertEquals(2, e.getParams().optInt("action"));
    }

    @Test
    public void theMeetingEntryJoinsAnotherAccountsMeetingAsThatAccount() {
        // Clears VcSdk state from earlier tests before joining m5.
        VcSdk.get().reset();
        UserSession s5 = new UserSession("u5", "s5");
        Passport.getInstance().switchTo(new PassportUser(new User("u5", "T5", null), s5));
        // u5 is switched in and then u6, so u5's account is in the background when its meeting is
        // joined.
        Passport.getInstance().switchTo(new PassportUser(new User("u6", null, null), new UserSession("u6", "s6")));
        assertEquals("u6", UserComponentHelper.getUserId());
        VideoChat vc = new VideoChat();
        vc.setId("m5");
        vc.setType(VideoChat.Type.MEET);
        ByteviewUser u5 = new ByteviewUser("u5", "d5", ParticipantType.LARK_USER);
        vc.setMeetingOwner(u5);
        VcSdk.get().joinMeeting(vc, u5, new ArrayList<>(Collections.singletonList(MeetingFixture.participant("u5", "d5"))));
        int before = EventTracker.events().size();

        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        // Opening the screen switches Passport to the meeting's account, u5.
        assertEquals("u5", Passport.getInstance().getUserId());
        // The title is the meeting id plus the owner's tenant, "m5 - T5", and one join event with
        // action 1 is logged for u5.
        assertEquals("m5 - T5", ((TextView) screen.getRootControl().getTopBar().getTitleView()).getText().toString());
        assertEquals(before + 1, EventTracker.events().size());
        EventTracker.Event e = EventTracker.events().get(before);
        assertEquals("vc_multiuser_join_meeting", e.getName());
        assertEquals("u5", e.getUserId());
        assertEquals(1, e.getParams().optInt("action"));
        com.ss.android.vc.entity.MeetingInfoPushData topic = new com.ss.android.vc.entity.MeetingInfoPushData();
        topic.setMeetingId("m5");
        topic.setTopic("Weekly");
        // The topic push replaces the id in the title and keeps the tenant suffix: "Weekly - T5".
        VcSdk.get().push(topic);
        assertEquals("Weekly - T5", ((TextView) screen.getRootControl().getTopBar().getTitleView()).getText().toString());
    }
}
