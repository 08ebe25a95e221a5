/*
 * Where a loaded image goes.
 */
package com.ss.android.lark.image.api;

import android.graphics.drawable.Drawable;

public interface Target {
    void onResourceReady(Drawable resource);
}
