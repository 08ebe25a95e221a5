/*
 * The room options of a meeting and the listeners that watch them.
 */
package meeting.view;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps each watch listener once, in a copy-on-write list. notifyChanged passes this object to
 * them in the order they were added, over a snapshot, so a listener that is added or removed
 * during a notification leaves that pass unchanged.
 */
public class RoomOptions {
    public interface WatchListener {
        void onRoomOptionsChanged(RoomOptions options);
    }

    private final CopyOnWriteArrayList<WatchListener> listeners = new CopyOnWriteArrayList<>();

    public void addWatchListener(WatchListener l) {
        if (!listeners.contains(l)) listeners.add(l);
    }

    public void removeWatchListener(WatchListener l) {
        listeners.remove(l);
    }

    public void notifyChanged() {
        for (WatchListener l : listeners) l.onRoomOptionsChanged(this);
    }
}
