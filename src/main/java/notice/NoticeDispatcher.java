/*
 * Hands notice updates that no meeting handled to the registered notice listeners.
 */
package notice;

import com.ss.android.vc.entity.VideoChatNoticeUpdate;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A static listener registry with no instances: dispatch hands the same update to each registered
 * listener in turn, on the caller's thread.
 */
public final class NoticeDispatcher {
    public interface NoticeListener {
        void onNotice(VideoChatNoticeUpdate data);
    }

    private static final CopyOnWriteArrayList<NoticeListener> LISTENERS = new CopyOnWriteArrayList<>();

    private NoticeDispatcher() {
    }

    /**
     * addIfAbsent drops a second registration of the same listener, so one dispatch reaches it at
     * most once.
     */
    public static void addListener(NoticeListener l) { LISTENERS.addIfAbsent(l); }
    public static void removeListener(NoticeListener l) { LISTENERS.remove(l); }

    /**
     * The copy-on-write list is walked as a snapshot, so a listener may unregister during dispatch
     * without a ConcurrentModificationException.
     */
    public static void dispatch(VideoChatNoticeUpdate data) {
        for (NoticeListener l : LISTENERS) l.onNotice(data);
    }
}
