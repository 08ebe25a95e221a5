/*
 * Per-meeting key-value store of the user's small choices, kept in memory for the session.
 */
package com.ss.android.vc.meeting.module.mvptemp;

import java.util.HashMap;
import java.util.Map;

import meeting.MeetingSession;

public class UserKvStore {
    private final MeetingSession session;
    private final Map<String, String> values = new HashMap<>();

    public UserKvStore(MeetingSession session) {
        this.session = session;
    }

    public synchronized void put(String key, String value) { values.put(key, value); }
    public synchronized String get(String key) { return values.get(key); }
}
