/*
 * Base of a module's view control: sits in the meeting screen's container, gets its presenter
 * as view dependency when the presenter is made, builds its views once, and follows the screen's
 * start and resume. Java, so Kotlin callers may use both the property and the getter forms.
 */
package com.ss.android.vc.meeting.module.mvp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.vc.common.utils.DisplayUtils;

import meetinghost.MeetingViewHost;

public abstract class MeetingView<VD extends MeetingMvpView> {
    private final ViewGroup container;
    private final MeetingViewHost meetingViewHost;
    private VD viewDependency;
    private boolean viewCreated;

    public MeetingView(ViewGroup container, MeetingViewHost meetingViewHost) {
        this.container = container;
        this.meetingViewHost = meetingViewHost;
    }

    public ViewGroup getContainer() { return container; }
    public MeetingViewHost getMeetingViewHost() { return meetingViewHost; }
    public VD getViewDependency() { return viewDependency; }
    public void setViewDependency(VD dependency) { viewDependency = dependency; }

    /** The activity the container (or the host's root view) sits in. */
    public Activity getActivity() {
        View anchor = container != null ? container : (meetingViewHost != null ? meetingViewHost.getRootView() : null);
        return anchor == null ? null : DisplayUtils.getActivity(anchor.getContext());
    }

    /** Called by the presenter's constructor with itself. */
    @SuppressWarnings("unchecked")
    public void attachPresenter(Object presenter) {
        viewDependency = presenter instanceof MeetingMvpView ? (VD) presenter : null;
        onPresenterCreate();
    }

    public void onPresenterCreate() {
    }

    public void initViewOnce() {
        if (viewCreated) return;
        viewCreated = true;
        initViewOnceImpl();
    }

    protected void initViewOnceImpl() {
    }

    private boolean landscape;
    private boolean destroyed;

    public void onOrientation(boolean isLandscape, boolean isRotate) {
        landscape = isLandscape;
    }

    public boolean isLandscape() { return landscape; }

    /** Active until destroyed. */
    public boolean isViewActive() { return !destroyed; }

    public void onDestroy() { destroyed = true; }

    public void onLayoutImmersed(com.ss.android.vc.framework.ui.immersed.ImmersedComposer immersedComposer) {
    }

    public void onStart() {
    }

    public void onResume() {
    }
}
