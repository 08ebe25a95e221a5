/*
 * Keeps the online listeners of a session and tells them of each on/off-line change.
 */
package session;

import java.util.concurrent.CopyOnWriteArrayList;

public class OnlineMonitor {
    private final CopyOnWriteArrayList<OnlineListener> listeners = new CopyOnWriteArrayList<>();
    private boolean online = true;

    public void addListener(OnlineListener l) {
        if (!listeners.contains(l)) listeners.add(l);
    }

    public void removeListener(OnlineListener l) {
        listeners.remove(l);
    }

    public boolean isOnline() { return online; }

    public void setOnline(boolean online) {
        this.online = online;
        for (OnlineListener l : listeners) l.onOnlineChanged(online);
    }
}
