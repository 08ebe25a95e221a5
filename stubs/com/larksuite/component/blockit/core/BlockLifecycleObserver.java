/*
 * Stands in for the block engine's lifecycle hook: a block hears its container's lifecycle.
 */
package com.larksuite.component.blockit.core;

import androidx.lifecycle.Lifecycle;

public interface BlockLifecycleObserver {
    void onLifecycleEvent(Lifecycle.Event event);
}
