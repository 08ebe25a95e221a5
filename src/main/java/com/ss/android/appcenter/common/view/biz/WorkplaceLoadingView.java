/*
 * The workplace loading page: an animation in the middle.
 */
package com.ss.android.appcenter.common.view.biz;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class WorkplaceLoadingView extends FrameLayout {
    private final ProgressBar animationView;

    public WorkplaceLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ProgressBar serves as the animation. It keeps its own size and is centred in the
        // frame.
        animationView = new ProgressBar(context);
        addView(animationView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * The same ProgressBar built in the constructor is returned on every call, typed only as View.
     */
    public View getLottieAnimationView() {
        return animationView;
    }
}
