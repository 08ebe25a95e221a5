/*
 * The in-meeting screen: opens the meeting named by the "meeting_id" extra (or the current one),
 * sets up the per-meeting service and the root controls, and shows the top bar whose title (with the
 * account's tenant when it has several) opens the meeting details. From its opening until its meeting (and
 * any other meeting whose screen opened) has left the meeting manager, the meeting holds the microphone and camera.
 */
package com.ss.android.vc.meeting.module.multi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.lark.base.fragment.BaseFragmentActivity;
import com.ss.android.vc.meeting.framework.manager.MeetingManager;
import com.ss.android.vc.meeting.module.MeetingRootControl;
import com.ss.android.vc.meeting.module.VcRootViewControl;
import com.ss.android.vc.meeting.module.mvptemp.MeetingService;
import com.ss.android.vc.usercomponent.UserComponentHelper;
import com.ss.android.vc.usercomponent.UserComponentUtils;
import com.ss.android.vc.usercomponent.VcUserComponentContext;

import meeting.MeetingBase;
import meeting.MeetingSession;

public class ByteRTCMeetingActivity extends BaseFragmentActivity {
    public static final String EXTRA_MEETING_ID = "meeting_id";
    /** The meetings whose screens took the microphone and camera; these go back once none of them is left in the meeting manager (a closed screen keeps them). */
    private static final java.util.Set<MeetingBase> HOLDERS = new java.util.HashSet<>();
    private static final meetingobserver.MeetingSizeListener RELEASE_MEDIA = meetings -> {
        if (HOLDERS.retainAll(meetings) && HOLDERS.isEmpty()) media.control.MeetingMediaController.INSTANCE.release();
    };

    private MeetingService meetingService;
    private MeetingRootControl rootControl;
    private VcRootViewControl rootViewControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String meetingId = getIntent().getStringExtra(EXTRA_MEETING_ID);
        MeetingBase meeting = meetingId != null
                ? MeetingManager.getInstance().findMeeting(UserComponentHelper.getUserId(), meetingId)
                : MeetingManager.getInstance().getCurrentMeeting();
        if (!(meeting instanceof MeetingSession)) {
            finish();
            return;
        }
        MeetingSession session = (MeetingSession) meeting;
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        final TextView title = new TextView(this);
        title.setText(titleOf(session, session.getMeetingSubject()));
        title.setPadding(24, 24, 24, 24);
        page.addView(title);
        FrameLayout container = new FrameLayout(this);
        page.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(page);

        meetingService = new MeetingService(session);
        meetingService.registerHandlers();
        rootControl = new MeetingRootControl(session, this, meetingService);
        session.setRootControl(rootControl);
        rootControl.register(MeetingRootControl.TitleBar.class, new MeetingRootControl.TitleBar() {
            @Override
            public View getTitleView() { return title; }

            @Override
            public void hideTopBar() { title.setVisibility(View.GONE); }
        });
        rootViewControl = new VcRootViewControl(container, rootControl);
        rootControl.createModules(rootViewControl);
        media.control.MeetingMediaController.INSTANCE.occupy(false);
        HOLDERS.add(session);
        MeetingManager.getInstance().addListener(RELEASE_MEDIA);
        title.setOnClickListener(v -> rootControl.getMeetingDetailsControl().onDetailsShown());
    }

    /** The title for a topic (the meeting's id when it has none), with the account's tenant when it has several. */
    public static String titleOf(MeetingSession session, String topic) {
        return UserComponentUtils.appendTenantName(VcUserComponentContext.of(session.userContext().getUserId()), topic != null ? topic : session.getMeetingId());
    }

    public MeetingRootControl getRootControl() { return rootControl; }
    public VcRootViewControl getRootViewControl() { return rootViewControl; }
    public MeetingService getMeetingService() { return meetingService; }

    @Override
    protected void onStart() {
        super.onStart();
        if (rootControl != null) rootControl.onScreenStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (rootControl != null) rootControl.onScreenResume();
    }

    /** The screen turned (the screen keeps itself over orientation changes): the grid and the received share follow. */
    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (rootViewControl == null) return;
        rootViewControl.findPresenter(com.ss.android.vc.meeting.module.gridcontent.GridContentPresenter.class).onConfigurationChanged(newConfig);
        rootViewControl.findViewControl(com.ss.android.vc.meeting.module.receivescreen.ReceiveScreenEmbedModule.class)
                .onOrientation(newConfig.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        com.ss.android.vc.common.utils.PermissionUtils.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        if (meetingService != null) meetingService.onDestroy();
        if (rootControl != null) rootControl.onScreenDestroy();
        if (rootControl != null && rootControl.getSession().getRootControl() == rootControl) rootControl.getSession().setRootControl(null);
        super.onDestroy();
    }

    /** The screen's helpers that callers reach as ByteRTCMeetingActivity.Companion. */
    public static final class Companion {
        private Companion() {
        }

        /** Shares the meeting's link through the system share sheet. */
        public static void shareMeetingLink(MeetingSession session) {
            String link = session.getMeetingLink() != null ? session.getMeetingLink() : session.getMeetingId();
            android.content.Intent send = new android.content.Intent(android.content.Intent.ACTION_SEND)
                    .setType("text/plain").putExtra(android.content.Intent.EXTRA_TEXT, link)
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            com.ss.android.lark.utils.LarkContext.getApplication().startActivity(android.content.Intent.createChooser(send, null)
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
