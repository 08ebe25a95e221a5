/*
 * Tests of the security settings dialog, reached from the Participants dialog through the
 * MeetingDialogsTest helpers; both take the first child of the dialog's root view as the attendee
 * setting block. The first test checks that a pushed setting moves a switch without logging a user
 * click or sending a new permission request. The second walks each switch through the server
 * request, the event log and the reaction control, then shows a settings push and a refused change
 * overriding what the user set.
 */
package com.ss.android.vc.bars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.ss.android.vc.MeetingFixture;
import com.ss.android.vc.common.widget.settingblock.WebinarAudienceSettingBlock;
import com.ss.android.vc.lark.setting.VideoChatSetting;
import com.ss.android.vc.meeting.module.bottombar.function.FunctionItem.FunctionType;
import com.ss.android.vc.meeting.module.joinmeetingauth.SecuritySettingDialog;
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity;
import com.ss.android.vc.meeting.module.reaction.ReactionMeetingControl;
import com.ss.android.vc.net.call.CallRequests;
import com.ss.android.vc.sdk.VcSdk;
import com.ss.android.vc.statistics.event.MeetingEventRepo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import meeting.MeetingSession;

/** The security settings dialog holds the webinar attendee permissions: each switch goes to the server, whose answer the switches show. */
@RunWith(RobolectricTestRunner.class)
public class SecuritySettingTest {
    @Test
    public void aPushedReactionSettingRecordsNoClick() {
        MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        MeetingDialogsTest.tapBar(screen, FunctionType.PARTICIPANTS);
        MeetingDialogsTest.tapRow("Security settings");
        // The attendee block is the first child of the dialog's root view; the casts throw if that
        // layout changes.
        WebinarAudienceSettingBlock block = (WebinarAudienceSettingBlock) ((ViewGroup) ((SecuritySettingDialog) ShadowDialog.getLatestDialog()).getRootView()).getChildAt(0);
        // The permission last sent for m1 is held so the assertSame below proves no new request
        // replaced it.
        CallRequests.AttendeePermission sent = CallRequests.attendeePermission("m1");

        VideoChatSetting setting = new VideoChatSetting();
        setting.setAllowSendReaction(false);
        VcSdk.get().push(setting);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(block.isSendReactionChecked());
        // The event log has no send_reaction_permission entry, so the pushed value is not counted
        // as a click.
        assertFalse(screen.getRootControl().getMeetingFacade().getEventRepo().getEvents().toString().contains("send_reaction_permission"));
        assertSame(sent, CallRequests.attendeePermission("m1"));
    }

    @Test
    public void attendeeSwitchesReachTheServerAndShowItsAnswer() {
        MeetingSession session = MeetingFixture.join();
        ByteRTCMeetingActivity screen = MeetingFixture.openMeetingScreen();
        MeetingDialogsTest.tapBar(screen, FunctionType.PARTICIPANTS);
        MeetingDialogsTest.tapRow("Security settings");
        SecuritySettingDialog dialog = (SecuritySettingDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebinarAudienceSettingBlock block = (WebinarAudienceSettingBlock) ((ViewGroup) dialog.getRootView()).getChildAt(0);
        assertEquals("Attendees can", block.getMHeader().getText().toString());
        // Both attendee permissions start allowed.
        assertTrue(block.isSendMsgChecked());
        assertTrue(block.isSendReactionChecked());

        // Turning chat off sends a permission with chat false and reaction still true, and logs
        // the event as name, new value and source joined by bars:
        // "send_message_permission|false|tool_bar".
        block.getMSendMsgContent().getSwitch().setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(CallRequests.attendeePermission("m1").getChat());
        assertTrue(CallRequests.attendeePermission("m1").getReaction());
        MeetingEventRepo repo = screen.getRootControl().getMeetingFacade().getEventRepo();
        assertTrue(repo.getEvents().contains("send_message_permission|false|tool_bar"));

        block.getMSendReactionContent().getSwitch().setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();
        // The reaction switch reaches the meeting's ReactionMeetingControl, which then forbids
        // reactions.
        assertFalse(screen.getRootControl().find(ReactionMeetingControl.class).isReactionAllowed());
        // Back on: the switch's state differs from the server's again, so the request goes out.
        block.getMSendMsgContent().getSwitch().setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CallRequests.attendeePermission("m1").getChat());

        // The server's own setting push moves the switches.
        VideoChatSetting setting = new VideoChatSetting();
        // Only allowSendMessage is set on this push, yet the reaction switch, turned off above,
        // reads checked again afterwards, so the switches follow the pushed setting over the
        // user's last taps.
        setting.setAllowSendMessage(false);
        VcSdk.get().push(setting);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(block.isSendMsgChecked());
        assertTrue(block.isSendReactionChecked());

        // A meeting the server no longer holds refuses the change: both switches go back to the server's state.
        VcSdk.get().leaveMeeting("m1");
        block.getMSendMsgContent().getSwitch().setChecked(true);
        // No looper drain comes first: the switch is already back off when setChecked returns.
        assertFalse(block.isSendMsgChecked());
        assertTrue(block.isSendReactionChecked());
    }
}
