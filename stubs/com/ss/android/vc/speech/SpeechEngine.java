/*
 * Stand-in for the speech (transcription) engine: keeps which meetings it is transcribing.
 */
package com.ss.android.vc.speech;

import java.util.HashSet;
import java.util.Set;

public final class SpeechEngine {
    private static final SpeechEngine INSTANCE = new SpeechEngine();

    private final Set<String> running = new HashSet<>();

    public static SpeechEngine get() { return INSTANCE; }

    public synchronized void start(String meetingId) { running.add(meetingId); }
    public synchronized void stop(String meetingId) { running.remove(meetingId); }
    public synchronized boolean isRunning(String meetingId) { return running.contains(meetingId); }
}
