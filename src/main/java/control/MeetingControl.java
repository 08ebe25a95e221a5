/*
 * Keeps the listeners that hear about meeting-level changes and tells them of each change.
 */
package control;

import java.util.concurrent.CopyOnWriteArrayList;

public class MeetingControl {
    public interface MeetingListener {
        void onMeetingChanged();
    }

    private final CopyOnWriteArrayList<MeetingListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(MeetingListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(MeetingListener listener) {
        listeners.remove(listener);
    }

    public void notifyMeetingChanged() {
        for (MeetingListener l : listeners) l.onMeetingChanged();
    }
}
