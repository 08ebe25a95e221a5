/*
 * A meeting dialog over an activity, for a view and its view dependency: setupDialog builds its
 * content from the subclass's createView, and dismiss, cancel and the content's attach reach it.
 */
package com.ss.android.vc.meeting.basedialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseDialog<V, D> extends Dialog implements View.OnAttachStateChangeListener {
    /** Builds and runs the views of a dialog. */
    public interface ViewHolder {
        View createView();
    }

    protected final Activity activity;
    protected final V view;
    protected final D viewDependency;
    protected final PadDialogScene scene;
    protected ViewHolder viewHolder;
    private final boolean fullScreen;
    private View rootView;

    public BaseDialog(Activity activity, V view, D viewDependency, PadDialogScene scene, boolean fullScreen, boolean cancelable) {
        super(activity);
        this.activity = activity;
        this.view = view;
        this.viewDependency = viewDependency;
        this.scene = scene;
        this.fullScreen = fullScreen;
        setCancelable(cancelable);
        setOnDismissListener(d -> onDismiss());
        setOnCancelListener(d -> onCancel());
    }

    /** Builds the content once and follows its attach to the window. */
    protected void setupDialog() {
        createView().addOnAttachStateChangeListener(this);
        if (fullScreen && getWindow() != null) getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Makes the content, sets it with setContentView and returns it. */
    protected abstract View createView();

    protected void initViews() {
    }

    @Override
    public void setContentView(View view) {
        rootView = view;
        super.setContentView(view);
    }

    public View getRootView() { return rootView; }

    protected void onDismiss() {
    }

    protected void onCancel() {
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
