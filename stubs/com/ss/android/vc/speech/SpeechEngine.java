/*
 * Stand-in for the speech (transcription) engine: keeps which meetings it is transcribing, and for
 * each meeting whose subtitles are on, turns what a speaker says into a subtitle line (the words
 * with single spaces, a capital first letter and a closing full stop) for the listener.
 */
package com.ss.android.vc.speech;

import com.ss.android.vc.entity.ByteviewUser;
import com.ss.android.vc.entity.MeetingSubtitleData;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class SpeechEngine {
    /** Hears the subtitle lines of one meeting. */
    public interface SubtitleListener {
        void onSubtitle(MeetingSubtitleData line);
    }

    private static final SpeechEngine INSTANCE = new SpeechEngine();

    private final Set<String> running = new HashSet<>();
    private final Map<String, SubtitleListener> subtitles = new HashMap<>();

    public static SpeechEngine get() { return INSTANCE; }

    public synchronized void start(String meetingId) { running.add(meetingId); }
    public synchronized void stop(String meetingId) { running.remove(meetingId); }
    public synchronized boolean isRunning(String meetingId) { return running.contains(meetingId); }

    public synchronized void startSubtitles(String meetingId, SubtitleListener listener) { subtitles.put(meetingId, listener); }
    public synchronized void stopSubtitles(String meetingId) { subtitles.remove(meetingId); }

    /** A speaker said something in the meeting; with subtitles on, its line goes to the listener. Returns whether a line was sent. */
    public boolean hear(String meetingId, ByteviewUser speaker, String speech) {
        SubtitleListener listener;
        synchronized (this) { listener = subtitles.get(meetingId); }
        String words = speech == null ? "" : speech.trim().replaceAll("\\s+", " ");
        if (listener == null || words.isEmpty()) return false;
        MeetingSubtitleData line = new MeetingSubtitleData();
        line.setSpeaker(speaker);
        String text = Character.toUpperCase(words.charAt(0)) + words.substring(1);
        line.setText(text.matches(".*[.!?]$") ? text : text + ".");
        listener.onSubtitle(line);
        return true;
    }
}
