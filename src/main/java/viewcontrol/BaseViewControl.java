/*
 * Base of a view control that swaps between a phone view and a pad view: it inflates the one
 * the device wants, keeps the current and last view, and holds the presenter as view dependency.
 */
package viewcontrol;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.vc.common.utils.DeviceUtils;
import com.ss.android.vc.common.utils.DisplayUtils;

import meetinghost.MeetingViewHost;

public abstract class BaseViewControl<V, P> {
    private final ViewGroup container;
    private final MeetingViewHost meetingViewHost;
    private P viewDependency;
    private V currentView;
    private V lastView;

    public BaseViewControl(ViewGroup container, MeetingViewHost meetingViewHost) {
        this.container = container;
        this.meetingViewHost = meetingViewHost;
    }

    public ViewGroup getContainer() { return container; }
    public MeetingViewHost getMeetingViewHost() { return meetingViewHost; }
    public P getViewDependency() { return viewDependency; }
    public void setViewDependency(P dependency) { viewDependency = dependency; }
    public V getCurrentView() { return currentView; }
    public V getLastView() { return lastView; }

    /** The container the views sit in. */
    public View getContainerView() { return container; }

    /** The activity the container (or the host's root view) sits in. */
    public Activity getActivity() {
        View anchor = container != null ? container : (meetingViewHost != null ? meetingViewHost.getRootView() : null);
        return anchor == null ? null : DisplayUtils.getActivity(anchor.getContext());
    }

    /** Called with the presenter when it is made. */
    @SuppressWarnings("unchecked")
    public void attachPresenter(Object presenter) {
        viewDependency = (P) presenter;
        onPresenterCreate();
    }

    /** Inflates the view for this device, makes it current and tells onViewChanged. */
    public void setupView() {
        V view = DeviceUtils.isPad() ? inflatePadView() : inflateMobileView();
        if (view == null) return;
        lastView = currentView;
        currentView = view;
        initCurrentView(view);
        onViewChanged(lastView, view);
    }

    protected abstract V inflateMobileView();

    protected abstract V inflatePadView();

    protected abstract void initCurrentView(V currentView);

    public void onViewChanged(V lastView, V currentView) {
    }

    public void onPresenterCreate() {
    }

    public void onOrientation(boolean isLandscape, boolean isRotate) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
