/*
 * The follow (shared document) status of a meeting: listeners hear when following starts or stops.
 */
package com.ss.android.vc.meeting.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FollowStatusModel {
    public interface StatusListener {
        void onFollowStatusChanged(boolean following);
    }

    private final List<StatusListener> listeners = new CopyOnWriteArrayList<>();
    private boolean following;

    /**
     * A duplicate is skipped; the copy-on-write list allows unregistering from inside a callback.
     */
    public void registerListener(StatusListener listener) { if (!listeners.contains(listener)) listeners.add(listener); }
    public void unregisterListener(StatusListener listener) { listeners.remove(listener); }
    public boolean isFollowing() { return following; }

    public void setFollowing(boolean following) {
        this.following = following;
        // Listeners hear every call, even when nothing changed; for example, calling
        // setFollowing(false) twice notifies them twice.
        for (StatusListener l : listeners) l.onFollowStatusChanged(following);
    }
}
