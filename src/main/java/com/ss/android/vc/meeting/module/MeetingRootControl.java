/*
 * The meeting screen's root: holds the meeting facade, the session and the screen, keeps the
 * module parts by class, and creates the modules the screen shows.
 */
package com.ss.android.vc.meeting.module;

import android.app.Activity;
import android.view.View;

import com.ss.android.vc.entity.ParticipantMeetingRole;
import com.ss.android.vc.entity.follow.FollowInfo;
import com.ss.android.vc.entity.whiteboard.WhiteboardInfo;
import com.ss.android.vc.meeting.module.audiovideo.AudioVideoViewControl;
import com.ss.android.vc.meeting.module.breakoutroom.IBreakoutRoomControl;
import com.ss.android.vc.meeting.module.audiovideo.MeetingAudioVideoDependency;
import com.ss.android.vc.meeting.module.hostsharescreen.HostShareScreenViewControl;
import com.ss.android.vc.meeting.module.multi.MultiMeetingViewHost;
import com.ss.android.vc.meeting.module.mvp.MeetingView;
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.meetingdetails.MeetingDetailsControl;
import app.meetingdetails.MeetingDetailsPresenter;
import app.meetingdetails.MeetingDetailsRouter;
import app.meetingdetails.MeetingDetailsView;
import app.meetingdetails.MeetingDetailsViewControl;
import meeting.MeetingSession;
import stream.StreamControl;

public class MeetingRootControl {
    /** A top bar: its title view and hiding it. */
    public interface TitleBar {
        View getTitleView();

        void hideTopBar();
    }

    public interface FloatingWindowControl {
        Boolean showFloatingWindow(Activity activity, long delayTime);
    }

    public interface FollowInfoSource {
        FollowInfo getFollowInfo();
    }

    /** What the local user may do in the meeting: vote, and publish votes. */
    public interface MeetingPermission {
        boolean canVote();

        boolean canPublishVote();
    }

    public interface WhiteboardInfoSource {
        WhiteboardInfo getWhiteboardInfo();
    }

    private final MeetingSession session;
    private final Activity activity;
    private final MeetingFacade meetingFacade;
    private final Map<Class<?>, Object> parts = new LinkedHashMap<>();
    private TitleBar webinarLiveTopBar;
    private final List<MeetingView<?>> meetingViews = new ArrayList<>();

    public MeetingRootControl(MeetingSession session, Activity activity, MeetingFacade meetingFacade) {
        this.session = session;
        this.activity = activity;
        this.meetingFacade = meetingFacade;
    }

    public <T> void register(Class<T> cls, T part) {
        parts.put(cls, part);
    }

    public <T> T find(Class<T> cls) {
        return cls.cast(parts.get(cls));
    }

    /** Creates the meeting details module over the view control's container. */
    public void createModules(VcRootViewControl rootViewControl) {
        MeetingDetailsControl control = new MeetingDetailsControl(meetingFacade, new MeetingDetailsRouter(this));
        MeetingDetailsView view = new MeetingDetailsView(rootViewControl.getContainer());
        MeetingDetailsViewControl router = new MeetingDetailsViewControl(this, rootViewControl);
        MeetingDetailsPresenter presenter = new MeetingDetailsPresenter(rootViewControl.getContainer(), control, view, router);
        view.setDelegate(presenter);
        register(MeetingDetailsControl.class, control);
        rootViewControl.register(MeetingDetailsPresenter.class, presenter);
        rootViewControl.register(MeetingDetailsView.class, view);
        rootViewControl.register(MeetingDetailsViewControl.class, router);
        createMeetingModules(rootViewControl);
    }

    /** The in-meeting modules (share prompt, ...) over the screen's container. */
    private void createMeetingModules(VcRootViewControl rootViewControl) {
        register(MeetingPermission.class, new MeetingPermission() {
            @Override
            public boolean canVote() { return session.getMeetingRole() != ParticipantMeetingRole.WEBINAR_ATTENDEE || !session.isViewerMode(); }

            @Override
            public boolean canPublishVote() {
                ParticipantMeetingRole role = session.getMeetingRole();
                return role == ParticipantMeetingRole.HOST || role == ParticipantMeetingRole.CO_HOST;
            }
        });
        rootViewControl.register(HostShareScreenViewControl.class, new HostShareScreenViewControl(rootViewControl.getContainer()));
        AudioVideoViewControl audioVideo = new AudioVideoViewControl(rootViewControl.getContainer(), new MultiMeetingViewHost(rootViewControl.getContainer()));
        audioVideo.setViewDependency(new MeetingAudioVideoDependency(session));
        rootViewControl.register(AudioVideoViewControl.class, audioVideo);
        meetingViews.add(audioVideo);
    }

    /** The screen started: the module views follow. */
    public void onScreenStart() {
        for (MeetingView<?> v : meetingViews) v.onStart();
    }

    /** The screen resumed: the module views follow. */
    public void onScreenResume() {
        for (MeetingView<?> v : meetingViews) v.onResume();
    }

    public MeetingSession getSession() { return session; }
    public Activity getActivity() { return activity; }
    public MeetingFacade getMeetingFacade() { return meetingFacade; }
    public StreamControl getStreamControl() { return session.getStreamControl(); }
    public TitleBar getTopBar() { return find(TitleBar.class); }
    public TitleBar getWebinarLiveTopBar() { return webinarLiveTopBar; }
    public FloatingWindowControl getFloatingWindowControl() { return find(FloatingWindowControl.class); }
    public FloatingWindowControl getFloatWindowControl() { return getFloatingWindowControl(); }
    public FollowInfoSource getFollowView() { return find(FollowInfoSource.class); }
    public WhiteboardInfoSource getWhiteboardContract() { return find(WhiteboardInfoSource.class); }
    public IBreakoutRoomControl getBreakoutRoomControl() { return session.getComponents().getBreakoutRoomControl(); }
    public MeetingPermission getMeetingPermission() { return find(MeetingPermission.class); }
    public MeetingDetailsControl getMeetingDetailsControl() { return find(MeetingDetailsControl.class); }

    public void setWebinarLiveTopBar(TitleBar bar) { webinarLiveTopBar = bar; }
}
