/*
 * Holds the meeting's in-meeting info (password, live, minutes, screen share) and the followed
 * document, and tells its listeners when the in-meeting info changes.
 */
package com.ss.android.vc.meeting.model;

import com.ss.android.vc.entity.InMeetingData;
import com.ss.android.vc.entity.VideoChatInMeetingInfo;
import com.ss.android.vc.entity.follow.FollowInfo;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * There are two listener families: a FollowModelListener hears setInMeetingInfo, while a Listener
 * and the notifier hear notifyFollowChanged. An object that implements both interfaces needs a
 * cast to pick an addListener overload.
 */
public class FollowModel {
    /** Hears changes of the meeting's follow (shared document) state. */
    public interface Listener {
        void onFollowChanged();
    }

    public interface FollowModelListener {
        /**
         * A default method, so implementers override it only when they need it.
         */
        default void onInMeetingInfoChanged(VideoChatInMeetingInfo info) {
        }
    }

    /**
     * Copy-on-write lists let a listener add or remove listeners during a notify loop; the loop
     * carries on over the earlier snapshot.
     */
    private final CopyOnWriteArrayList<FollowModelListener> listeners = new CopyOnWriteArrayList<>();
    private VideoChatInMeetingInfo inMeetingInfo;
    private FollowInfo followInfo;

    public VideoChatInMeetingInfo getInMeetingInfo() { return inMeetingInfo; }

    public void setInMeetingInfo(VideoChatInMeetingInfo info) {
        inMeetingInfo = info;
        // This overwrites any value given to setFollowInfo with the info's own follow info; a null
        // info clears it.
        followInfo = info != null ? info.getFollowInfo() : null;
        // Listeners are called on the caller's thread, in the order they were added, even when
        // info is null.
        for (FollowModelListener l : listeners) l.onInMeetingInfoChanged(info);
    }

    public InMeetingData.ScreenSharedData getScreenSharedData() {
        return inMeetingInfo != null ? inMeetingInfo.getScreenSharedData() : null;
    }

    public FollowInfo getFollowInfo() { return followInfo; }
    /**
     * The status model is separate: its setFollowing notifies only its own listeners and does not
     * go through notifyFollowChanged.
     */
    private final FollowStatusModel followStatusModel = new FollowStatusModel();
    public FollowStatusModel getFollowStatusModel() { return followStatusModel; }
    /**
     * Tells no listener; call notifyFollowChanged afterwards for them to hear the change.
     */
    public void setFollowInfo(FollowInfo followInfo) { this.followInfo = followInfo; }

    public void addListener(FollowModelListener listener) {
        // Adding the same listener twice keeps a single entry.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(FollowModelListener listener) {
        listeners.remove(listener);
    }

    private final CopyOnWriteArrayList<Listener> dataListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<Listener> tempListeners = new CopyOnWriteArrayList<>();
    /**
     * Owned by this model and shared through getFollowNotifier, so a FollowNotifier listener hears
     * every notifyFollowChanged.
     */
    private final FollowNotifier followNotifier = new FollowNotifier();
    private String roomDisplayName;
    private com.ss.android.vc.entity.VideoChat.Type videoChatType;

    public void addListener(Listener listener) { dataListeners.addIfAbsent(listener); }
    public void removeListener(Listener listener) { dataListeners.remove(listener); }
    /** A listener kept only until removeTempListener. */
    public void addTempListener(Listener listener) { tempListeners.addIfAbsent(listener); }
    public void removeTempListener(Listener listener) { tempListeners.remove(listener); }

    /** The followed document changed: data and temporary listeners and the notifier hear it. */
    public void notifyFollowChanged() {
        // The order is fixed: data listeners first, then temporary listeners, then the notifier's
        // listeners.
        for (Listener l : dataListeners) l.onFollowChanged();
        for (Listener l : tempListeners) l.onFollowChanged();
        followNotifier.notifyChanged();
    }

    public FollowNotifier getFollowNotifier() { return followNotifier; }
    public String getRoomDisplayName() { return roomDisplayName; }
    public void setRoomDisplayName(String name) { this.roomDisplayName = name; }
    public com.ss.android.vc.entity.VideoChat.Type getVideoChatType() { return videoChatType; }
    public void setVideoChatType(com.ss.android.vc.entity.VideoChat.Type type) { this.videoChatType = type; }
}
