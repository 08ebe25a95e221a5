/*
 * Keeps the listeners that hear about participant list changes and tells them of each change.
 */
package control;

import com.ss.android.vc.entity.Participant;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Fans participant-list changes out to listeners: adding a listener already held does nothing, and
 * notifyParticipantsChanged hands each listener the same list, in the order they were added.
 */
public class ParticipantControl {
    public interface ParticipantListener {
        void onParticipantsChanged(List<Participant> participants);
    }

    /**
     * Copy-on-write lets a listener add or remove listeners during a notify; the loop keeps going
     * over the listeners held when it started.
     */
    private final CopyOnWriteArrayList<ParticipantListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(ParticipantListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(ParticipantListener listener) {
        listeners.remove(listener);
    }

    public void notifyParticipantsChanged(List<Participant> participants) {
        for (ParticipantListener l : listeners) l.onParticipantsChanged(participants);
    }
}
