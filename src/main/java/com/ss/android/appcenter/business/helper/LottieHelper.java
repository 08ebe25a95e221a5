/*
 * Starts or stops the animation a loading view shows.
 */
package com.ss.android.appcenter.business.helper;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public final class LottieHelper {
    private LottieHelper() {
    }

    public static void setAnimating(boolean animating, View view) {
        // Only an ImageView's drawable is looked at. Any other view gives null, so the instanceof
        // check fails and the call does nothing.
        Drawable drawable = view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
        // A drawable that is not Animatable, such as a plain bitmap, is also left alone whichever
        // way animating is set.
        if (drawable instanceof Animatable) {
            if (animating) {
                ((Animatable) drawable).start();
            } else {
                ((Animatable) drawable).stop();
            }
        }
    }
}
