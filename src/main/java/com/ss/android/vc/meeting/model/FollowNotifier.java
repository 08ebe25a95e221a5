/*
 * Tells its listeners that the meeting's follow (shared document) state changed.
 */
package com.ss.android.vc.meeting.model;

import java.util.concurrent.CopyOnWriteArrayList;

public class FollowNotifier {
    public interface Listener {
        void onFollowStateChanged();
    }

    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    /**
     * addIfAbsent keeps one entry per listener, and the copy-on-write list lets a listener remove
     * itself while notifyChanged is looping.
     */
    public void addListener(Listener listener) { listeners.addIfAbsent(listener); }
    public void removeListener(Listener listener) { listeners.remove(listener); }

    /**
     * Runs on the caller's thread, in the order listeners were added.
     */
    public void notifyChanged() {
        for (Listener l : listeners) l.onFollowStateChanged();
    }
}
