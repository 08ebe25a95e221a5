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

    /** The meeting's top bar, as the share prompt reaches it. */
    public interface TopBarControl {
        void refreshLayout();
    }

    private TopBarControl topBarControl;

    public TopBarControl getTopBarControl() { return topBarControl; }
    public void setTopBarControl(TopBarControl control) { topBarControl = control; }

    private int unreadCount;

    /** The meeting chat's unread message count; each change is posted to the chat state the overlay's badge shows. */
    public int getUnreadCount() { return unreadCount; }
    public void setUnreadCount(int count) {
        unreadCount = count;
        com.ss.android.vc.meeting.module.chat.ChatStateHub.unreadCount.post(count);
    }
}
