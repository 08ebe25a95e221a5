/*
 * The meeting screen's root: holds the meeting facade, the session and the screen, keeps the
 * module parts by class, and creates the modules the screen shows.
 */
package com.ss.android.vc.meeting.module;

import android.app.Activity;
import android.view.View;

import com.ss.android.vc.entity.follow.FollowInfo;
import com.ss.android.vc.entity.whiteboard.WhiteboardInfo;
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade;

import java.util.LinkedHashMap;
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

    public interface WhiteboardInfoSource {
        WhiteboardInfo getWhiteboardInfo();
    }

    private final MeetingSession session;
    private final Activity activity;
    private final MeetingFacade meetingFacade;
    private final Map<Class<?>, Object> parts = new LinkedHashMap<>();
    private TitleBar webinarLiveTopBar;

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
    public MeetingDetailsControl getMeetingDetailsControl() { return find(MeetingDetailsControl.class); }

    public void setWebinarLiveTopBar(TitleBar bar) { webinarLiveTopBar = bar; }
}
