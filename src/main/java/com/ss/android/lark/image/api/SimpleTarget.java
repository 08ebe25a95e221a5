/*
 * Receives a loaded image; a failure is ignored unless onLoadFailed is overridden.
 */
package com.ss.android.lark.image.api;

public abstract class SimpleTarget<T> {
    public abstract void onResourceReady(T resource);

    public void onLoadFailed(Exception e) {
    }
}
