package com.ss.android.vc;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.ss.android.lark.main.app.MainActivity;
import com.ss.android.vc.entity.ByteviewUser;
import com.ss.android.vc.entity.InMeetingChangedInfo;
import com.ss.android.vc.entity.InMeetingData;
import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.entity.ParticipantType;
import com.ss.android.vc.entity.VideoChat;
import com.ss.android.vc.entity.VideoChatInMeetingInfo;
import com.ss.android.vc.entity.whiteboard.WhiteboardInfo;
import com.ss.android.vc.meeting.module.bottombar.function.FunctionItem.FunctionType;
import com.ss.android.vc.meeting.module.bottombar.webinarlive.MobileWebinarLiveBarView;
import com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveBottomBarViewControl;
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity;
import com.ss.android.vc.sdk.VcSdk;
import com.ss.android.vc.usercomponent.UserComponentHelper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Consumer;

import meeting.MeetingSession;

/** Joins the local user u1 (device d1) to meeting m1 with u2 through the SDK stand-in, and opens the meeting screen the way a user does. */
public final class MeetingFixture {
    private MeetingFixture() {
    }

    public static Participant participant(String id, String device) {
        return new Participant(id, device, ParticipantType.LARK_USER);
    }

    public static MeetingSession join() {
        VcSdk.get().reset();
        UserComponentHelper.setCurrentUser("u1", "d1");
        VideoChat vc = new VideoChat();
        vc.setId("m1");
        vc.setType(VideoChat.Type.MEET);
        vc.setMeetingOwner(new ByteviewUser("u1", "d1", ParticipantType.LARK_USER));
        Participant me = participant("u1", "d1");
        me.getParticipantSettings().setInMeetingName("Alice");
        return VcSdk.get().joinMeeting(vc, me.getByteviewUser(), new ArrayList<>(Arrays.asList(me, participant("u2", "d2"))));
    }

    public static ByteRTCMeetingActivity openMeetingScreen() {
        return openMeetingScreenController().get();
    }

    /** As {@link #openMeetingScreen()}, for a test that drives the screen's lifecycle afterwards. */
    public static ActivityController<ByteRTCMeetingActivity> openMeetingScreenController() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, "Meeting", View.FIND_VIEWS_WITH_TEXT);
        for (View button : found) if (((Button) button).getText().toString().equals("Meeting")) button.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        ActivityController<ByteRTCMeetingActivity> screen = Robolectric.buildActivity(ByteRTCMeetingActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The label the meeting screen's bottom bar shows now on the button of the given type. */
    public static String barButtonText(ByteRTCMeetingActivity screen, FunctionType type) {
        WebinarLiveBottomBarViewControl bar = screen.getRootViewControl().findViewControl(WebinarLiveBottomBarViewControl.class);
        return ((MobileWebinarLiveBarView) bar.getCurrentView()).getButton(type).getText().toString();
    }

    /** The backend pushes meeting m1's in-meeting info with the given whiteboard and screen share (either may be null). */
    public static void pushShare(WhiteboardInfo whiteboard, InMeetingData.ScreenSharedData screenShare) {
        pushInMeetingInfo(info -> {
            info.setWhiteboardInfo(whiteboard);
            info.setScreenSharedData(screenShare);
        });
    }

    /** The backend pushes meeting m1's in-meeting info, as {@code fill} sets it. */
    public static void pushInMeetingInfo(Consumer<VideoChatInMeetingInfo> fill) {
        VideoChatInMeetingInfo info = new VideoChatInMeetingInfo();
        fill.accept(info);
        InMeetingChangedInfo changed = new InMeetingChangedInfo();
        changed.setMeetingId("m1");
        changed.setInMeetingInfo(info);
        VcSdk.get().push(changed);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
