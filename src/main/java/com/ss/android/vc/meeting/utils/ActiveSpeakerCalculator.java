/*
 * Keeps the listeners that hear who is speaking, and tells them when the speaker changes.
 */
package com.ss.android.vc.meeting.utils;

import com.ss.android.vc.entity.ByteviewUser;

import java.util.concurrent.CopyOnWriteArrayList;

public class ActiveSpeakerCalculator {
    public interface SpeakListener {
        void onSpeakerChanged(ByteviewUser speaker);
    }

    public interface ActiveSpeakerListener {
        void onActiveSpeakerChanged(ByteviewUser speaker);
    }

    /**
     * Listeners may add or remove listeners while setSpeaker is looping; the loop runs over the
     * list as it stood when the loop started.
     */
    private final CopyOnWriteArrayList<SpeakListener> listeners = new CopyOnWriteArrayList<>();
    private ByteviewUser speaker;

    public void addSpeakListener(SpeakListener l) {
        // A listener that is already present is not added again.
        if (!listeners.contains(l)) listeners.add(l);
    }

    public void removeSpeakListener(SpeakListener l) {
        listeners.remove(l);
    }

    public ByteviewUser getSpeaker() { return speaker; }

    public void setSpeaker(ByteviewUser user) {
        // Every listener is told on each call, even when the same user is set again, and a null
        // user is passed on unchanged.
        speaker = user;
        for (SpeakListener l : listeners) l.onSpeakerChanged(user);
    }
}
